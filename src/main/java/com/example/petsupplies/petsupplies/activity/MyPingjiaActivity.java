/*
 * Lists MyPinglunBean entries in an XRecyclerView that has pull-to-refresh only, since load more
 * is disabled. initData shows the dialog and asks PSPre.getMyPinglun with this activity as the
 * callback, and onRefresh simply repeats that request. onXResponse hands a successful bean to
 * MyPinglunAdapter or toasts the message. Both onXResponse and onXFailed close the dialog and end
 * the refresh animation. Tapping an item opens NewGoodsDetailActivity for that item.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyPinglunBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyPingjiaActivity extends PsBaseActivity implements XRecyclerView.LoadingListener, BasePre.XCallBack, RecyclerItemClickListener {

    XRecyclerView xRecyclerView;
    MyPinglunAdapter adapter;
    PSPre psPre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_pingjia;
    }

    @Override
    public void initView() {
        psPre = new PSPre();
        setTitletv("我的评价");
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        // The activity passes itself as the item click listener, so taps in the adapter arrive in
        // onRecyclerItemClick.
        adapter = new MyPinglunAdapter(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setLoadingListener(this);
    }

    @Override
    public void initData() {
        showDialog();
        psPre.getMyPinglun(this);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    /**
     * Left empty because setLoadingMoreEnabled(false) in initView keeps this from being triggered.
     */
    @Override
    public void onLoadMore() {

    }

    @Override
    public void onXResponse(String result) {
        MyPinglunBean myPinglunBean = JSONUtils.readValue(result, MyPinglunBean.class);
        // On failure the adapter keeps its previous bean, so a failed refresh leaves the old list
        // on screen.
        if(myPinglunBean.isSuccess()){
            adapter.setMyPinglunBean(myPinglunBean);
        }else{
            showToast(myPinglunBean.getMsg());
        }
        dismissDialog();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        Bundle bundle = new Bundle();
        // Passes the item's id as "goodsid" together with flag TAG_NORMAL to the details screen.
        bundle.putInt("goodsid",adapter.getItemByPosition(position).getId());
        bundle.putInt("flag",NewGoodsDetailActivity.TAG_NORMAL);
        gotoActivity(NewGoodsDetailActivity.class,bundle);
    }
}
