/*
 * Shows coupons and marks each one usable or not. A coupon is drawn with the greyed background and
 * no check view when the current time is outside its date range or the order price is below its
 * minimum. setData supplies the list, the selected coupon's id and the order price together, then
 * refreshes. Only usable coupons show a check view, which is selected when the coupon's id equals
 * that id.
 */
package com.example.petsupplies.petsupplies.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.bean.CouponaBean;
import com.dalvirex.baseproject.utils.TimeUtils;

import java.util.List;

public class PopCouponAdapter extends BaseAdapter {
    private List<CouponaBean> data;
    /**
     * Id of the coupon to show as selected, compared with each usable coupon's getId.
     */
    int id;
    /**
     * Order amount compared with each coupon's minimum; a value of -1 turns that comparison off.
     */
    double goodsprice;

    @Override
    public int getCount() {
        // A null list before setData counts as zero rows.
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = View.inflate(viewGroup.getContext(), R.layout.pop_item_usecoupon, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        CouponaBean couponaBean = data.get(position);
        holder.tvJiazhi.setText(couponaBean.getCoupon_jiazhi() + "");
        holder.tvMj.setText("满" + couponaBean.getCoupon_mj() + "元可用");
        // Dates are taken as day strings; a coupon is valid from midnight of its begin_time day to
        // the end of its last_time day.
        long lasttime = TimeUtils.get().parse(couponaBean.getLast_time() + " 23:59:59", TimeUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long begintime = TimeUtils.get().parse(couponaBean.getBegin_time() + " 00:00:00", TimeUtils.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        long currenttime = System.currentTimeMillis();
        // b1 means the coupon has expired and b2 that it has not started yet. Because lasttime is
        // 23:59:59, a coupon whose last day is today is still usable at 23:00 today.
        boolean b1 = lasttime < currenttime;
        boolean b2 = currenttime < begintime;

        // a price of -1 means no minimum-amount check
        boolean b3 = goodsprice < couponaBean.getCoupon_mj() && goodsprice != -1;
        // expired, not yet valid, or order below the threshold: not selectable
        if (b1 | b2 | b3) {
            // Both branches set the background and the check view's visibility, because reused
            // rows would otherwise keep the previous coupon's look.
            holder.llCouponBg.setBackgroundResource(R.mipmap.bg_coupon0);
            holder.checkview.setVisibility(View.GONE);
        } else {
            holder.llCouponBg.setBackgroundResource(R.mipmap.bg_coupon1);
            holder.checkview.setVisibility(View.VISIBLE);
            // Selection is set again on every bind, so a reused row never shows another coupon's
            // selection.
            holder.checkview.setSelected(couponaBean.getId() == id);
        }

        holder.tvTime.setText(couponaBean.getBegin_time() + "至" + couponaBean.getLast_time());
        return view;

    }

    /**
     * ButterKnife.bind fills these fields in the constructor, using the ids in the annotations.
     */
    static class ViewHolder {
        @Bind(R.id.tv_jiazhi)
        TextView tvJiazhi;
        @Bind(R.id.tv_mj)
        TextView tvMj;
        @Bind(R.id.checkview)
        View checkview;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.ll_coupon_bg)
        LinearLayout llCouponBg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setData(List<CouponaBean> data, int id, double goodsprice) {
        this.data = data;
        this.id = id;
        this.goodsprice = goodsprice;
        notifyDataSetChanged();
    }
}
