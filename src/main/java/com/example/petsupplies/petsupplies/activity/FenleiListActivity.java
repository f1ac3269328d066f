/*
 * Category listing screen: a two-column XRecyclerView backed by HomeAdapter, plus four sort-option
 * tabs shown with one selected. initView builds the list and selects the tv_zh tab. Tab taps go
 * through changeBtn, and item taps open the goods detail screen. Refresh and load-more only end
 * their spinners immediately and make no data request here.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.HomeAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.view.SpacesItemDecoration;
import com.dalvirex.baseproject.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class FenleiListActivity extends PsBaseActivity implements RecyclerItemClickListener {
    XRecyclerView xRecyclerView;
    HomeAdapter adapter;
    @Bind(R.id.tv_xp)
    TextView tv_xp;
    @Bind(R.id.tv_zh)
    TextView tv_zh;
    @Bind(R.id.tv_xl)
    TextView tv_xl;
    @Bind(R.id.tv_jg)
    TextView tv_jg;

    @Override
    public int setLayoutId() {
        return R.layout.activity_fenlei_list;
    }

    @Override
    public void initView() {
        setTitletv("手表");
        initXrecycler();
        changeBtn(tv_zh);
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.tv_xp, R.id.tv_xl, R.id.tv_jg, R.id.tv_zh})
    public void OnBtnClick(View v) {
        changeBtn(v);
    }

    /**
     * Selection comes from comparing each tab's id with the tapped view's id. When the view is one
     * of the four, exactly one tab ends up selected; any other view deselects all of them.
     */
    public void changeBtn(View view) {
        tv_jg.setSelected(view.getId() == R.id.tv_jg);
        tv_xl.setSelected(view.getId() == R.id.tv_xl);
        tv_xp.setSelected(view.getId() == R.id.tv_xp);
        tv_zh.setSelected(view.getId() == R.id.tv_zh);
    }

    public void initXrecycler() {
        adapter = new HomeAdapter(this);
        // Looked up directly with findViewById instead of through a bound field.
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingMoreEnabled(true);
        // Both callbacks complete at once, so pull-to-refresh and load-more only show and hide
        // their indicators.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                xRecyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                xRecyclerView.loadMoreComplete();
            }
        });
        // Adds a 1dp gap, converted to pixels, between grid items.
        xRecyclerView.addItemDecoration(new SpacesItemDecoration(UIUtils.dip2px(1)));
    }


    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // The clicked position and objects are not passed on; the detail screen opens with an
        // empty bundle.
        Bundle bundle = new Bundle();
        gotoActivity(NewGoodsDetailActivity.class, bundle);
    }
}
