/*
 * Supplies a ListView-style adapter with one text row per NavigationBean, showing its category
 * title. getView inflates a fresh row on every call and does not reuse convertView. getItem
 * returns the position itself rather than the bean, so callers that need the bean must index the
 * list they passed to setData.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.HomeVHeadListBean;

import java.util.List;

/**
 * 首页的宠物食品列表上方按钮
 */

public class HomeV2HorizongtalAdapter extends BaseAdapter {
    private List<HomeVHeadListBean.ResultBean.NavigationBean> data;


    @Override
    public int getCount() {
        // Null data yields 0 rows.
        int count = 0;
        try {
            count = data.size();
        } catch (Exception e) {

        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemview=View.inflate(parent.getContext(), R.layout.item_homev2_horizontal, null);
        TextView text= (TextView) itemview.findViewById(R.id.text);
        text.setText(data.get(position).getCate_title());
        return itemview;
    }
    public void setData(List<HomeVHeadListBean.ResultBean.NavigationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
