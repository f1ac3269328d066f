package com.dalvirex.baseproject.view.nestfulllistview;

import java.util.List;

/**
 * Binds one row of a NestFullListView: the row is inflated from itemLayoutId for each item of datas.
 */
public abstract class NestFullViewAdapter<T> {
    final int itemLayoutId;
    /**
     * Read only during setAdapter; later changes to the list show only after setAdapter is called
     * again.
     */
    final List<T> datas;

    public NestFullViewAdapter(int itemLayoutId, List<T> datas) {
        this.itemLayoutId = itemLayoutId;
        this.datas = datas;
    }

    public abstract void onBind(int pos, T bean, NestFullViewHolder holder);

    void bind(int pos, NestFullViewHolder holder) {
        onBind(pos, datas.get(pos), holder);
    }
}
