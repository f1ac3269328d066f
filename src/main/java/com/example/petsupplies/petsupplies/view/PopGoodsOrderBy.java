/*
 * A drop-down sort menu with four tabs that opens below an anchor view, keeps one tab marked as
 * selected and tells an OrderClickCallBack which tab was chosen. The constructor sizes it to the
 * screen width and to whatever height the passed view has at that moment. showOrderby inflates and
 * wires the content on its first call and reuses it afterwards. A tab click updates the selection,
 * calls the matching callback method if a callback was given, and then dismisses the popup.
 */
package com.example.petsupplies.petsupplies.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.petsupplies.petsupplies.R;
import com.dalvirex.baseproject.utils.ScreenUtils;

public class PopGoodsOrderBy extends PopupWindow implements View.OnClickListener {

    Activity mContext;
    int screenWidth;
    int screenHeight;

    OrderClickCallBack callBack;

    View layout;
    View ll_zonghe,ll_zuixin,ll_pinglun,ll_haoping;
    public PopGoodsOrderBy(Activity context,View vh,OrderClickCallBack callBack) {
        this.mContext=context;
        this.callBack=callBack;
        init(vh);
    }

    public void init(View vh){
        this.screenWidth = ScreenUtils.getScreenWidth(mContext);
        // getHeight returns 0 for a view that has not been laid out yet, so the popup should be
        // built after vh has been measured.
        this.screenHeight =vh.getHeight();
        setWidth(screenWidth);
        setHeight(screenHeight);
        setOutsideTouchable(true);
    }
    public void showOrderby(View v) {
        // The layout is kept between shows, so the selected tab persists until a different tab is
        // clicked.
        if(layout==null){
            layout = LayoutInflater.from(mContext).inflate(R.layout.pop_orderby, null);
            setContentView(layout);
            initView(layout);
            setOutsideTouchable(true);
            setFocusable(true);
        }
        showAsDropDown(v);
    }

    private  void initView(View layout){
        ll_zonghe =layout.findViewById(R.id.ll_zonghe);
        ll_zuixin =layout.findViewById(R.id.ll_zuixin);
        ll_pinglun =layout.findViewById(R.id.ll_pinglun);
        ll_haoping =layout.findViewById(R.id.ll_haoping);

        ll_zonghe.setOnClickListener(this);
        ll_zuixin.setOnClickListener(this);
        ll_pinglun.setOnClickListener(this);
        ll_haoping.setOnClickListener(this);
        // v_empty, the empty area below the tabs, closes the popup like iv_close.
        layout.findViewById(R.id.v_empty).setOnClickListener(this);
        // The first tab starts out selected when the content is first inflated.
        ontabClick(ll_zonghe);
    }

    public void ontabClick(View view){
        // Compares ids so that only the tab passed in ends up selected and the other three are
        // cleared.
        ll_zonghe.setSelected((view.getId()==R.id.ll_zonghe));
        ll_zuixin.setSelected((view.getId()==R.id.ll_zuixin));
        ll_pinglun.setSelected((view.getId()==R.id.ll_pinglun));
        ll_haoping.setSelected((view.getId()==R.id.ll_haoping));
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.v_empty:
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_zonghe:
                ontabClick(view);
                // A null callback only skips the notification; the selection change and the
                // dismissal still happen.
                if(callBack!=null)
                    callBack.onOrderZongheClick();
                dismiss();
                break;
            case R.id.ll_zuixin:
                ontabClick(view);
                if(callBack!=null)
                    callBack.onOrderZuixinClick();
                dismiss();
                break;
            case R.id.ll_haoping:
                ontabClick(view);
                if(callBack!=null)
                    callBack.onOrderHaopingClick();
                dismiss();
                break;
            case R.id.ll_pinglun:
                ontabClick(view);
                if(callBack!=null)
                    callBack.onOrderPinglunClick();
                dismiss();
                break;
        }
    }

    /**
     * One method per tab, so callers do not have to map view ids themselves.
     */
    public interface OrderClickCallBack{
        void onOrderZongheClick();
        void onOrderZuixinClick();
        void onOrderPinglunClick();
        void onOrderHaopingClick();
    }
}
