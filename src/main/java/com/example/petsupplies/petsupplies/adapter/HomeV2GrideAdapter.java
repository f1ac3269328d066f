/*
 * Adapter for an AdapterView of categories: setData swaps in the list and redraws, and getView
 * fills a recycled or newly inflated cell from the bean at that position.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.HomeVHeadListBean;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

import java.util.List;

/**
 * Level-2 category grid of a home tab, an image over a title per category; getItem gives the
 * category bean.
 */
public class HomeV2GrideAdapter extends BaseAdapter {
    /**
     * Null until setData runs, and getCount then reports 0, so an empty grid shows before data
     * arrives.
     */
    private List<HomeVHeadListBean.ResultBean.ClassificationBean> data;

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when no recycled cell is passed in; a recycled cell gets both its
            // image and its title overwritten below.
            convertView = View.inflate(parent.getContext(), R.layout.item_home_v2_gride, null);
        }
        HomeVHeadListBean.ResultBean.ClassificationBean bean = data.get(position);
        // getImg holds a path, which is joined to the server's base address before loading.
        ImagLoaderUtils.showImage("http://203.0.113.10" + bean.getImg(), (ImageView) convertView.findViewById(R.id.image), R.mipmap.icon_158);
        ((TextView) convertView.findViewById(R.id.text)).setText(bean.getCate_title());
        return convertView;
    }

    public void setData(List<HomeVHeadListBean.ResultBean.ClassificationBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
}
