/*
 * Lists the user's after-sale and refund orders in a pull-to-refresh, load-more list. Refresh sets
 * page back to 1 and the reply replaces the adapter data; load-more raises page and the reply is
 * appended. Row actions come from FragmentOrderAdapter through two callbacks.
 * onRecyclerItemMultiClick handles order-level codes: open the detail, confirm receipt, review,
 * delete and pay. onRecyclerItemClick handles taps on goods rows, review requests and refund
 * requests. Confirm, delete and refund call onRefresh after a successful reply, so the list
 * reloads from page 1.
 */
package com.example.petsupplies.petsupplies.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.FragmentOrderAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.OrderListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class AfterSaleActivity extends PsBaseActivity implements XRecyclerView.LoadingListener, RecyclerItemMultiClickListener, BasePre.XCallBack, RecyclerItemClickListener {

    XRecyclerView xRecyclerView;
    FragmentOrderAdapter adapter;
    PSPre pre;
    /**
     * Page to request next. The value 1 tells onXResponse to replace the list rather than extend
     * it.
     */
    int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void initView() {
        pre = new PSPre();
        setTitletv("退款/售后");

        // The activity is passed as both of the adapter's callbacks, so row taps arrive in the two
        // click methods below.
        adapter = new FragmentOrderAdapter(this, this);
        xRecyclerView = (XRecyclerView) findViewById(R.id.xrecyclerview);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.setAdapter(adapter);

        xRecyclerView.setLoadingListener(this);

    }

    @Override
    public void initData() {

        // The first load shows no progress dialog, unlike refresh and load-more, but the callbacks
        // still call dismissDialog.
        getOrderList();

    }

    /**
     * 加载数据
     */
    public void getOrderList() {
        // Each call fetches one page for the current page value and passes the fixed string "6" on
        // unchanged. The reply arrives in onXResponse or onXFailed.
        pre.getMyOrderList(page, "6", this);
    }

    @Override
    public void onXResponse(String result) {
        // A null or unsuccessful bean leaves the list as it was.
        OrderListBean listBean = JSONUtils.readValue(result, OrderListBean.class);
        if (listBean != null && listBean.isSuccess()) {
            if (page == 1)
                adapter.setListData(listBean);
            else
                adapter.addListData(listBean);
        }
        // Both indicators are stopped whichever one was running, so one callback serves both
        // refresh and load-more.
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
        page++;
        showDialog();
        getOrderList();
    }

    @Override
    public void onRecyclerItemMultiClick(int position, int id, Object... objects) {
        switch (id) {
            // The cases are the action codes FragmentOrderAdapter passes for each order row.
            case FragmentOrderAdapter.NORMAL:
                //item
                Bundle bd = new Bundle();
                // The detail screen gets the order number under "id" and its status string under
                // "state".
                bd.putString("id", adapter.getItemByPosition(position).getOrder_no());
                bd.putString("state", adapter.getItemByPosition(position).getStatus());
                gotoActivity(OrderDetailActivity.class, bd);
                break;
            case FragmentOrderAdapter.CONFIRM:
                //确认收货
                showDialog();
                // On success the list reloads from page 1, so the order shows its new status. A
                // failed reply shows the server's message, and an unparsable one shows nothing.
                pre.makeOrderGetted(adapter.getItemByPosition(position).getOrder_no(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        if (baseBean != null && baseBean.isSuccess())
                            onRefresh();
                        else if (baseBean != null)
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
                //评论
                Bundle pjb = new Bundle();
                // Only the first goods line of the order is used.
                pjb.putString("order_id", adapter.getItemByPosition(position).getOrder_list().get(0).getOrder_id());
                // The goods logo path is appended to the server host to form the full image
                // address.
                pjb.putString("logo", "http://203.0.113.10" + adapter.getItemByPosition(position).getOrder_list().get(0).getGoods_logo());
                pjb.putString("goodid", adapter.getItemByPosition(position).getOrder_list().get(0).getGoods_id() + "");
                gotoActivity(PinglunActivity.class, pjb);
                break;
            case FragmentOrderAdapter.CANCEL:

                //删除
                showDialog();
                // Same reply handling as confirm receipt: reload on success, the server's message
                // otherwise.
                pre.makeOrderDelete(adapter.getItemByPosition(position).getOrder_no(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        if (baseBean != null && baseBean.isSuccess())
                            onRefresh();
                        else if (baseBean != null)
                            showToast(baseBean.getMsg());
                        dismissDialog();
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
            case FragmentOrderAdapter.TOPAY:
                Bundle bundle = new Bundle();
                // The payment screen gets the order number and the pay price as a double.
                bundle.putString("ordersn", adapter.getItemByPosition(position).getOrder_no());
                bundle.putDouble("price", adapter.getItemByPosition(position).getPay_price());
                gotoActivity(ReChargeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        // A tap on a goods row carries nothing and opens its order, as a tap on the order does.
        // Otherwise objects carries the action code and order id first; for code 1 the goods logo
        // and goods id follow at indices 2 and 3.
        if (objects.length == 0) {
            // The call gives an empty varargs array, which the NORMAL case does not read.
            onRecyclerItemMultiClick(position, FragmentOrderAdapter.NORMAL);
            return;
        }
        // objects[0] must be an Integer and objects[1] a String, or these casts throw
        // ClassCastException.
        int code = (int) objects[0];
        String order_id = (String) objects[1];
        if (code == 1) {
            String goods_logo = (String) objects[2];
            String id = (String) objects[3];
            Bundle pjb = new Bundle();
            pjb.putString("order_id", order_id);
            pjb.putString("logo", "http://203.0.113.10" + goods_logo);
            pjb.putString("goodid", id);
            // 1200 is the review request code OrderDetailActivity also uses; this screen reads no
            // result.
            gotoActivityPhotoForResult(PinglunActivity.class, pjb, 1200);
        } else {
            //申请退款
            showDialog();
            // Any code other than 1 is a refund request for order_id.
            pre.tuikuan(order_id, new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    // The dialog is hidden before parsing, so even an unparsable reply clears it.
                    // Success shows a toast and reloads from page 1.
                    dismissDialog();
                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                    if (baseBean != null && baseBean.isSuccess()) {
                        showToast("退款已申请，请等待商家确认");
                        onRefresh();
                    } else if (baseBean != null)
                        showToast(baseBean.getMsg());

                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        }
    }
}
