// Stand-in for AndroidX RecyclerView: a GridLayout that creates and binds one holder per adapter item
// (Adapter onCreateViewHolder/onBindViewHolder) and lays them out in the layout manager's direction, wrapping at its span.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import java.util.ArrayList;

public class RecyclerView extends GridLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public final ChildHelper mChildHelper = new ChildHelper();
    private Adapter adapter;
    private LayoutManager layout = new LinearLayoutManager(VERTICAL, false);
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private int offset;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        if (adapter != null) adapter.host = this;
        fill();
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        layout.rv = this;
        fill();
    }

    /**
     * Ignored here; AndroidX uses the animator for item changes.
     */
    public void setItemAnimator(Object animator) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** The holder of a child item view; null for null or a view that is not an item here. */
    public static ViewHolder getChildViewHolderInt(View view) {
        if (view == null || !(view.getParent() instanceof RecyclerView)) return null;
        RecyclerView rv = (RecyclerView) view.getParent();
        int i = rv.indexOfChild(view);
        return i < rv.holders.size() ? rv.holders.get(i) : null;
    }

    /**
     * Creates and binds every item at once, with no recycling; AndroidX binds only the items in
     * view.
     */
    void fill() {
        removeAllViews();
        holders.clear();
        // Items flow across the main direction and wrap after span of them.
        setColumnCount(UNDEFINED);
        setRowCount(UNDEFINED);
        setOrientation(1 - layout.orientation);
        if (layout.orientation == VERTICAL) setColumnCount(layout.span); else setRowCount(layout.span);
        int n = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < n; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, 0); // every item has the default view type 0
            holder.position = i;
            adapter.onBindViewHolder(holder, i);
            int at = layout.reverse ? 0 : holders.size();
            holders.add(at, holder);
            addView(holder.itemView, at);
        }
    }

    /** Scrolls the items along the layout direction by moving them, then tells the scroll listeners. */
    @Override
    public void scrollBy(int dx, int dy) {
        if (layout.orientation == VERTICAL) dx = 0; else dy = 0;
        offset += dx + dy;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).offsetLeftAndRight(-dx);
            getChildAt(i).offsetTopAndBottom(-dy);
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, dx, dy);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        boolean vertical = layout.orientation == VERTICAL;
        layout.mSizePerSpan = (vertical ? r - l : b - t) / layout.span;
        for (int i = 0; i < getChildCount(); i++) {
            if (vertical) getChildAt(i).offsetTopAndBottom(-offset); else getChildAt(i).offsetLeftAndRight(-offset);
        }
    }

    public final class ChildHelper {
        public int getChildCount() {
            return RecyclerView.this.getChildCount();
        }

        public View getChildAt(int i) {
            return RecyclerView.this.getChildAt(i);
        }
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class Adapter {
        RecyclerView host;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        /**
         * Rebuilds all holders synchronously here; AndroidX rebinds on its next layout pass.
         */
        public void notifyDataSetChanged() {
            if (host != null) host.fill();
        }
    }

    public abstract static class LayoutManager {
        final int orientation;
        final int span;
        final boolean reverse;
        RecyclerView rv;
        /** Size per span in px, set at layout. */
        public int mSizePerSpan;

        LayoutManager(int orientation, int span, boolean reverse) {
            this.orientation = orientation;
            this.span = span;
            this.reverse = reverse;
        }

        /** Scrolls so the item at position starts offset px from the start edge. */
        public void scrollToPositionWithOffset(int position, int offset) {
            int n = rv == null ? 0 : rv.getChildCount();
            if (position < 0 || position >= n) return;
            View child = rv.getChildAt(reverse ? n - 1 - position : position);
            rv.scrollBy(child.getLeft() - offset, child.getTop() - offset);
        }
    }
}
