/*
 * Lays out adapter-supplied tag views in rows that wrap at the available width, and tracks which
 * of them are selected. setAdapter registers a data observer, so every data change runs reload.
 * reload rebuilds all child views from the adapter and recomputes the initial selection. Each
 * child's click calls select, which updates the shared checked array, refreshes the selected state
 * of every child and reports the selected positions to the listener. When the width is bounded,
 * onMeasure and onLayout walk the children with the same wrapping rule, so the measured size
 * matches where the children are placed.
 */
package com.example.petsupplies.petsupplies.view.flowtag;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the adapter's views as tags, left to right, wrapping into new rows. Check mode 0 selects
 * nothing; 1 keeps one tag selected (the tapped one); 2 toggles each tapped tag. An adapter that
 * implements OnInitSelectedPosition chooses the tags selected when the data is loaded.
 */
public class FlowTagLayout extends ViewGroup {
    /**
     * Check-mode values. The default, 0, selects nothing on load, and select ignores taps in any
     * mode other than these two.
     */
    private static final int CHECKED_SINGLE = 1;
    private static final int CHECKED_MULTI = 2;

    private ListAdapter adapter;
    /**
     * Read by reload only when the data is loaded, so it must be set before setAdapter for the
     * initial selection to apply.
     */
    private int tagCheckedMode;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Selection keyed by adapter position, which equals child index because reload adds exactly
     * one child per position, in order; get returns false for absent keys.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();

    /**
     * Any adapter data change rebuilds every tag and clears the user's current selection.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        super(context);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * The adapter must not be null, since the observer is registered on it directly; the previous
     * adapter is unregistered first so its changes no longer trigger a rebuild.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    private void reload() {
        removeAllViews();
        // Cleared before the loop because the single-mode test below relies on checked being empty
        // until the first selected position is met.
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // A null convertView means each view is newly created with no recycling.
            View tag = adapter.getView(i, null, this);
            // In multi mode every position the adapter reports as selected is kept; in single mode
            // only the first, because checked.size() is no longer 0 after one put. Example: the
            // adapter reports 1 and 3 in single mode, so only 1 is selected.
            if (tagCheckedMode != 0 && adapter instanceof OnInitSelectedPosition
                    && ((OnInitSelectedPosition) adapter).isSelectedPosition(i)
                    && (tagCheckedMode == CHECKED_MULTI || checked.size() == 0)) {
                checked.put(i, true);
            }
            tag.setSelected(checked.get(i));
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                }
            });
            addView(tag);
        }
    }

    /**
     * Single mode clears and then puts, so the tapped tag becomes the only selection, and tapping
     * it again keeps it selected. Multi mode flips just the tapped position.
     */
    private void select(int position) {
        if (tagCheckedMode == CHECKED_SINGLE) {
            checked.clear();
            checked.put(position, true);
        } else if (tagCheckedMode == CHECKED_MULTI) {
            checked.put(position, !checked.get(position));
        } else {
            return;
        }
        // Rebuilt in ascending order on every tap, so the listener always receives the full
        // selection rather than only the change.
        List<Integer> selected = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(checked.get(i));
            if (checked.get(i)) {
                selected.add(i);
            }
        }
        if (onTagSelectListener != null) {
            onTagSelectListener.onItemSelect(this, selected);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width nothing wraps, and all tags share one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxRight = widthSize - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Wraps when the tag would pass the right padding edge, but only if the row already
            // holds a tag. A tag wider than the row therefore sits alone and overflows instead of
            // wrapping endlessly. Example: maxRight 300, paddingLeft 10, widths 200 then 150: the
            // first ends at 210, and 210+150 > 300 starts a new row.
            if (!unbounded && x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            // x already includes the left padding, so adding the right padding below gives the
            // full content width.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        setMeasuredDimension(resolveSize(widest + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the final width and repeats the measure pass's row-breaking, so tags land where the
        // rows were sized.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > maxRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // onMeasure and onLayout cast every child's params to MarginLayoutParams; rejecting other
        // types makes addView convert them through generateLayoutParams(p).
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }
}
