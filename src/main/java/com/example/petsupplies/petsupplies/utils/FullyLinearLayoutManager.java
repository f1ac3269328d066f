package com.example.petsupplies.petsupplies.utils;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical LinearLayoutManager for a RecyclerView nested in a scroll view (or in another list's
 * row): it measures every item, so the RecyclerView takes the full height of its content, and it
 * does not scroll itself; the outer view does.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {
    private final Rect insets = new Rect();

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // Auto-measure is off so RecyclerView calls the onMeasure below instead of measuring
        // through a layout pass.
        return false;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        int height = getPaddingTop() + getPaddingBottom();
        // Every item is bound and measured on each measure pass, so the cost grows with the item
        // count.
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            calculateItemDecorationsForChild(child, insets);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int horizontalUsed = getPaddingLeft() + getPaddingRight() + insets.left + insets.right
                    + lp.leftMargin + lp.rightMargin;
            child.measure(getChildMeasureSpec(width, View.MeasureSpec.getMode(widthSpec), horizontalUsed, lp.width, false),
                    getChildMeasureSpec(0, View.MeasureSpec.UNSPECIFIED, 0, lp.height, true));
            height += child.getMeasuredHeight() + insets.top + insets.bottom + lp.topMargin + lp.bottomMargin;
            // Hands the view back so layout can reuse it.
            recycler.recycleView(child);
        }
        // Items of 100 and 120 px with 8 px of padding give 228 px; resolveSize then caps that at
        // an AT_MOST height or takes an EXACTLY one.
        setMeasuredDimension(width, View.resolveSize(height, heightSpec));
    }
}
