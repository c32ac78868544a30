// Stand-in for AndroidX GridLayoutManager: vertical rows of span items.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends RecyclerView.LayoutManager {
    public GridLayoutManager(Context context, int span) {
        super(RecyclerView.VERTICAL, span, false);
    }
}
