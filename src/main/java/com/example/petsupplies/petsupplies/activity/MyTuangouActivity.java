/*
 * Shows the user's group-buy list in a vertical XRecyclerView and opens a goods detail screen for
 * a tapped row. initView creates the PSPre and wires up the list, then initData calls getData,
 * which resets page to 1 and asks PSPre for that page with this activity as the callback.
 * Pull-to-refresh repeats getData. Both network callbacks dismiss the dialog and end the refresh
 * and load-more states; a response is parsed into a MyTuangouBean and handed to the adapter.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MyTuangouAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyTuangouBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyTuangouActivity extends PsBaseActivity implements BasePre.XCallBack, RecyclerItemClickListener {

    PSPre pre;
    private XRecyclerView xrecyclerview;
    private MyTuangouAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_tuangou;
    }

    @Override
    public void initView() {
        setTitletv("我的团购");
        pre = new PSPre();
        initXRecycler();
    }
    @Override
    public void initData() {
        getData();
    }

    public void initXRecycler() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);
        adapter = new MyTuangouAdapter(this);
        xrecyclerview.setAdapter(adapter);

        // Load-more is switched off, so new data arrives through pull-to-refresh and the initial
        // getData call.
        xrecyclerview.setLoadingMoreEnabled(false);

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
     * Current page number: getData resets it to 1, and getMoreData increments it before
     * requesting, so a first load-more asks for page 2.
     */
    int page = 1;

    public void getData() {
        page = 1;
        pre.getMyTuangou(page,this);
    }

    public void getMoreData() {
        page = page + 1;
        pre.getMyTuangou(page,this);
    }
    @Override
    public void onRecyclerItemClick(int postion,Object... obs) {
        Bundle bundle = new Bundle();
        // Flag TAG_TUANGOU is passed to NewGoodsDetailActivity together with the id of the tapped
        // row.
        bundle.putInt("flag",NewGoodsDetailActivity.TAG_TUANGOU);
        bundle.putInt("goodsid",adapter.getItemIdByPosition(postion));
        gotoActivity(NewGoodsDetailActivity.class,bundle);
    }

    @Override
    public void onXResponse(String result) {
        MyTuangouBean baseBean = JSONUtils.readValue(result, MyTuangouBean.class);
        adapter.setData(baseBean);
        dismissDialog();
        // One callback serves both refresh and load-more, so both loading states are ended
        // whichever one started the request.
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
