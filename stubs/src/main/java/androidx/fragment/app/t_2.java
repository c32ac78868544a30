// Stand-in for AndroidX FragmentHostCallback/FragmentManager (shrunk names): the activity's fragments;
// replace(id, fragment) puts the fragment's view into that container, E(id) finds the fragment there.
package androidx.fragment.app;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

public class t_2 {
    public final Activity activity;
    private final SparseArray<m_2> byContainer = new SparseArray<>();

    public t_2(Activity activity) {
        this.activity = activity;
    }

    /** Finds the fragment in a container. */
    public m_2 E(int containerId) {
        return byContainer.get(containerId);
    }

    public void replace(int containerId, m_2 fragment) {
        ViewGroup container = activity.findViewById(containerId);
        fragment.K = this;
        fragment.C = true;
        fragment.X = fragment.onCreateView(activity.getLayoutInflater(), container, null);
        container.removeAllViews();
        if (fragment.X != null) container.addView(fragment.X);
        byContainer.put(containerId, fragment);
    }
}
