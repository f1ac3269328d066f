/*
 * Shows a vertical list of system messages fetched through PSPre, with pull-to-refresh and no
 * paging. initView creates the presenter, then initData builds the list and calls getData, which
 * shows a dialog and requests the messages with this activity as the callback. Either callback
 * closes the dialog and ends the refresh indicator. A response whose bean reports success replaces
 * the adapter's data. Tapping an item opens MsgInfoActivity with that item's id under "msgid".
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.SystemMsgAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.SystemMsgBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SystemMsgActivity extends PsBaseActivity implements BasePre.XCallBack, RecyclerItemClickListener {

    @Override
    public int setLayoutId() {
        return R.layout.activity_system_msg;
    }
    private XRecyclerView xrecyclerview;
    private SystemMsgAdapter adapter;
    PSPre psPre;
    @Override
    public void initView() {
        setTitletv("系统消息");
        psPre=new PSPre();
    }

    @Override
    public void initData() {
        initXRecycler();
        getData();
    }

    public void getData() {
        showDialog();
        psPre.getSysMsg(this);
    }

    public void initXRecycler() {
        // This must run before getData, because both callbacks call refreshComplete on this view.
        xrecyclerview= (XRecyclerView) findViewById(R.id.xrecyclerview);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(manager);
        adapter=new SystemMsgAdapter(this);
        xrecyclerview.setAdapter(adapter);
        // Loading more is off, so onLoadMore below only clears its indicator if it is ever
        // triggered.
        xrecyclerview.setLoadingMoreEnabled(false);
        xrecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getData();
            }

            @Override
            public void onLoadMore() {
                xrecyclerview.loadMoreComplete();
            }
        });
    }

    @Override
    public void onXResponse(String result) {
        // When the bean does not report success, the list keeps its old rows, but the dialog and
        // refresh indicator are still closed below.
        SystemMsgBean msgBean= JSONUtils.readValue(result, SystemMsgBean.class);
        if(msgBean.isSuccess()){
            adapter.setData(msgBean);
        }
        dismissDialog();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        Bundle bundle=new Bundle();
        // The adapter maps the tapped position to the message id that is passed on.
        bundle.putInt("msgid",adapter.getItemAId(position));
        gotoActivity(MsgInfoActivity.class,bundle);
    }
}
