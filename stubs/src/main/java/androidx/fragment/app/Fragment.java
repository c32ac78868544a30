// Stand-in for AndroidX Fragment: mFragmentManager, mAdded, mHidden, mView; getActivity(), getContext().
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public FragmentManager mFragmentManager;
    public boolean mAdded;
    public boolean mHidden;
    public View mView;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    public final Context getContext() {
        return getActivity();
    }
}
