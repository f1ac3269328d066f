/*
 * Full-screen popup at the bottom with two buttons: cancel closes it, and the other runs the
 * listener the caller passes to showDuihuan. The layout and that listener are set up only on the
 * first showDuihuan call; later calls show the same view again, so a different listener passed
 * later is ignored. The popup does not dismiss itself when the caller's button is pressed.
 */
package com.example.petsupplies.petsupplies.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.petsupplies.petsupplies.R;
import com.dalvirex.baseproject.utils.ScreenUtils;

@SuppressWarnings("deprecation")
public class PopJifenDuihuan extends PopupWindow implements View.OnClickListener {
    int screenWidth, screenHeight;
    View layout;
    Activity mContext;

    public PopJifenDuihuan(Activity mContext) {
        this.mContext = mContext;
        init();
    }

    public void init() {
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // The status bar height is added so the popup covers the full display.
        screenHeight = ScreenUtils.getScreenHeight(mContext) + ScreenUtils.getStatusBarHeight(mContext);
        this.setWidth(screenWidth);
        this.setHeight(screenHeight);

    }

    public void showDuihuan(View parent, View.OnClickListener duihuanListener) {

        if (layout == null) {
            layout = LayoutInflater.from(mContext).inflate(R.layout.pop_jifenduihuan, null);
            this.setContentView(layout);
            initView(layout, duihuanListener);

            this.setOutsideTouchable(true);
            this.setFocusable(true);
        }

        this.showAtLocation(parent, Gravity.BOTTOM,
                0, 0);
    }

    private void initView(View layout, View.OnClickListener duihuanListener) {

        layout.findViewById(R.id.tv_cancel).setOnClickListener(this);
        layout.findViewById(R.id.tv_duihuan).setOnClickListener(duihuanListener);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

        }
    }
}
