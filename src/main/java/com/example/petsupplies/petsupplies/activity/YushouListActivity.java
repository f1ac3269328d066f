/*
 * Lists presale goods for one activity id in a pull-to-refresh XRecyclerView, with a banner image
 * as its header. getData reloads page 1 and getMoreData asks for the next page. Both send
 * PSPre.getSpecialGoodsList with this activity as the callback, so onXResponse and onXFailed read
 * the shared page field to decide whether a result replaces the list or extends it. Each request
 * shows a loading dialog, and both callbacks dismiss it and stop the list's refresh and load-more
 * indicators. Tapping an item either opens the goods detail or adds one unit of it to the cart,
 * depending on the flag passed with the click.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.YushouAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.GoodsSpecialListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.EmptyUtils;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.ScreenUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class YushouListActivity extends PsBaseActivity implements RecyclerItemClickListener, BasePre.XCallBack {

    private YushouAdapter adapter;
    private XRecyclerView xrecyclerview;
    private String avtivityid;
    View header;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_yushou_list_actiity;
    }

    @Override
    public void initView() {
        pre = new PSPre();
        // The "id" extra is sent with every page request as the activity id.
        avtivityid = getIntent().getStringExtra("id");
        setTitletv("潮品预售");
        setBackClick();
        initXRecycler();
        // The header is inflated with no parent. Its image first gets screen width by half that
        // height, which initHeader later changes to a 189:375 ratio.
        header = View.inflate(this, R.layout.header_tuangou, null);
        ImageView imageView = (ImageView) header.findViewById(R.id.imge);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(this);
        lp.height = ScreenUtils.getScreenWidth(this) / 2;
        imageView.setLayoutParams(lp);
        // initXRecycler has already run, so xrecyclerview exists when the header is added.
        xrecyclerview.addHeaderView(header);
    }

    @Override
    public void initData() {
        getData();
    }

    public void initXRecycler() {
        xrecyclerview = (XRecyclerView) findViewById(R.id.xrecyclerview);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(manager);
        adapter = new YushouAdapter(this);
        xrecyclerview.setAdapter(adapter);
        // Pulling down reloads from page 1; reaching the end asks for the next page.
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

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // objects[0] holds the click kind: 1 opens the detail page, and any other value adds the
        // item to the cart.
        int flag = (int) objects[0];
        if (flag == 1) {//普通去详情的跳转  预售加入购物车
            Bundle bundle = new Bundle();
            // The flag tells the detail page it was opened from this presale list.
            bundle.putInt("flag", NewGoodsDetailActivity.TAG_YUSHOU);
            bundle.putInt("goodsid", adapter.getItemIdByPosition(position));
            gotoActivity(NewGoodsDetailActivity.class, bundle);
        } else {
            showDialog();
            PetGoodsBean bean = adapter.getItemByPosition(position);
            // Sends the goods id, its list_id and quantity "1" as strings.
            pre.addMyCart("" + bean.getId(), "" + bean.getList_id(), "1", new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                    // On success a fixed toast is shown; otherwise the server's message is shown.
                    // onXFailed only closes the dialog.
                    if (baseBean.isSuccess()) {
                        showToast("添加购物车成功！");
                    } else {
                        showToast(baseBean.getMsg());
                    }
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        }
    }

    public void getData() {
        // Resetting page before the request makes onXResponse replace the list rather than append
        // to it.
        page = 1;
        showDialog();
        pre.getSpecialGoodsList(page, PSPre.Goods_yushou, avtivityid, this);
    }

    /**
     * The page number of the latest request. Callbacks are matched to requests only through this
     * field, so a callback acts on whichever request set it last.
     */
    int page = 1;

    public void getMoreData() {
        // page is raised before the request and stepped back when the answer adds nothing. For
        // example, on page 3 a load-more asks for 4; if 4 adds no items, page returns to 3, and
        // the next load-more asks for 4 again.
        page += 1;
        showDialog();
        pre.getSpecialGoodsList(page, PSPre.Goods_yushou, avtivityid, this);
    }

    public void initHeader(String imgu) {
        ImageView imageView = (ImageView) header.findViewById(R.id.imge);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = ScreenUtils.getScreenWidth(this);
        // Multiplying before dividing keeps integer precision: a 1080 px screen gives 1080 * 189 /
        // 375 = 544.
        lp.height = ScreenUtils.getScreenWidth(this) * 189 / 375;
        imageView.setLayoutParams(lp);
        ImagLoaderUtils.showImage(imgu,imageView,R.mipmap.icon_158);
    }

    @Override
    public void onXResponse(String result) {
        GoodsSpecialListBean listBean = JSONUtils.readValue(result, GoodsSpecialListBean.class);
        // Page 1 replaces the whole list through setData; any later page is appended.
        if (page == 1) {
            adapter.setData(listBean);
            // The banner is set from the first image, when the result has one.
            if (EmptyUtils.isNotEmpty(listBean.getResult().getImg())) {
                // The first image's path is appended to a fixed host prefix to form the banner
                // address.
                initHeader("http://203.0.113.10" + listBean.getResult().getImg().get(0).getImg());
            }
        } else {
            // num is taken as the number of items added; zero means the page was empty.
            int num = adapter.addData(listBean);
            if (num == 0) {
                page -= 1;
            }
        }
        dismissDialog();
        // Both indicators are stopped whichever kind of load this was, so the spinner from a
        // refresh or from a load-more ends.
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        // A failed load-more steps the page back, so the next load-more asks for the same page again.
        if (page > 1) {
            page -= 1;
        }
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
