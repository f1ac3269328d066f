/*
 * Shows the shop's notices as a paged list with pull-to-refresh and load-more. The list callbacks
 * set page and call getNotices; success replaces the adapter's data for page 1 and appends it for
 * later pages. Both success and onFaild end the refresh and load-more indicators and close the
 * dialog. Tapping a notice opens its link in WebActivity.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.ShopNoticeAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.NoticeListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.view.SpacesItemDecoration;
import com.dalvirex.baseproject.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * 店铺公告
 */
public class ShopNoticeActivity extends PsBaseActivity implements RecyclerItemClickListener{
    @Bind(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;

    ShopNoticeAdapter adapter;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_notice;
    }

    @Override
    public void initView() {
        setTitletv("公告");
        pre=new PSPre(this);
        initXrecycler();
    }

    @Override
    public void initData() {
        getNotices();
    }

    /**
     * Page to request next; 1 means replace the list. Refresh resets it to 1 and load-more raises
     * it before the request, so the second load-more after opening asks for page 3.
     */
    int page=1;
    public void getNotices(){
        showDialog();
        pre.getNoticeList(page);
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);
        switch (requestCode){
            case "http://203.0.113.10/pet/index.php/member/goods/getNoticeList":
                NoticeListBean listBean= (NoticeListBean) obj;
                if(listBean!=null&&listBean.isSuccess()){
                    // A null or unsuccessful body changes neither the list nor page.
                    if(page==1){
                        adapter.setListBean(listBean);
                    }else {
                        adapter.addListBean(listBean);
                    }
                }
                break;
        }
        // Both indicators are ended whichever gesture started the request, so neither is left
        // running.
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        dismissDialog();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // A failed load-more steps the page back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        dismissDialog();
    }

    public void initXrecycler() {
        // The adapter gets this activity, which implements RecyclerItemClickListener, and success
        // later writes its data into this adapter.
        adapter = new ShopNoticeAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes success replace the list rather than append to it.
                page=1;
                getNotices();
            }

            @Override
            public void onLoadMore() {
                page++;
                getNotices();
            }
        });
        xRecyclerView.addItemDecoration(new SpacesItemDecoration(UIUtils.dip2px(1)));
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // An empty notice URL shows a toast; otherwise WebActivity shows the notice's page.
        if(TextUtils.isEmpty(adapter.getNoticeurl(position))){
            showToast("获取公告失败");
        }else {
            Bundle bundle=new Bundle();
            bundle.putString("url",adapter.getNoticeurl(position));
            gotoActivity(WebActivity.class,bundle);
        }
    }
}
