// Stand-in for AndroidX LinearLayoutManager: one row or column of items, optionally reversed.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this(orientation, reverse);
    }

    public LinearLayoutManager(int orientation, boolean reverse) {
        super(orientation, 1, reverse);
    }
}
