// Stand-in for AndroidX Fragment (shrunk names): K host, C added, Q hidden, X view; l() activity, o() context.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class m_2 {
    public t_2 K;
    public boolean C;
    public boolean Q;
    public View X;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Activity l() {
        return K == null ? null : K.activity;
    }

    public final Context o() {
        return l();
    }
}
