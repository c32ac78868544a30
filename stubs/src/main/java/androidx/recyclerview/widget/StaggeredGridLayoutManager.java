// Stand-in for AndroidX StaggeredGridLayoutManager: vertical rows of span items; mSizePerSpan size per span,
// scrollToPositionWithOffset scrolls to a position.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public StaggeredGridLayoutManager(int span) {
        super(RecyclerView.VERTICAL, span, false);
    }

    public static final int GAP_HANDLING_NONE = 0;

    /** Items here are laid out in plain rows, so there are no gaps to handle. */
    public void setGapStrategy(int gapStrategy) {
    }
}
