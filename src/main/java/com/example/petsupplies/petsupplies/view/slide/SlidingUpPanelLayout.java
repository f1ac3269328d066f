/*
 * Lays out child 0 as the main content and child 1 as a bottom panel that ViewDragHelper moves
 * vertically between its collapsed and expanded tops; both children must be present. slideOffset,
 * from 0 for collapsed to 1 for expanded, is the shared state. The drag callback sets it as the
 * panel moves, onLayout places the panel from it, and drawChild darkens the content above the
 * panel in proportion to it. Settling animations repost the settle runnable each frame until the
 * helper stops. A touch that starts on the content while the panel is open at all is intercepted
 * and reported as a fade click on release.
 */
package com.example.petsupplies.petsupplies.view.slide;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Two children: the main content, and a panel at the bottom that is dragged up over it. Collapsed,
 * the panel shows its top android:minHeight (68dp when unset); expanded, all of it. While the panel
 * is up the content is dimmed, and a tap on the dimmed part goes to the fade click listener.
 */
public class SlidingUpPanelLayout extends ViewGroup {

    public enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    /**
     * Dimming alpha at full expansion, scaled linearly by slideOffset.
     */
    private static final int FADE_ALPHA = 0x99;

    private final ViewDragHelper dragHelper;
    private final Paint fadePaint = new Paint();
    private float slideOffset;
    private OnClickListener fadeOnClickListener;
    /**
     * Set by a down on the dimmed content and kept until the matching up; while set, onTouchEvent
     * consumes every event and the drag helper sees none.
     */
    private boolean fadeTouch;
    private final Runnable settle = new Runnable() {
        @Override
        public void run() {
            // Advances the settle by one step and returns true while the panel is still moving, so
            // the runnable reposts itself each animation frame.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postOnAnimation(SlidingUpPanelLayout.this, this);
            }
        }
    };

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    public void setFadeOnClickListener(OnClickListener listener) {
        fadeOnClickListener = listener;
    }

    public void setPanelState(PanelState state) {
        float offset = state == PanelState.EXPANDED ? 1f : 0f;
        View panel = getPanel();
        // Before the first layout there are no positions to animate from, so the offset is stored
        // and applied by onLayout. The same happens when smoothSlideViewTo reports no movement is
        // needed.
        if (ViewCompat.isLaidOut(this) && dragHelper.smoothSlideViewTo(panel, panel.getLeft(), panelTop(offset))) {
            startSettling();
        } else {
            slideOffset = offset;
            requestLayout();
        }
    }

    private View getPanel() {
        return getChildAt(1);
    }

    private int collapsedHeight() {
        int minHeight = getPanel().getMinimumHeight();
        // 68dp rounded to pixels: density 2 gives 136.5, stored as 136.
        return minHeight > 0 ? minHeight : (int) (68 * getResources().getDisplayMetrics().density + 0.5f);
    }

    private int slideRange() {
        // Distance the panel top can travel; 0 when the panel is no taller than its collapsed
        // height, leaving nothing to drag.
        return Math.max(0, getPanel().getMeasuredHeight() - collapsedHeight());
    }

    private int panelTop(float offset) {
        // Example: height 1000, no bottom padding, collapsed 136, panel 600, so range 464: offset
        // 0 gives top 864, offset 1 gives 400, offset 0.5 gives 632.
        return getMeasuredHeight() - getPaddingBottom() - collapsedHeight() - (int) (offset * slideRange());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Takes the spec sizes as its own whatever their mode, so the parent must give it a
        // bounded size.
        setMeasuredDimension(width, height);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        int widthSpec = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        View panel = getPanel();
        LayoutParams lp = panel.getLayoutParams();
        // A fixed pixel height is capped at the inner height; MATCH_PARENT gets the inner height
        // exactly; WRAP_CONTENT may use up to it.
        int panelHeightSpec = lp.height >= 0
                ? MeasureSpec.makeMeasureSpec(Math.min(lp.height, innerHeight), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(innerHeight,
                        lp.height == LayoutParams.MATCH_PARENT ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        panel.measure(widthSpec, panelHeightSpec);
        // The content ends exactly where the collapsed panel's top begins, so it is never covered
        // while collapsed.
        getChildAt(0).measure(widthSpec,
                MeasureSpec.makeMeasureSpec(Math.max(0, innerHeight - collapsedHeight()), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = getChildAt(0);
        main.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + main.getMeasuredWidth(), getPaddingTop() + main.getMeasuredHeight());
        View panel = getPanel();
        // Derived from slideOffset, so a relayout keeps the panel where it was dragged.
        int top = panelTop(slideOffset);
        panel.layout(getPaddingLeft(), top, getPaddingLeft() + panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (child == getChildAt(0) && slideOffset > 0) {
            // Black, with the scaled alpha in the top byte: at offset 0.5, 153×0.5 truncates to
            // 76. The rect stops at the panel's top edge.
            fadePaint.setColor(((int) (FADE_ALPHA * slideOffset)) << 24);
            canvas.drawRect(child.getLeft(), child.getTop(), child.getRight(), getPanel().getTop(), fadePaint);
        }
        return result;
    }

    private void startSettling() {
        // Removing first keeps two settle loops from running at once.
        removeCallbacks(settle);
        ViewCompat.postOnAnimation(this, settle);
    }

    private boolean isOverPanel(MotionEvent ev) {
        return ev.getY() >= getPanel().getTop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Decided on the down only; later events in the gesture reuse it.
            fadeTouch = slideOffset > 0 && !isOverPanel(ev);
        }
        // Intercepting the fade touch keeps the dimmed content from receiving it.
        return fadeTouch || dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (fadeTouch) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                fadeTouch = false;
                // Fires only if the finger lifts outside the panel, so a tap that ends on the
                // panel does not count as a fade click.
                if (!isOverPanel(ev) && fadeOnClickListener != null) {
                    fadeOnClickListener.onClick(this);
                }
            }
            return true;
        }
        // Returning false for a down above the panel leaves the rest of that gesture unhandled
        // here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && !isOverPanel(ev)) {
            return false;
        }
        dragHelper.processTouchEvent(ev);
        return true;
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the panel can be captured; the content never moves.
            return child == getPanel();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return slideRange();
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            // Keeps the top between the expanded top, the smaller y, and the collapsed top.
            return Math.max(panelTop(1f), Math.min(top, panelTop(0f)));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            int range = slideRange();
            // Using the numbers above, top 632 gives (864-632)/464 = 0.5.
            slideOffset = range == 0 ? 0f : (float) (panelTop(0f) - top) / range;
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // An upward fling (negative yvel) expands and a downward one collapses; with no
            // velocity the panel settles at the nearer end, judged by offset 0.5.
            boolean expand = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
            if (dragHelper.settleCapturedViewAt(releasedChild.getLeft(), panelTop(expand ? 1f : 0f))) {
                startSettling();
            }
        }
    }
}
