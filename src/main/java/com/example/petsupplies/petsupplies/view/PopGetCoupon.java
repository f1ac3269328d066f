/*
 * A full-screen coupon popup: the constructor sizes it to the screen plus the status bar height,
 * and showget fills in a threshold and an amount and shows the popup centered over the given view.
 * Its content is inflated once, on the first showget; after that the close icon dismisses it and
 * the confirm button runs the caller's listener.
 */
package com.example.petsupplies.petsupplies.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.dalvirex.baseproject.utils.ScreenUtils;

public class PopGetCoupon  extends PopupWindow implements View.OnClickListener {

    Activity mContext;
    int screenWidth;
    int screenHeight;

    TextView tv_coupon_title;
    TextView tv_coupon_num;
    View layout;

    public PopGetCoupon(Activity context) {
        this.mContext=context;
        init();
    }

    public void init(){
        this.screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Adding the status bar height lets the popup also cover the status bar area.
        this.screenHeight =ScreenUtils.getScreenHeight(mContext)+ ScreenUtils.getStatusBarHeight(mContext);
        setWidth(screenWidth);
        setHeight(screenHeight);
        setOutsideTouchable(true);
    }
    public void showget(View v,String title,String num,View.OnClickListener ocl) {
        // Views and listeners are bound only on the first call, so an ocl passed on a later call
        // is not used; later calls only update the texts.
        if(layout==null){
            layout = LayoutInflater.from(mContext).inflate(R.layout.pop_getcoupon, null);
            setContentView(layout);
            initView(layout,ocl);
            setOutsideTouchable(true);
            setFocusable(true);
        }

        // A title of "50" is shown as "满50元使用".
        tv_coupon_title.setText("满" + title + "元使用");
        tv_coupon_num.setText(num);

        showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    private  void initView(View layout,View.OnClickListener ocl){
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        layout.findViewById(R.id.tv_coupon_ok).setOnClickListener(ocl);
        tv_coupon_title=(TextView)layout.findViewById(R.id.tv_coupon_title);
        tv_coupon_num=(TextView) layout.findViewById(R.id.tv_coupon_num);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
