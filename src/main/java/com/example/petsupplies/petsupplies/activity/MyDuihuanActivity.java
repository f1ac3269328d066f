/*
 * Pages through a list from getMyJifenList and opens NewGoodsDetailActivity in TAG_JIFEN mode with
 * a tapped item's goods id. getData resets page to 1 on start and on pull-to-refresh, and
 * getMoreData increments it on load-more. onXResponse uses page to decide whether to replace or
 * append the adapter's data. The response and failure handlers dismiss the loading dialog and stop
 * both list spinners.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MyDuihuanAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.JifenBean;
import com.example.petsupplies.petsupplies.bean.MyJifenListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyDuihuanActivity extends PsBaseActivity implements BasePre.XCallBack, RecyclerItemClickListener {


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_duihuan;
    }

    @Override
    public void initView() {
        setTitletv("我的兑换");
        initXRecycler();
    }

    PSPre psPre;
    @Override
    public void initData() {

        // psPre is created here, right before the first getData. The loading listener set up in
        // initView also calls through psPre, so it has to exist before any pull or load-more.
        psPre=new PSPre();

        getData();

    }

    private XRecyclerView xrecyclerview;
    private MyDuihuanAdapter adapter;
    int page=1;
    public void initXRecycler(){
        xrecyclerview= (XRecyclerView) findViewById(R.id.xrecyclerview);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);
        adapter=new MyDuihuanAdapter(this);
        xrecyclerview.setAdapter(adapter);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //刷新
                getData();
            }

            @Override
            public void onLoadMore() {
                //加载更多
                getMoreData();
            }
        });
    }

    /**
     * Last parsed page, overwritten by every response.
     */
    MyJifenListBean baseBean;
    @Override
    public void onRecyclerItemClick(int position, Object... objs) {

        Bundle bundle=new Bundle();
        bundle.putInt("flag",NewGoodsDetailActivity.TAG_JIFEN);
        bundle.putInt("goodsid",adapter.getItemIdByPosition(position));
        gotoActivity(NewGoodsDetailActivity.class,bundle);
    }

    public void getData(){
        page=1;
        psPre.getMyJifenList(page,this);
    }

    public void getMoreData(){
        page++;
        psPre.getMyJifenList(page,this);
    }

    @Override
    public void onXResponse(String s) {
         baseBean= JSONUtils.readValue(s,MyJifenListBean.class);
        // Page 1 replaces the list. When a later page's addData reports 0 items, page is stepped
        // back, so an empty page 4 leaves page at 3 and the next load-more asks for 4 again.
        if (page==1){
            adapter.setData(baseBean);
        }else{
            int number=adapter.addData(baseBean);
            if (number==0){
                page--;
            }
        }
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }
}
