/*
 * Lists the user's orders one page at a time, filtered by a status code passed in the fragment
 * arguments, and sends row actions to the detail, review, payment, cancel and confirm-receipt
 * flows. initView must run before initData, because it creates pre, reads state and attaches the
 * adapter that getOrderList and onXResponse rely on. onRefresh resets page to 1 and fetches again,
 * and onXResponse replaces the adapter data on page 1 and appends it on later pages. Cancel and
 * confirm post to the server with their own callbacks and, on success, call onRefresh so the list
 * reloads from page 1.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.activity.OrderDetailActivity;
import com.example.petsupplies.petsupplies.activity.PinglunActivity;
import com.example.petsupplies.petsupplies.activity.ReChargeActivity;
import com.example.petsupplies.petsupplies.adapter.FragmentOrderAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.OrderListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class OrderFragment extends PsBaseFragment implements XRecyclerView.LoadingListener, RecyclerItemMultiClickListener, BasePre.XCallBack, RecyclerItemClickListener {

    public static final String ORDER_ALL = "";
    public static final String ORDER_NULL = "0";
    public static final String ORDER_NOPAY = "1";
    public static final String ORDER_NOSEND = "2";
    public static final String ORDER_SENDED = "3";
    public static final String ORDER_NOPL = "4";
    public static final String ORDER_FINISH = "5";
    public static final String ORDER_BACK = "6";//退货
    public static final String BACK_APPLY = "8";
    public static final String BACK_FAIL = "9";
    public static final String ORDER_PLED = "7";//已评论
    public static final String ORDER_YS = "10";

    XRecyclerView xRecyclerView;
    /**
     * 1-based page number sent with every list request; onRefresh sets it back to 1 and onLoadMore
     * raises it before fetching.
     */
    int page = 1;
    FragmentOrderAdapter adapter;
    /**
     * Status filter read from the "flag" argument in initView and passed unchanged to every list
     * request.
     */
    private String state;
    PSPre pre;

    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(View view) {
        pre = new PSPre();
        xRecyclerView = (XRecyclerView) findView(R.id.xrecyclerview);
        // Load-more is turned off on the view, so pull-to-refresh is the gesture this list offers.
        xRecyclerView.setLoadingMoreEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xRecyclerView.setLayoutManager(manager);
        // The fragment must be created with an arguments Bundle, because getArguments() returns
        // null otherwise and this line would throw.
        state = getArguments().getString("flag");
        // This fragment is passed for both listener parameters, since it implements both click
        // interfaces.
        adapter = new FragmentOrderAdapter(this, this);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(this);
    }

    @Override
    public void initData(View view) {
        // The first load uses page 1 and shows no dialog.
        getOrderList();
    }

    public void getOrderList() {
        pre.getMyOrderList(page, state, this);
    }

    @Override
    public void onXResponse(String result) {
        OrderListBean listBean = JSONUtils.readValue(result, OrderListBean.class);

        // A null or unsuccessful bean leaves the adapter data as it was, but the refresh
        // indicators and dialog below are still cleared.
        if (listBean != null && listBean.isSuccess()) {
            // On page 1 the data is replaced, for example after onRefresh; on page 2 and later,
            // set by onLoadMore, it is appended.
            if (page == 1)
                adapter.setListData(listBean);
            else
                adapter.addListData(listBean);
        }
        // Both indicators are stopped because the response does not record which gesture started
        // the request.
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        dismissDialog();

    }

    @Override
    public void onXFailed() {
        xRecyclerView.loadMoreComplete();
        xRecyclerView.refreshComplete();
        dismissDialog();
    }

    @Override
    public void onRefresh() {
        page = 1;
        showDialog();
        getOrderList();

    }

    @Override
    public void onLoadMore() {
        // For example, page goes from 1 to 2, so onXResponse appends the result to the list.
        page++;
        showDialog();
        getOrderList();
    }

    @Override
    public void onRecyclerItemMultiClick(int position, int id, Object... objects) {

        // The id is one of the adapter's action constants and picks which flow runs for the row at
        // position.
        switch (id) {
            case FragmentOrderAdapter.NORMAL:
                Bundle bd = new Bundle();
                // The detail screen receives the order number under "id" and the status under
                // "state".
                bd.putString("id", adapter.getItemByPosition(position).getOrder_no());
                bd.putString("state", adapter.getItemByPosition(position).getStatus());
                gotoActivity(OrderDetailActivity.class, bd);
                break;
            case FragmentOrderAdapter.CANCEL:
                showDialog();
                // If the server reports success, onRefresh reloads page 1. Otherwise, when a bean
                // was parsed, the server message is shown as a toast.
                pre.makeOrderDelete(adapter.getItemByPosition(position).getOrder_no(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        if (baseBean != null && baseBean.isSuccess()) {
                            onRefresh();
                        } else if (baseBean != null)
                            showToast(baseBean.getMsg());
                        dismissDialog();
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
            case FragmentOrderAdapter.PINGJIA:
                Bundle pjb = new Bundle();
                // Only the first goods entry of the order is passed to the review screen, so
                // order_list must hold at least one item. The logo path is prefixed with the
                // server host.
                pjb.putString("order_id", adapter.getItemByPosition(position).getOrder_list().get(0).getOrder_id());
                pjb.putString("logo", "http://203.0.113.10"+adapter.getItemByPosition(position).getOrder_list().get(0).getGoods_logo());
                pjb.putString("goodid", adapter.getItemByPosition(position).getOrder_list().get(0).getGoods_id()+"");
                gotoActivity(PinglunActivity.class, pjb);
                break;
            case FragmentOrderAdapter.TOPAY:
                Bundle bundle = new Bundle();
                // The payment screen gets the order number and the pay price as a double.
                bundle.putString("ordersn", adapter.getItemByPosition(position).getOrder_no());
                bundle.putDouble("price", adapter.getItemByPosition(position).getPay_price());
                gotoActivity(ReChargeActivity.class,bundle);
                break;

            case FragmentOrderAdapter.CONFIRM:
                showDialog();
                // Confirm-receipt follows the cancel pattern: success reloads page 1, and an
                // unsuccessful bean shows its message.
                pre.makeOrderGetted(adapter.getItemByPosition(position).getOrder_no(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        if (baseBean != null && baseBean.isSuccess()) {
                            onRefresh();
                        } else if (baseBean != null)
                            showToast(baseBean.getMsg());
                        dismissDialog();
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // A plain row tap opens the same detail screen as the NORMAL action, with the same two
        // extras.
        Bundle bd = new Bundle();
        bd.putString("id", adapter.getItemByPosition(position).getOrder_no());
        bd.putString("state", adapter.getItemByPosition(position).getStatus());
        gotoActivity(OrderDetailActivity.class, bd);
    }
}
