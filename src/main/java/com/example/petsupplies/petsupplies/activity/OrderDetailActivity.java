/*
 * Shows one order and the actions allowed on it. initView reads the order number and a state code
 * from the activity's start data, and initData builds the goods list before calling getOrderInfo.
 * The activity is its own callback for that request: onXResponse parses an OrderInfoBean and calls
 * updateUi. updateUi fills the text views, uses the state code to choose the status label and
 * buttons, and starts a tracking lookup when the order has logistics data. Taps and list-item
 * clicks send confirm, cancel or refund requests through the same PSPre instance, or open other
 * screens. Several of these reload the order through getOrderInfo, and the click handlers read
 * infoBean, which is filled by the first successful load.
 */
package com.example.petsupplies.petsupplies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.GoodsListAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.KuaidiBean;
import com.example.petsupplies.petsupplies.bean.OrderInfoBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.FullyLinearLayoutManager;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

import java.util.List;

/**
 * Requests other than the order lookup use anonymous XCallBack instances, so this class's own
 * onXResponse and onXFailed handle only getOrderInfo results.
 */
public class OrderDetailActivity extends PsBaseActivity implements View.OnClickListener, BasePre.XCallBack, RecyclerItemClickListener {
    GoodsListAdapter adapter;
    /**
     * Read from the "id" extra and sent as the key for each order lookup.
     */
    String orderNo;
    /**
     * Drives the status switch in updateUi. It comes from the "state" extra rather than from the
     * server response and is set to "4" locally after a successful receipt confirmation.
     */
    String state;
    PSPre pre;
    /**
     * Holds the last parsed order response. onXResponse replaces it on every load, even when
     * parsing fails or the response is unsuccessful.
     */
    OrderInfoBean infoBean;
    KuaidiBean kuaidiBean;
    @Bind(R.id.reclerview)
    RecyclerView reclerview;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_phone)
    TextView tvPhone;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @Bind(R.id.tv_ordersn)
    TextView tvOrdersn;
    @Bind(R.id.tv_ordertime)
    TextView tvOrdertime;
    @Bind(R.id.tv_paytime)
    TextView tvPaytime;
    @Bind(R.id.tv_wuliu)
    TextView tv_wuliu;
    @Bind(R.id.tv_sendtime)
    TextView tv_sendtime;
    @Bind(R.id.tv_confirm)
    TextView tvConfirm;
    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_topay)
    TextView tvTopay;
    @Bind(R.id.tv_state)
    TextView tv_state;
    @Bind(R.id.ll_wuliuinfo_container)
    View ll_wuliuinfo_container;
    @Bind(R.id.view_50)
    View view_50;
    @Bind(R.id.tv_wuliu_msg)
    TextView tv_wuliu_msg;
    @Bind(R.id.tv_wuliu_time)
    TextView tv_wuliu_time;


    @Override
    public int setLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initView() {
        setTitletv("订单详情");
        // Bundle.getString returns null for a missing key, so both fields depend on the caller
        // supplying "id" and "state".
        orderNo = getActivityData().getString("id");
        state = getActivityData().getString("state");
        // A single PSPre serves all requests from this screen.
        pre = new PSPre();
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The logistics row is not a bound field, so it is looked up here and shares this onClick.
        findViewById(R.id.rl_wuliu_info).setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvTopay.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The adapter must be attached before getOrderInfo because updateUi pushes the goods list
        // into it.
        adapter = new GoodsListAdapter(this);
        reclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        reclerview.setAdapter(adapter);
        getOrderInfo();
    }

    public void getOrderInfo() {
        // The dialog is dismissed in onXResponse, or in onXFailed with a network error message.
        showDialog();
        pre.getOrderInfo(orderNo, this);
    }


    public void updateUi() {
        // The adapter's goods list is replaced on each update, so a reload after a refund or
        // review shows fresh items.
        adapter.setListData(infoBean.getResult().getGoods());
        List<OrderInfoBean.ResultBean.AddressBean> address = infoBean.getResult().getAddress();
        // Only the first address entry is shown. With a null or empty list, the name, phone and
        // address views keep their earlier text.
        if (address != null && address.size() > 0) {
            tvName.setText(infoBean.getResult().getAddress().get(0).getUser_name());
            tvPhone.setText(infoBean.getResult().getAddress().get(0).getUser_phone());
            // The two address parts are joined with no separator.
            tvAddress.setText(infoBean.getResult().getAddress().get(0).getUser_address()+infoBean.getResult().getAddress().get(0).getUser_add());
        }
        // Concatenating with an empty string turns the numeric price into text; a price of 25.0 is
        // shown as "25.0".
        tvGoodsPrice.setText(""+infoBean.getResult().getOrder().getPay_price());
        tvOrdersn.setText(infoBean.getResult().getOrder().getOrder_no());
        tvOrdertime.setText(infoBean.getResult().getOrder().getTime());
        tvPaytime.setText(infoBean.getResult().getOrder().getTimea());
        tv_wuliu.setText(infoBean.getResult().getOrder().getPay_no());
        tv_sendtime.setText(infoBean.getResult().getOrder().getTimeb());


        // Cancel and pay are both shown only for "1", pay alone only for "10", and confirm only
        // for "3"; every other listed code hides all three. A code not listed here leaves the
        // label and buttons as they were.
        switch (state){
            case "":
                tv_state.setText("已完成");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case "0":
                tv_state.setText("无效订单");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case "1":
                tv_state.setText("等待付款");
                tvCancel.setVisibility(View.VISIBLE);
                tvTopay.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case "2":
                tv_state.setText("买家已付款");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case "4":
                tv_state.setText("已签收");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case "3":
                tv_state.setText("卖家已发货 运输中...");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.VISIBLE);
                break;
            case "5":
                tv_state.setText("交易成功");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;
            case "7":
                tv_state.setText("交易成功");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;

            case "6":
                tv_state.setText("已退货/退款");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;

            case "8":
                tv_state.setText("已申请退款");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;

            case "9":
                tv_state.setText("申请退款失败");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                break;



            case "10":
                tv_state.setText("待付款");
                tvCancel.setVisibility(View.GONE);
                tvTopay.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.GONE);
                break;
        }
        // The tracking block needs both a tracking number and a carrier title. It is made visible
        // before the request, so it shows until the response arrives.
        String logistics = infoBean.getResult().getOrder().getLogistics();
        String express_title = infoBean.getResult().getOrder().getExpress_title();
        if (!TextUtils.isEmpty(logistics)&&!TextUtils.isEmpty(express_title)) {
            ll_wuliuinfo_container.setVisibility(View.VISIBLE);
            view_50.setVisibility(View.VISIBLE);
            pre.getWuliu(logistics, express_title, new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    kuaidiBean = JSONUtils.readValue(result, KuaidiBean.class);
                    // Only a status of "0" counts as a usable tracking result. Any other status,
                    // or an unparsable body, hides the block again and shows the server's message
                    // when one was parsed.
                    if (kuaidiBean!=null&& kuaidiBean.getStatus()!=null&&kuaidiBean.getStatus().equals("0")){
                    List<KuaidiBean.ResultBean.ListBean> list = kuaidiBean.getResult().getList();
                    int size = list.size();
                    // The last list entry is taken as the one to show; an empty list shows none.
                    if (size > 0) {
                    KuaidiBean.ResultBean.ListBean listBean = list.get(size - 1);
                    tv_wuliu_msg.setText(listBean.getStatus());
                    tv_wuliu_time.setText(listBean.getTime());
                    }
                    }else {
                        if (kuaidiBean != null) {
                            showToast(kuaidiBean.getMsg());
                        }
                        ll_wuliuinfo_container.setVisibility(View.GONE);
                        view_50.setVisibility(View.GONE);
                    }
                }

                // On a network failure nothing is changed, so the block stays visible with
                // whatever text it already had.
                @Override
                public void onXFailed() {

                }
            });

        }else {
            ll_wuliuinfo_container.setVisibility(View.GONE);
            view_50.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Every branch reads infoBean, so these actions depend on a successful load having
        // happened first.
        switch (view.getId()) {
            case R.id.tv_confirm:
                showDialog();
                // Confirms receipt by order number. On success the local state becomes "4" and the
                // order reloads, so updateUi shows the signed-for label with all buttons hidden.
                pre.makeOrderGetted(infoBean.getResult().getOrder().getOrder_no(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        dismissDialog();
                        if (baseBean != null && baseBean.isSuccess()) {
                            // 4：已签收
                            state = "4";
                            getOrderInfo();
                        } else if (baseBean != null) {
                            showToast(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;

            case R.id.tv_cancel:
                showDialog();
                // Cancels by order number. Any response closes the screen, including a failure
                // after its message is shown; only a network failure leaves the screen open.
                pre.makeOrderDelete(infoBean.getResult().getOrder().getOrder_no(), new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        if (baseBean != null && !baseBean.isSuccess()) {
                            showToast(baseBean.getMsg());
                        }
                        dismissDialog();
                        finish();
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.tv_topay:
                Bundle bundle = new Bundle();
                // ReChargeActivity receives the order number and the price as a double under the
                // keys "ordersn" and "price".
                bundle.putString("ordersn", infoBean.getResult().getOrder().getOrder_no());
                bundle.putDouble("price", infoBean.getResult().getOrder().getPay_price());
                gotoActivity(ReChargeActivity.class, bundle);
                break;
            case R.id.rl_wuliu_info:
                Bundle wuliu = new Bundle();
                // The detail screen gets the same two values that updateUi uses to decide whether
                // to query tracking.
                wuliu.putString("logistics", infoBean.getResult().getOrder().getLogistics());
                wuliu.putString("express_title", infoBean.getResult().getOrder().getExpress_title());
                gotoActivity(WuliuInfoActivity.class, wuliu);
                break;

        }
    }

    /**
     * Handles only the getOrderInfo request. An unsuccessful or unparsable response dismisses the
     * dialog with no message and leaves the screen unchanged.
     */
    @Override
    public void onXResponse(String result) {
        infoBean = JSONUtils.readValue(result, OrderInfoBean.class);
        if (infoBean != null && infoBean.isSuccess()) {
            updateUi();
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
        showToast("网络错误");
    }

    @Override
    public void onRecyclerItemClick(int position, Object... obj) {

        // The first extra argument selects the action: 1 opens the review screen for the clicked
        // item, and any other value asks for a refund of that item's order.
        if ((Integer) obj[0] == 1) {
            //评价
            Bundle pjb = new Bundle();
            pjb.putString("order_id", adapter.getItemByPosition(position).getOrder_id());
            // The goods logo path is appended to a fixed server base to form the full image
            // address passed to the review screen.
            pjb.putString("logo", "http://203.0.113.10" + adapter.getItemByPosition(position).getGoods_logo());
            pjb.putString("goodid", adapter.getItemByPosition(position).getId() + "");
            // Request code 1200 is the one onActivityResult checks before reloading the order.
            gotoActivityPhotoForResult(PinglunActivity.class, pjb,1200);
        } else {
            showDialog();
            // The refund is requested with the clicked item's order id, not with orderNo. On
            // success the order is reloaded so the new item data appears.
            pre.tuikuan(adapter.getItemByPosition(position).getOrder_id(), new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    dismissDialog();
                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                    if (baseBean != null && baseBean.isSuccess()) {
                        showToast("退款已申请，请等待商家确认");
                        getOrderInfo();
                    }else if (baseBean != null) {
                        showToast(baseBean.getMsg());
                    }
                }

                @Override
                public void onXFailed() {
                    dismissDialog();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the review screen returns RESULT_OK for request 1200; a cancelled
        // review leaves the data as it is.
        if (requestCode == 1200 && resultCode == RESULT_OK){
            getOrderInfo();
        }
    }
}
