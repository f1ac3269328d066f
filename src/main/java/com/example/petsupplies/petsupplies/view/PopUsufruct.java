/*
 * Full-screen popup at the bottom that shows a title and a message, with an OK button that closes
 * it. show inflates a fresh layout and binds the title and message on every call, so each showing
 * reflects its own arguments.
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

/**
 * @description: Pop 使用规则
 */
@SuppressWarnings("deprecation")
public class PopUsufruct extends PopupWindow implements View.OnClickListener {
    int screenWidth, screenHeight;
    Activity mContext;

    public PopUsufruct(Activity mContext) {
        this.mContext = mContext;
        init();
    }

    public void init() {
        screenWidth = ScreenUtils.getScreenWidth(mContext);
        // Height is the screen height alone, without the status bar height.
        screenHeight = ScreenUtils.getScreenHeight(mContext);
        this.setWidth(screenWidth);
        this.setHeight(screenHeight);

    }

    public void show(View parent, String title, String msg) {

        // A new layout is inflated per call and replaces the previous content view, so nothing
        // from an earlier showing is reused.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.pop_usufruct, null);
        this.setContentView(layout);
        initView(layout, title, msg);
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        this.showAtLocation(parent, Gravity.BOTTOM,
                0, 0);
    }

    private void initView(View layout, String title, String msg) {

        layout.findViewById(R.id.tv_ok).setOnClickListener(this);
        TextView tv_pop_title = (TextView) layout.findViewById(R.id.tv_pop_title);
        tv_pop_title.setText(title);
        TextView tv_msg = (TextView) layout.findViewById(R.id.tv_msg);
        tv_msg.setText(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ok:
                dismiss();
                break;

        }
    }
}
