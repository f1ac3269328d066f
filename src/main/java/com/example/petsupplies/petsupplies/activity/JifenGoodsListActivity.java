/*
 * Shows a paged, vertically scrolling goods list under a header image, with data fetched by
 * PSPre.getJifenList. This activity is the callback for every request. Pull-to-refresh reloads
 * page 1 and load-more asks for the next page. A page-one response replaces the adapter data and
 * sets the header image; later pages are appended. Tapping an item opens NewGoodsDetailActivity
 * with the TAG_JIFEN flag and that item's id.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.JifenGoodslistAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JifenGoodsListActivity extends PsBaseActivity implements RecyclerItemClickListener, BasePre.XCallBack {

    PSPre psPre;
    private JifenGoodslistAdapter adapter;
    private XRecyclerView xrecyclerview;
    View header;
    /**
     * Holds the page of the latest request, starting at 1. getData resets it, getMoreData raises
     * it before requesting, and the callbacks step it back when a later page fails or brings
     * nothing.
     */
    int page = 1;
    JifenGoodsListBean baseBean;

    @Override
    public int setLayoutId() {
        return R.layout.activity_jifen_goods_list;
    }

    @Override
    public void initView() {
        psPre = new PSPre();
        setTitletv("积分商城");
        setBackClick();

        header = LayoutInflater.from(JifenGoodsListActivity.this).inflate(R.layout.header_tuangou, null);
        initXRecycler();
        xrecyclerview.addHeaderView(header);
    }

    @Override
    public void initData() {
        getData();
    }

    public void initXRecycler() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);

        adapter = new JifenGoodslistAdapter(this);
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

    public void initHeader(String imgstr) {
        ImageView imageView = (ImageView) header.findViewById(R.id.imge);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = ScreenUtils.getScreenWidth(this);
        // Keeps a 375:189 shape at full screen width. The integer math multiplies before dividing,
        // so a 1080 px screen gives 1080*189/375 = 544 px.
        layoutParams.height = ScreenUtils.getScreenWidth(this) * 189 / 375;
        imageView.setLayoutParams(layoutParams);
        ImagLoaderUtils.showImage(imgstr, imageView, R.mipmap.bg_375_189);
    }


    @Override
    public void onRecyclerItemClick(int postion, Object... obj) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", NewGoodsDetailActivity.TAG_JIFEN);
        // The detail screen receives the TAG_JIFEN flag and the goods id that the adapter maps
        // from the clicked position.
        bundle.putInt("goodsid", adapter.getItemIdByPosition(postion));
        gotoActivity(NewGoodsDetailActivity.class, bundle);
    }

    public void getData() {
        page = 1;
        psPre.getJifenList(page, this);
    }

    public void getMoreData() {
        page++;
        psPre.getJifenList(page, this);
    }



    @Override
    public void onXResponse(String result) {
        baseBean = JSONUtils.readValue(result, JifenGoodsListBean.class);
        // page == 1 means a first load or refresh, so the list is replaced and the header image
        // path from the result is prefixed with the fixed server address.
        if (page == 1) {
            adapter.setData(baseBean);
            initHeader("http://203.0.113.10" + baseBean.getResult().getImg());
        } else {
            // addData returns how many items it appended. Zero steps page back, so if page 3 comes
            // back empty, page becomes 2 and the next load-more asks for 3 again.
            int addData = adapter.addData(baseBean);
            if (addData == 0) {
                page--;
            }
        }
        // Both end calls run whichever load started the request, so the list's loading indicator
        // stops in either case.
        dismissDialog();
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
}
