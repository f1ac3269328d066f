/*
 * Builds a home screen whose vertical recycler list carries one header (banner, category grid,
 * horizontal navigation strip, three sort buttons) above the goods rows. Loading starts in
 * initData with getHeadData, which posts a category number derived from the "id" argument, fills
 * the header, takes the first classification's id and calls refresh(0). refresh and both header
 * click handlers store a category id in the shared id field and call getListData, which posts that
 * id with the current sort and orderText and hands the parsed goods to HomeV2Adapter. A row click
 * either opens a goods detail screen or adds the item to the cart.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.activity.NewGoodsDetailActivity;
import com.example.petsupplies.petsupplies.adapter.HomeV2Adapter;
import com.example.petsupplies.petsupplies.adapter.HomeV2GrideAdapter;
import com.example.petsupplies.petsupplies.adapter.HomeV2HorizongtalAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.HomeV2GoodsBean;
import com.example.petsupplies.petsupplies.bean.HomeVHeadListBean;
import com.example.petsupplies.petsupplies.bean.PetGoodsBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.EmptyUtils;
import com.example.petsupplies.petsupplies.view.HorizontalListView;
import com.example.petsupplies.petsupplies.view.NativeSortButton;
import com.example.petsupplies.petsupplies.view.homebanner.FunBanner;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HomeV2Fragment extends PsBaseFragment implements RecyclerItemClickListener {
    private XRecyclerView xrecyclerview;
    private HomeV2Adapter adapter;
    /**
     * Holds the three buttons from the header; each index lines up with the same index in title,
     * show and order.
     */
    private NativeSortButton sortButton[];
    /**
     * sort and orderText are copied from the selected button by setSortSelect and only read when
     * getListData builds its request.
     */
    private String sort;
    private String orderText;
    /**
     * Current category id as text; it stays empty until a header load succeeds, and refresh sends
     * no request while it is empty.
     */
    private String id;
    /**
     * Parallel per-button settings: index 0 is default, 1 sales, 2 price; only the price button
     * gets an arrow.
     */
    private int[] title = {R.string.search_tab_defaault_title, R.string.search_tab_sales_title, R.string.search_tab_price_title};
    private boolean[] show = {false, false, true};
    /**
     * The default button's order is empty, which getListData turns into the "compre" parameter
     * name.
     */
    private String[] order = {"", "volume", "price"};

    @Override
    public int setNetErrorId() {
        return 0;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_home_v2;
    }

    GridView gridView;
    HorizontalListView horizontalListView;
    HomeVHeadListBean homeVListBean;
    HomeV2GrideAdapter grideAdapter;
    HomeV2HorizongtalAdapter horizongtalAdapter;
    View header;
    PSPre psPre;

    @Override
    public void initView(View view) {
        psPre = new PSPre();
        initXRecycler();
        // The header is inflated with no parent and must exist before initTopBar, because the sort
        // buttons are looked up inside it.
        header = LayoutInflater.from(getActivity()).inflate(R.layout.header_homev2, null);
        initTopBar();
        xrecyclerview.addHeaderView(header);
    }

    private void initTopBar() {
        sortButton = new NativeSortButton[3];
        sortButton[0] = (NativeSortButton) header.findViewById(R.id.search_sort_default);
        sortButton[1] =  header.findViewById(R.id.search_sort_sales);
        sortButton[2] = header.findViewById(R.id.search_sort_price);
        for (int i = 0; i < 3; i++) {
            sortButton[i].setIndex(i);
            sortButton[i].setTitle(getString(title[i]));
            sortButton[i].setHasArrow(show[i]);
            sortButton[i].setOrder(order[i]);
            sortButton[i].setListener(clikLister);
        }
        // Selecting button 0 here fills sort and orderText before any list request can run.
        setSortSelect(0);
    }

    /**
     * Index must be 0 to 2; exactly one button is marked selected. Its sort is read after the
     * selection change, so whatever state the button holds then is what gets sent.
     */
    public void setSortSelect(int index) {
        for (int i = 0; i < 3; i++) {
            sortButton[i].setSelectedButton(index == i);
        }
        sort = sortButton[index].getSort();
        orderText = sortButton[index].getOrder();
    }

    public NativeSortButton.onSortClikLister clikLister = new NativeSortButton.onSortClikLister() {
        @Override
        public void onSortClikLister(int mIndex) {
            refresh(mIndex);
        }
    };

    /**
     * Used for both sort clicks and the first load after the header arrives; switching sort keeps
     * the current category id.
     */
    public void refresh(int index) {
        setSortSelect(index);
        if (TextUtils.isEmpty(id))
            return;
        getListData();
    }

    public void initXRecycler() {
        xrecyclerview = (XRecyclerView) findView(R.id.xrecyclerview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(layoutManager);
        adapter = new HomeV2Adapter(this);
        xrecyclerview.setAdapter(adapter);
        // Pull-to-refresh reloads the whole header and, through it, the first category's list.
        // Load-more ends at once because every list request asks for page 1.
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getHeadData();
            }

            @Override
            public void onLoadMore() {
                xrecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    public void initData(View view) {
        getHeadData();
    }

    public void getHeadData() {
        // The "id" argument must be a numeric string, or parseInt throws. Example: "1" becomes 2
        // when UserData.getType() is "1" and 1 otherwise; "3" becomes 4.
        int position = Integer.parseInt(getArguments().getString("id"));

        switch (position){
            case 1:
                position=UserData.getType().equals("1")?2:1;
                break;
            default:
                position+=1;
                break;
        }
        RequestParams paramas = psPre.getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/specifications");
        paramas.addBodyParameter("zl", position+"");
        x.http().post(paramas, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                homeVListBean = JSONUtils.readValue(result, HomeVHeadListBean.class);
                // When parsing fails or there is no result, only the refresh spinner is stopped
                // and the old header stays.
                if (homeVListBean != null && homeVListBean.getResult() != null) {
                    initHeader(header);
                    if (EmptyUtils.isNotEmpty(homeVListBean.getResult().getClassification())) {
                        // The first classification becomes the current category; refresh(0) resets
                        // the sort to default and loads the list, whose onFinished ends the
                        // refresh spinner.
                        id = "" + homeVListBean.getResult().getClassification().get(0).getId();
                        refresh(0);
                    }
                } else
                    xrecyclerview.refreshComplete();
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                Log.e("tag", ex.toString());
                xrecyclerview.refreshComplete();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Runs again on every successful header load, creating new grid and strip adapters and
     * listeners each time.
     */
    public void initHeader(View header) {
        List<HomeVHeadListBean.ResultBean.BroadcastBean> broadcast = homeVListBean.getResult().getBroadcast();
        List<String> images = new ArrayList<>();
        if (EmptyUtils.isNotEmpty(broadcast)) {
            for (int i = 0; i < broadcast.size(); i++) {
                // Banner image paths arrive relative and are prefixed with the server host.
                images.add("http://203.0.113.10" + broadcast.get(i).getImg());
            }
        }
        FunBanner funBanner =  header.findViewById(R.id.loop_view);
        funBanner.setImageUrls(images);
        gridView =  header.findViewById(R.id.grideview);
        grideAdapter = new HomeV2GrideAdapter();
        gridView.setAdapter(grideAdapter);
        grideAdapter.setData(homeVListBean.getResult().getClassification());
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HomeVHeadListBean.ResultBean.ClassificationBean classificationBean = (HomeVHeadListBean.ResultBean.ClassificationBean) grideAdapter.getItem(position);
                // The qualified name is needed because the listener's long parameter is also
                // called id and hides the field.
                HomeV2Fragment.this.id = classificationBean.getId() + "";
                getListData();
            }
        });
        horizontalListView = (HorizontalListView) header.findViewById(R.id.horizontalListView);
        horizongtalAdapter = new HomeV2HorizongtalAdapter();
        horizontalListView.setAdapter(horizongtalAdapter);
        horizontalListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped item straight from the navigation list, the same list given to
                // the strip's adapter below.
                HomeV2Fragment.this.id = "" + homeVListBean.getResult().getNavigation().get(position).getId();
                getListData();
            }
        });
        horizongtalAdapter.setData(homeVListBean.getResult().getNavigation());
    }

    /**
     * Always asks for page 1 with 10 items and replaces the adapter's data instead of appending.
     */
    public void getListData() {
        RequestParams paramas = psPre.getUserParamas("http://203.0.113.10/pet/index.php/index/Dogfood/condition");
        paramas.addBodyParameter("pagenum", "1");
        paramas.addBodyParameter("pagesize", "10");
        paramas.addBodyParameter("lzl", id + "");
        // The parameter name is the selected button's order and its value is sort; for example,
        // with price selected the key is "price", and with default it is "compre".
        paramas.addBodyParameter(TextUtils.isEmpty(orderText) ? "compre" : orderText, sort);
        x.http().post(paramas, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                HomeV2GoodsBean homeV2GoodsBean = JSONUtils.readValue(result, HomeV2GoodsBean.class);
                adapter.setData(homeV2GoodsBean);
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
                xrecyclerview.refreshComplete();
                xrecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        // Beyond the base handling, the loading dialog is closed so a failed request does not
        // leave it up.
        super.onFaild(requestCode, isCancell, ex);
        dismissDialog();
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // objects[0] must be an Integer: 1 opens the goods detail screen for that row, and any
        // other value adds one unit of the row's item to the cart.
        if ((int) objects[0] == 1) {
            Bundle bundle = new Bundle();
            bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
            bundle.putInt("goodsid", adapter.getIdByPosition(position));
            gotoActivity(NewGoodsDetailActivity.class, bundle);
        } else {
            // The dialog stays up until the cart call answers; both callbacks below dismiss it.
            showDialog();
            PetGoodsBean itemByPosition = adapter.getItemByPosition(position);
            psPre.addMyCart("" + itemByPosition.getId(), "" + itemByPosition.getList_id(), "1", new BasePre.XCallBack() {

                @Override
                public void onXResponse(String result) {
                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                    // A response that fails to parse gives no toast, but the dialog is still
                    // dismissed.
                    if (baseBean != null && baseBean.isSuccess()) {
                        showToast("添加购物车成功！");
                    } else if (baseBean != null)
                        showToast(baseBean.getMsg());
                    dismissDialog();
                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        }
    }

}
