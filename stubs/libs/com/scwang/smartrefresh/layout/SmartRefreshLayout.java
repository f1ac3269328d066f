/* Stand-in for SmartRefreshLayout (com.scwang.smartrefresh:SmartRefreshLayout, not served by any
   registry): a layout around one content view; pulling the content down from its top past the
   header's height and letting go refreshes until finishRefresh. This stand-in has no load-more. */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private RefreshHeader header;
    private OnRefreshListener listener;
    private boolean refreshing;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (this.header != null) {
            removeView(this.header.getView());
        }
        this.header = header;
        header.getView().setVisibility(INVISIBLE);
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        refreshing = false;
        moveTo(0);
        return this;
    }

    private View content() {
        return getChildAt(getChildCount() - 1);
    }

    private int headerHeight() {
        return header.getView().getHeight();
    }

    private void moveTo(float y) {
        offset = y;
        content().setTranslationY(y);
        header.getView().setVisibility(y > 0 ? VISIBLE : INVISIBLE);
        if (!refreshing) {
            header.onStateChanged(y >= headerHeight() ? RefreshHeader.RELEASE_TO_REFRESH : RefreshHeader.PULL_TO_REFRESH);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return !refreshing && ev.getY() - downY > touchSlop && !content().canScrollVertically(-1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    moveTo(Math.max(0, (ev.getY() - downY) / 2));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    if (offset > 0 && offset >= headerHeight()) {
                        refreshing = true;
                        moveTo(headerHeight());
                        header.onStateChanged(RefreshHeader.REFRESHING);
                        if (listener != null) {
                            listener.onRefresh(this);
                        }
                    } else {
                        moveTo(0);
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
