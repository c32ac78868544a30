// Stand-in for AndroidX FragmentManager (also its host's activity): the activity's fragments;
// replace(id, fragment) puts the fragment's view into that container, findFragmentById(id) finds the fragment there.
package androidx.fragment.app;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class FragmentManager {
    public final Activity activity;
    private final SparseArray<Fragment> byContainer = new SparseArray<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentById(int containerId) {
        return byContainer.get(containerId);
    }

    /**
     * Applies at once; AndroidX replaces only through a committed FragmentTransaction.
     */
    public void replace(int containerId, Fragment fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.mFragmentManager = this;
        fragment.mAdded = true;
        fragment.mView = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.removeAllViews();
        if (fragment.mView != null) container.addView(fragment.mView);
        byContainer.put(containerId, fragment);
    }
}
