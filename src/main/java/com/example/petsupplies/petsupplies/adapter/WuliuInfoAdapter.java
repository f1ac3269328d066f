/*
 * Feeds a ListView with a parcel's tracking steps, placed below a blank header row. The
 * constructor inserts that header at index 0 of the caller's own list, so that list is changed and
 * grows by one. getView then styles each row by its position and by status. Row 0 is the header.
 * When status is "0", row 1 is drawn as the current in-transit step, and every later row gets the
 * plain dot style.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.KuaidiBean;

import java.util.List;

/**
 * 物流信息
 */
public class WuliuInfoAdapter extends BaseAdapter {

    /**
     * The caller's list itself, with the blank header at index 0, so the step the caller had at
     * index i now sits at index i+1.
     */
    List<KuaidiBean.ResultBean.ListBean> list;
    /**
     * Only "0" changes the layout; "1" and any other value give every step the dot style. It must
     * not be null, because switching on a null String throws NullPointerException.
     */
    String status;

    /**
     * The insert happens on the passed list, so building a second adapter over the same list adds
     * a second blank header.
     */
    public WuliuInfoAdapter(List<KuaidiBean.ResultBean.ListBean> list,String status) {
        //添加头部
        KuaidiBean.ResultBean.ListBean myadress = new KuaidiBean.ResultBean.ListBean();
        list.add(0,myadress);
        this.list = list;
        this.status = status;
    }

    @Override
    public int getCount() {
        // The header is counted, so three tracking steps give 4.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself, not the bean, so callers needing data must read the list
        // directly.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        KuaidiBean.ResultBean.ListBean bean = list.get(position);

        // A new row is inflated on every call and the recycled view is ignored, so no visibility
        // or colour set for an earlier row carries over.
        View convertView = View.inflate(viewGroup.getContext(), R.layout.item_wuliu,null);
        View ll_time = convertView.findViewById(R.id.ll_time);
        ImageView iv_step = (ImageView) convertView.findViewById(R.id.iv_step);
        View iv_step_point = convertView.findViewById(R.id.iv_step_point);
        TextView tv_state = (TextView) convertView.findViewById(R.id.tv_state);
        TextView tv_shijian1 = (TextView) convertView.findViewById(R.id.tv_shijian1);
        TextView tv_shijian2 = (TextView) convertView.findViewById(R.id.tv_shijian2);
        TextView tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);

        //status为"0"时第二个Item显示运输中状态
        boolean zaitu2 = false;
        // There is no default case, so an unlisted status leaves zaitu2 false.
        switch (status){
            case "0":
                zaitu2 = true;
                break;
            case "1":
                zaitu2 = false;
                break;
        }

        if(position == 0){//第一个Item
            // INVISIBLE rather than GONE, so the header keeps the time column's space in the
            // layout.
            ll_time.setVisibility(View.INVISIBLE);
            tv_state.setVisibility(View.GONE);
            iv_step_point.setVisibility(View.GONE);//圆点
            iv_step.setImageResource(R.mipmap.icon_shou);

        }else if( zaitu2){

            // Position 1 holds the first tracking step after the header.
            if(position == 1){//第二个Item
                ll_time.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.VISIBLE);
                iv_step_point.setVisibility(View.GONE);//圆点
                iv_step.setImageResource(R.mipmap.icon_running);
                tv_state.setText("运输中");
                // The darker contentcolor marks this step; the other steps use contentcolor_light.
                tv_shijian1.setTextColor(viewGroup.getContext().getResources().getColor(R.color.contentcolor));
                tv_shijian2.setTextColor(viewGroup.getContext().getResources().getColor(R.color.contentcolor));
            }else {
                ll_time.setVisibility(View.VISIBLE);
                tv_state.setVisibility(View.GONE);
                iv_step_point.setVisibility(View.VISIBLE);//圆点
                iv_step.setVisibility(View.GONE);
                tv_shijian1.setTextColor(viewGroup.getContext().getResources().getColor(R.color.contentcolor_light));
                tv_shijian2.setTextColor(viewGroup.getContext().getResources().getColor(R.color.contentcolor_light));
            }
        }else {
            ll_time.setVisibility(View.VISIBLE);
            tv_state.setVisibility(View.GONE);
            iv_step_point.setVisibility(View.VISIBLE);//圆点
            iv_step.setVisibility(View.GONE);
            tv_shijian1.setTextColor(viewGroup.getContext().getResources().getColor(R.color.contentcolor_light));
            tv_shijian2.setTextColor(viewGroup.getContext().getResources().getColor(R.color.contentcolor_light));
        }
        // Skipped for the header row, which holds the blank bean added by the constructor.
        if (position > 0) {
            // A step's time, e.g. "2025-01-02 08:00:00", shows as its date and its hour.
            String[] time = bean.getTime().split(" ");
            tv_shijian1.setText(time[0]);
            // Taking the last piece means that a time with no space, e.g. "08:00", fills both
            // views with "08:00".
            tv_shijian2.setText(time[time.length - 1]);
            tv_msg.setText(bean.getStatus());
        }
        return convertView;
    }


}
