/*
 * Builds every row in setAdapter: it inflates each row, lets the adapter bind it, and wires click
 * and long-click to the one OnItemClickListener. Rows are not reused. A change to the data list
 * shows only after setAdapter is called again.
 */
package com.dalvirex.baseproject.view.nestfulllistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A LinearLayout that adds one row per adapter item, all at once and without scrolling of its own,
 * so that it can sit inside a scroll view.
 */
public class NestFullListView extends LinearLayout {
    /**
     * Read when a click happens, so it can be set before or after setAdapter.
     */
    private OnItemClickListener onItemClickListener;

    public NestFullListView(Context context) {
        super(context);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(NestFullViewAdapter<?> adapter) {
        // Clears earlier rows, so calling setAdapter again replaces the list instead of adding to
        // it.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < adapter.datas.size(); i++) {
            // Final copy of i, so each row's click handler reports its own index.
            final int position = i;
            // Inflated with this view as parent but not attached, so the row gets this layout's
            // params; it is added at the end of the loop.
            View item = inflater.inflate(adapter.itemLayoutId, this, false);
            adapter.bind(i, new NestFullViewHolder(item));
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(NestFullListView.this, v, position);
                    }
                }
            });
            item.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener == null) {
                        // With no listener the long press is not consumed and is passed on as
                        // usual.
                        return false;
                    }
                    onItemClickListener.onLongItemClick(NestFullListView.this, v, position);
                    return true;
                }
            });
            addView(item);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(NestFullListView parent, View view, int position);

        void onLongItemClick(NestFullListView parent, View view, int position);
    }
}
