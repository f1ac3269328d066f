/*
 * Lists goods fetched with the PSPre.Goods_tejia type page by page, under a banner built from the
 * images in the first page's response. initView creates the presenter and the list and attaches
 * the header, then initData loads page 1. getData and getMoreData share the page field: a refresh
 * resets it to 1, a load-more increments it, and onXResponse reads it to choose between replacing
 * and appending rows. A load-more that adds nothing or fails moves page back one step. Tapping an
 * item opens NewGoodsDetailActivity in its normal mode.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.TejiaAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.view.homebanner.FunBanner;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TejiaListActivity extends PsBaseActivity implements RecyclerItemClickListener, BasePre.XCallBack {

    @Override
    public int setLayoutId() {
        return R.layout.activity_tejia_list;
    }
    private XRecyclerView xrecyclerview;
    private TejiaAdapter adapter;
    PSPre pre;
    View header;
    @Override
    public void initView() {
        pre=new PSPre();
        setTitletv("特价清仓");
        setBackClick();
      // The header is inflated with no parent so it can be handed to addHeaderView, and initHeader
      // later finds the banner inside it.
      header=  LayoutInflater.from(this).inflate(R.layout.header_tejia,null);
        initXRecycler();
        // initXRecycler must run first, because it assigns xrecyclerview.
        xrecyclerview.addHeaderView(header);
    }

    @Override
    public void initData() {
        getData();

    }

    public void initXRecycler(){
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(mLayoutManager);
        adapter = new TejiaAdapter(this);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {

                getMoreData();
            }
        });

    }


    /**
     * Each image path from the response is prefixed with a fixed host, so a path "/a.jpg" becomes
     * that host followed by "/a.jpg". An empty list gives the banner no URLs.
     */
    public void initHeader(List<GoodsSpecialListBean.ResultBean.ImgBean> imgBeanList){
        List<String> imags=new ArrayList<>();


        for(int i=0;i<imgBeanList.size();i++){
            imags.add("http://203.0.113.10"+imgBeanList.get(i).getImg());
        }
        FunBanner funBanner= (FunBanner) header.findViewById(R.id.loop_view);
        funBanner.setImageUrls(imags);
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        Bundle bundle=new Bundle();
        bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
        // The adapter maps the tapped position to the goods id, and the flag tells the detail
        // screen which mode to open in.
        bundle.putInt("goodsid", adapter.getIdByPosition(position));
        gotoActivity(NewGoodsDetailActivity.class,bundle);
    }

    /**
     * The current page is shared by getData, getMoreData and onXResponse, and starts at 1.
     */
    int page=1;
    public void getData() {
        page=1;
        showDialog();
        pre.getSpecialGoodsList(page,PSPre.Goods_tejia,this);
    }
    public void getMoreData(){
        page++;
        showDialog();
        pre.getSpecialGoodsList(page,PSPre.Goods_tejia,this);
    }
    @Override
    public void onXResponse(String result) {
        GoodsSpecialListBean listBean= JSONUtils.readValue(result, GoodsSpecialListBean.class);
        // Page 1 means a refresh or the first load, so the rows are replaced and the banner
        // rebuilt. Any other page appends its rows.
        if (page == 1) {
            adapter.setData(listBean);
            initHeader(listBean.getResult().getImg());
        } else {
            int added = adapter.addData(listBean);
            // When nothing is appended, the page steps back. For example, if page 3 comes back
            // empty, page returns to 2 and the next load-more asks for page 3 again.
            if(added==0){
                page--;
            }
        }
        dismissDialog();
        // Both indicators are ended because either a refresh or a load-more may have started this
        // request.
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();

    }

    @Override
    public void onXFailed() {
        // A failed load-more steps the page back, so the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
