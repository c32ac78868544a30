// Stand-in for AndroidX StaggeredGridLayoutManager (shrunk names): vertical rows of span items; v size per span, k1 scroll to position.
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public StaggeredGridLayoutManager(int span) {
        super(RecyclerView.VERTICAL, span, false);
    }

    /** Gap handling off: items here are laid out in plain rows, so there are no gaps to handle. */
    public void l1() {
    }
}
