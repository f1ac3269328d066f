/*
 * Holds one NestFullListView row and caches its child views by id, so each lookup by id walks the
 * row's views once.
 */
package com.dalvirex.baseproject.view.nestfulllistview;

import android.util.SparseArray;
import android.view.View;

public class NestFullViewHolder {
    private final View itemView;
    private final SparseArray<View> views = new SparseArray<>();

    NestFullViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /**
     * An id that is not in the row returns null, and since the null is stored, it is looked up
     * again on the next call.
     */
    public View getView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public NestFullViewHolder setOnClickListener(int id, View.OnClickListener listener) {
        getView(id).setOnClickListener(listener);
        // Returns this so calls can be chained while binding a row.
        return this;
    }
}
