/*
 * Touch goes first through onInterceptTouchEvent, which takes the gesture from the children once a
 * horizontal move passes the touch slop, and then through onTouchEvent, which scrolls with
 * scrollTo, flings with OverScroller on release, and turns a tap into performItemClick. Every
 * scroll position passes through clampScroll, which keeps scrollX between 0 and maxScroll. reload
 * rebuilds the children from the adapter, onMeasure adds up their widths, and onLayout places them
 * side by side and then clamps the scroll again.
 */
package com.example.petsupplies.petsupplies.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.OverScroller;

/**
 * A list laid out left to right that scrolls and flings sideways. It holds one child per adapter
 * item (the lists it shows are short), rebuilt when the adapter's data changes; a tap on an item
 * goes to the OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    /**
     * -1 means nothing is selected; getChildAt(-1) gives null, so getSelectedView then returns
     * null.
     */
    private int selection = -1;
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private float lastX;
    /**
     * Shared by interception and touch handling, and cleared on up or cancel.
     */
    private boolean dragging;
    private final Runnable fling = new Runnable() {
        @Override
        public void run() {
            // Each animation frame moves to the scroller's current x, clamped, and posts itself
            // again until computeScrollOffset reports the fling done.
            if (scroller.computeScrollOffset()) {
                scrollTo(clampScroll(scroller.getCurrX()), 0);
                postOnAnimation(this);
            }
        }
    };

    /**
     * Any change or invalidation of the adapter's data rebuilds every child.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, otherwise its later changes would still call
        // reload on this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(selection);
    }

    @Override
    public void setSelection(int position) {
        selection = position;
        View child = getChildAt(position);
        if (child != null) {
            // Puts the child's left edge at the left padding, clamped; a position past the last
            // child changes only selection.
            scrollTo(clampScroll(child.getLeft() - getPaddingLeft()), 0);
        }
    }

    private void reload() {
        // Old children are kept so adapter.getView can reuse the one at the same index as its
        // convertView.
        View[] old = new View[getChildCount()];
        for (int i = 0; i < old.length; i++) {
            old[i] = getChildAt(i);
        }
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, i < old.length ? old[i] : null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // -1 appends, and true suppresses the layout request each add would make;
            // requestLayout below asks for a single pass.
            addViewInLayout(child, -1, params, true);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            // A fixed width is measured exactly; WRAP_CONTENT and MATCH_PARENT are both negative
            // and get UNSPECIFIED, so a MATCH_PARENT child takes its natural width.
            int childWidthSpec = params.width >= 0
                    ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, verticalPadding, params.height));
            contentWidth += child.getMeasuredWidth();
            contentHeight = Math.max(contentHeight, child.getMeasuredHeight());
        }
        // Width is the sum of child widths plus padding and height the tallest child plus padding,
        // each limited by the parent's spec through resolveSize.
        setMeasuredDimension(
                resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentHeight + verticalPadding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int x = getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children sit edge to edge from the left padding: widths 100, 80 and 120 with 10
            // padding give lefts 10, 110 and 190.
            child.layout(x, getPaddingTop(), x + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // Clamps again after a resize or data change, so a shrunk list does not stay scrolled past
        // its end.
        scrollTo(clampScroll(getScrollX()), 0);
    }

    private int maxScroll() {
        int contentRight = getChildCount() == 0 ? 0 : getChildAt(getChildCount() - 1).getRight();
        // The content's right edge plus right padding minus the view width, never below 0: last
        // right 400, padding 10 and width 300 give 110.
        return Math.max(0, contentRight + getPaddingRight() - getWidth());
    }

    private int clampScroll(int x) {
        return Math.max(0, Math.min(x, maxScroll()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                // A down during a fling stops it and takes the gesture at once, so the children
                // never get a tap meant to stop the fling.
                dragging = !scroller.isFinished();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - lastX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                    // Keeps a parent, such as a vertical scroller, from taking over a horizontal
                    // drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // True sends the rest of the gesture to onTouchEvent instead of to the children.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                scroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which raises scrollX and brings later items
                // into view.
                float dx = lastX - ev.getX();
                if (!dragging && Math.abs(dx) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // The first move past the slop scrolls by the whole distance since lastX, the
                    // slop included.
                    scrollTo(clampScroll(getScrollX() + (int) dx), 0);
                    lastX = ev.getX();
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    // Negated because scrollX grows as the finger moves left, the opposite sign of
                    // the finger's velocity.
                    int velocity = (int) -velocityTracker.getXVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        // Bounds of 0 and maxScroll stop the fling at either end.
                        scroller.fling(getScrollX(), 0, velocity, 0, 0, maxScroll(), 0, 0);
                        postOnAnimation(fling);
                    }
                } else {
                    // Hit-testing is done in content coordinates, so the scroll offset is added to
                    // the touch x.
                    clickChildAt((int) ev.getX() + getScrollX());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                break;
        }
        return true;
    }

    private void clickChildAt(int x) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The right edge is exclusive, so a point on a shared edge belongs to the right-hand
            // child.
            if (x >= child.getLeft() && x < child.getRight()) {
                performItemClick(child, i, adapter.getItemId(i));
                return;
            }
        }
    }
}
