package com.elmetor.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Horizontal strip that can bring a visible item to its middle (see CenterScrollRunnable).
 */
public class CenteringRecyclerView extends RecyclerView {

    public CenteringRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adapter position of the first child, or -1 when nothing is shown. */
    public int getFirstVisiblePosition() {
        // Also -1 when the child has no holder or its adapter position is pending.
        return getChildCount() == 0 ? -1 : positionOf(getChildAt(0));
    }

    /** Adapter position of the last child, or -1 when nothing is shown. */
    public int getLastVisiblePosition() {
        return getChildCount() == 0 ? -1 : positionOf(getChildAt(getChildCount() - 1));
    }

    /** Start offset that puts the visible child at childIndex (itemSize wide if not laid out) in the middle. */
    public int computeCenterOffset(int itemSize, int childIndex) {
        View child = getChildAt(childIndex);
        // A child not yet measured has width 0, so itemSize stands in.
        int size = child != null && child.getWidth() > 0 ? child.getWidth() : itemSize;
        // E.g. width 1080 and item 300 give 390. An item wider than the strip gives a negative
        // offset.
        return (getWidth() - size) / 2;
    }

    private static int positionOf(View child) {
        RecyclerView.ViewHolder holder = RecyclerView.getChildViewHolderInt(child);
        return holder != null ? holder.getAdapterPosition() : -1;
    }
}
