package app.ui.dialog;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elmetor.utils.CenteringRecyclerView;

public final class CenterScrollRunnable implements Runnable {
    public final CenteringRecyclerView recyclerView;
    public final int position;
    public final StaggeredGridLayoutManager layoutManager;

    public CenterScrollRunnable(CenteringRecyclerView recyclerView, int position,
                                StaggeredGridLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.position = position;
        this.layoutManager = layoutManager;
    }

    @Override
    public final void run() {
        int i = recyclerView.getFirstVisiblePosition();
        int lastPosition = recyclerView.getLastVisiblePosition();
        // i walks the visible adapter positions while childIndex counts the matching child offset
        // from 0, up to and including the last visible position.
        for (int childIndex = 0; i <= lastPosition; i++) {
            if (i == position) {
                // Centre the view at that position
                int sizePerSpan = layoutManager.mSizePerSpan;
                // The centre offset is computed from the layout manager's size per span and the child's
                // index within the visible range.
                int offsetToCentreChild = recyclerView.computeCenterOffset(sizePerSpan, childIndex);
                layoutManager.scrollToPositionWithOffset(position, offsetToCentreChild);
                // Only the first match is scrolled; if the position is not visible, nothing
                // happens.
                break;
            }
            childIndex++;
        }
    }
}
