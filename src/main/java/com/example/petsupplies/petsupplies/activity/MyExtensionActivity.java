/*
 * Shows a paged XRecyclerView list fed by PSPre.getMyTuiguangList. initView builds the presenter,
 * the layout manager and MyExtensionAdapter, and initData requests the current page. The
 * pull-to-refresh and load-more callbacks reset or advance page before requesting again. Results
 * arrive through success, matched by request URL: page 1 replaces the adapter's data and later
 * pages append to it. Both success and onFaild close the dialog and end any refresh or load-more
 * animation.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v7.widget.LinearLayoutManager;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MyExtensionAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyTuiguangListBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyExtensionActivity extends PsBaseActivity {


    @Bind(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 on refresh and is
     * incremented on load more, and success reads it again to choose between replacing and
     * appending.
     */
    int page = 1;
    MyExtensionAdapter adapter;
    PSPre pre;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_extension;
    }

    @Override
    public void initView() {
        setTitletv("我的推广会员");
        pre = new PSPre(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        xrecyclerview.setLayoutManager(manager);
        adapter = new MyExtensionAdapter();
        xrecyclerview.setAdapter(adapter);


    }

    @Override
    protected void addListener() {
        super.addListener();
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMyTuiguang();
            }

            @Override
            public void onLoadMore() {
                page++;
                getMyTuiguang();
            }
        });
    }

    @Override
    public void initData() {


        getMyTuiguang();

    }

    public void getMyTuiguang() {
        showDialog();
        pre.getMyTuiguangList(page);
    }

    @Override
    public void success(Object obj, String callBackCode) {
        super.success(obj, callBackCode);
        switch (callBackCode) {
            case "http://203.0.113.10/pet/index.php/member/trade/getMyIncomeList":
                MyTuiguangListBean myTuiguangListBean = (MyTuiguangListBean) obj;
                // A null bean, or one that reports failure, leaves the list unchanged, though the
                // dialog and loading states are still cleared below.
                if (myTuiguangListBean != null && myTuiguangListBean.isSuccess()) {
                    if (page == 1) {
                        adapter.setListData(myTuiguangListBean);
                    } else {
                        adapter.addListData(myTuiguangListBean);
                    }
                }


                break;
            default:
                break;

        }
        dismissDialog();
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void onFaild(String callBackCode, boolean isOnCancelled, Throwable ex) {
        super.onFaild(callBackCode, isOnCancelled, ex);
        dismissDialog();
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }
}
