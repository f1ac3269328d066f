/*
 * Centred full-screen popup that lists coupons in a ListView through PopCouponAdapter, with a
 * close button. Each showget call hands the coupon list, position and price to the adapter and
 * shows the popup. The layout, adapter and item click listener are created only on the first call,
 * so the listener from that call stays in place. Item clicks go straight to the caller's listener,
 * and the popup does not dismiss itself on them.
 */
package com.example.petsupplies.petsupplies.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.PopCouponAdapter;
import com.example.petsupplies.petsupplies.bean.CouponaBean;
import com.dalvirex.baseproject.utils.ScreenUtils;

import java.util.List;

@SuppressWarnings("deprecation")
public class PopUseCoupon extends PopupWindow  {
    int screenWidth, screenHeight;
    View layout;
    Activity mContext;
    PopCouponAdapter adapter;
    List<CouponaBean> coupona;

    public PopUseCoupon(Activity mContext) {
        this.mContext = mContext;
        init();
    }

    public void init() {
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The status bar height is added so the popup spans the whole display.
        screenHeight = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusBarHeight(mContext);
        this.setWidth(screenWidth);
        this.setHeight(screenHeight);
        this.setOutsideTouchable(true);
    }
    public void showget(View parent, List<CouponaBean> coupona, int position, double price,AdapterView.OnItemClickListener itemClickListener) {
        this.coupona=coupona;
        if (layout == null) {
            layout = LayoutInflater.from(mContext).inflate(R.layout.pop_usecoupon, null);
            this.setContentView(layout);
            initView(layout,itemClickListener);
            this.setOutsideTouchable(true);
            this.setFocusable(true);
        }
        // The adapter exists only after initView, so this call must come after the inflate block.
        // The data is refreshed on every call, even when the layout is reused.
        adapter.setData(coupona,position,price);
        this.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    private void initView(View layout,AdapterView.OnItemClickListener itemClickListener) {
        //Close
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ListView listview=(ListView)layout.findViewById(R.id.listview);
        adapter=new PopCouponAdapter();
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(itemClickListener);
    }


}
