/*
 * Loads the list with the argument "1" on start and on every pull, and the shared onXResponse
 * replaces the adapter's data only for a parsed, successful result. A delete tap stores its
 * position in current and sends the delete request with its own callback. The row is removed only
 * after the server reports success. A normal tap opens NewGoodsDetailActivity in TAG_NORMAL mode
 * with the item's id. Both list loads and deletes show the loading dialog and dismiss it on both
 * the success and failure paths.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MyColectAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyColectListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Favourites list: refresh only, no paging; item callbacks use type DELETE to remove and NORMARL
 * to open details.
 */
public class MyColectActivity extends PsBaseActivity implements RecyclerItemMultiClickListener, BasePre.XCallBack {

    @Bind(R.id.xrecyclerview)
    XRecyclerView xRecyclerView;
    PSPre pre;
    MyColectAdapter adapter;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_colect;
    }

    @Override
    public void initView() {
        setTitletv("我的收藏");
        pre=new PSPre();

        LinearLayoutManager manager=new LinearLayoutManager(this);
        xRecyclerView.setLayoutManager(manager);
        adapter=new MyColectAdapter(this);
        xRecyclerView.setAdapter(adapter);
        // With load-more disabled, only pull-to-refresh triggers a reload, through getMyColect.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getMyColect();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }

    @Override
    public void initData() {
        getMyColect();
    }

    //请求收藏列表
    public void getMyColect(){
        showDialog();
        // The list is always requested with the string "1"; no other value is sent from this
        // screen.
        pre.getMyColectList("1",this);
    }

    //recyclerview的item点击事件回调
    int current;
    @Override
    public void onRecyclerItemMultiClick(int position, int type, Object... objs) {
        switch (type){
            case MyColectAdapter.DELETE:
                //取消收藏
                 current=position;
                showDialog();
                // Sends the item's id as a string. The row stays in the list until the server
                // answers.
                pre.deletecolectGoods(""+adapter.getItemByPosition(position).getId(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String s) {
                        BaseBean msgBean= JSONUtils.readValue(s,BaseBean.class);
                        // Only a parsed, successful answer removes the row at current. A failed
                        // answer shows the server's msg, an unparsable one shows nothing, and the
                        // dialog is dismissed in every case.
                        if (msgBean != null && msgBean.isSuccess()){
                            adapter.removeItem(current);
                            showToast("取消收藏成功");
                        } else if (msgBean != null)
                            showToast(msgBean.getMsg());
                        dismissDialog();

                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();

                    }
                });


                break;

            case MyColectAdapter.NORMARL:
                //查看商品详情
                Bundle bundle=new Bundle();
                bundle.putInt("goodsid",adapter.getItemByPosition(position).getId());
                bundle.putInt("flag",NewGoodsDetailActivity.TAG_NORMAL);
                gotoActivity(NewGoodsDetailActivity.class,bundle);
                break;
        }
    }

    @Override
    public void onXResponse(String s) {
        MyColectListBean listBean=JSONUtils.readValue(s,MyColectListBean.class);
        // A null or unsuccessful list leaves the adapter's data as it was.
        if (listBean!=null && listBean.isSuccess()){
            adapter.setListData(listBean);
        }
        dismissDialog();
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
    }
}
