/*
 * Runs order confirmation. initData reads the launch extras, rejects an incomplete set with a
 * dialog whose button closes the screen, then sets up the goods list and asks psPre for the order
 * data. onXResponse parses that data into goods, address, coupons and delivery methods and sums
 * goodsprice, jifen and postfee, which setGoodsPrice shows. Choosing a coupon, a delivery method
 * or an address (returned under request 1003) updates couponfee and couponId, peisongPosition or
 * orderdelivery. onBtnClick checks these and sends them with the total to confirmOrder, then opens
 * the payment or result screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MakeOrderAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.petsupplies.bean.CouponaBean;
import com.example.petsupplies.petsupplies.bean.MakeOrder1stBean;
import com.example.petsupplies.petsupplies.bean.OrderGoodsListBean;
import com.example.petsupplies.petsupplies.bean.SubmitBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.utils.FullyLinearLayoutManager;
import com.example.petsupplies.petsupplies.view.PopUseCoupon;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.AlertDialogUtils;
import com.dalvirex.baseproject.utils.JSONUtils;

import java.util.List;

/**
 * Order confirmation screen. It loads the goods, addresses, coupons and delivery methods for the
 * order, totals the price, and submits the order. When state is NewGoodsDetailActivity.TAG_JIFEN
 * it runs as an exchange paid in jifen instead of money.
 */
public class MakeShopOrderActivity extends PsBaseActivity implements View.OnClickListener, BasePre.XCallBack, RecyclerItemClickListener, AdapterView.OnItemClickListener {

    /**
     * The binder fills these view fields when binding and nulls them on unbind, so they are only
     * valid between those two calls.
     */
    @Bind(R.id.tv_adress_name)
    TextView tvAdressName;
    @Bind(R.id.tv_adress_phone)
    TextView tvAdressPhone;
    @Bind(R.id.tv_adress_isdefault)
    TextView tvAdressIsdefault;
    @Bind(R.id.tv_adress_location)
    TextView tvAdressLocation;
    @Bind(R.id.tv_peisong)
    TextView tvPeisong;
    @Bind(R.id.ll_peisong)
    LinearLayout llPeisong;
    @Bind(R.id.tv_totalprice)
    TextView tvTotalprice;
    @Bind(R.id.reclerview)
    RecyclerView reclerview;
    @Bind(R.id.ll_has_address)
    View ll_has_address;
    @Bind(R.id.tv_no_address)
    View tv_no_address;
    @Bind(R.id.tv_has_select_coupon)
    TextView tv_has_select_coupon;
    @Bind(R.id.tv_coupon_name)
    TextView tv_coupon_name;
    @Bind(R.id.tv_jifen)
    TextView tv_jifen;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_post_fee)
    TextView tv_post_fee;
    @Bind(R.id.tv_coupon_fee)
    TextView tv_coupon_fee;
    @Bind(R.id.tv_price_finaly)
    TextView tv_price_finaly;
    @Bind(R.id.tv_payorder)
    TextView tv_payorder;

    MakeOrderAdapter adapter;
    MakeOrder1stBean makeOrder1stBean;
    /**
     * The address the order ships to: the first address in the response, or the one picked in
     * MyLocationActivity. While it is null, the pay button only prompts for an address.
     */
    AddressBean orderdelivery;
    List<CouponaBean> coupona;
    List<MakeOrder1stBean.DistributionBean> distribution;
    PopUseCoupon popUseCoupon;
    /**
     * The launch extras are copied into these fields in initData. The price field is read as a
     * jifen cost when state is TAG_JIFEN and as a display price otherwise.
     */
    String ids, price, flag, goodsid, listid;
    String[] methods;
    /**
     * Index into distribution of the chosen delivery method. It stays -1 until the user picks one,
     * which blocks submission.
     */
    int peisongPosition = -1;
    /**
     * postfee and goodsprice start at zero and are accumulated with += over the goods in
     * onXResponse.
     */
    double postfee = 0;
    double goodsprice = 0;
    /**
     * Value of the chosen coupon, subtracted from the money total. It is 0 while no coupon is
     * chosen.
     */
    double couponfee = 0;
    /**
     * Holds the jifen earned by the goods in normal mode and the user's balance in exchange mode;
     * setGoodsPrice decides which.
     */
    int jifen = 0;
    /**
     * Id of the chosen coupon, sent as a string to confirmOrder. It is sent as "0" when none was
     * picked.
     */
    int couponId = 0;

    PSPre pre;
    /**
     * psPre, built without arguments, makes both requests in this class, and each call is given
     * its own callback.
     */
    PSPre psPre;
    /**
     * num keeps -1 when the extras carry no quantity. Any other value overrides the quantity of
     * the first goods item.
     */
    int state, num=-1;
    /**
     * Chooses market_price over selling_price for the goods total and is passed on to the list
     * adapter.
     */
    boolean isMarket;

    @Override
    public int setLayoutId() {
        return R.layout.activity_make_shop_order;
    }

    @Override
    public void initView() {
        pre = new PSPre(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        psPre = new PSPre();
        llPeisong.setOnClickListener(this);
        // ll_coupon is not bound by the binder, so it is looked up here and routed to onClick
        // together with ll_peisong.
        findViewById(R.id.ll_coupon).setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitletv("确认订单");
        ids = getActivityData().getString("ids");
        price = getActivityData().getString("price");
        flag = getActivityData().getString("flag");
        goodsid = getActivityData().getString("goodsid");
        listid = getActivityData().getString("listid");
        state = getActivityData().getInt("state");
        num = getActivityData().getInt("num",-1);
        isMarket=getActivityData().getBoolean("isMarket");
        // flag must be present. Flag "2" needs ids, and flag "1" needs both goodsid and listid;
        // any other flag passes unchecked. Example: flag "1" with goodsid set but listid empty
        // shows the dialog and stops before any request.
        if (TextUtils.isEmpty(flag) || (flag.equals("2") && TextUtils.isEmpty(ids)) || (flag.equals("1") && TextUtils.isEmpty(goodsid)) || (flag.equals("1") && TextUtils.isEmpty(listid))) {
            AlertDialogUtils.showDialog("提醒", "传值错误", "退出", this, new AlertDialogUtils.DialogListener() {
                @Override
                public void Dialogok() {
                    finish();
                }

                @Override
                public void Dialogcancel() {

                }
            });
            // Returning here skips the list setup and the request, so nothing loads behind the
            // dialog.
            return;
        }
        // An exchange uses no coupon, so the coupon row is hidden and the button is relabelled.
        if (state == NewGoodsDetailActivity.TAG_JIFEN) {
            tv_payorder.setText("立即兑换");
            findViewById(R.id.ll_coupon).setVisibility(View.GONE);
        }
        // The adapter must exist before the request goes out, since onXResponse fills it.
        setReclerview();
        getOrderData();
    }

    public void getOrderData() {
        // The progress dialog opened here is closed in onXResponse or onXFailed.
        showDialog();
        psPre.getMakeOrder1st(ids, price, goodsid, listid, this);
    }

    @Override
    public void onXResponse(String result) {
        makeOrder1stBean = JSONUtils.readValue(result, MakeOrder1stBean.class);
        // The quantity override is applied before the adapter and the totals read the goods, so
        // both use it.
        if(num!=-1){
            makeOrder1stBean.getResult().getGoods().get(0).setGoods_shul(num);
        }
        adapter.setListData(makeOrder1stBean.getResult().getGoods(),isMarket);
        // A missing or empty address list lands in the catch and leaves orderdelivery null, and
        // setAddress then shows the no-address hint.
        try {
            orderdelivery = makeOrder1stBean.getResult().getAddress().get(0);
        } catch (Exception e) {

        }
        setAddress();
        coupona = makeOrder1stBean.getResult().getCoupona();
        if (coupona != null && coupona.size() != 0) {
            tv_coupon_name.setText("选择优惠卷");
        } else {
            tv_coupon_name.setText("无可用优惠卷");
        }
        distribution = makeOrder1stBean.getResult().getDistribution();
        // Without delivery methods the order cannot be submitted, so the dialog's button closes
        // the screen. The totals below are still computed while it shows.
        if (distribution == null || distribution.size() == 0) {
            AlertDialogUtils.showDialog("提醒", "获取快递信息失败", "确定", this, new AlertDialogUtils.DialogListener() {
                @Override
                public void Dialogok() {
                    finish();
                }

                @Override
                public void Dialogcancel() {

                }
            });
        }
        List<OrderGoodsListBean> goods = makeOrder1stBean.getResult().getGoods();
        // Example: two goods, one at 12.5 x 2 with postage 5 and one at 30 x 1 with postage 0,
        // give goodsprice 55.0 and postfee 5.0. Postage and jifen are added once per item, not per
        // unit.
        for (int i = 0; i < goods.size(); i++) {
            if(isMarket){
                goodsprice += goods.get(i).getMarket_price()*goods.get(i).getGoods_shul();
            }else {
                goodsprice += goods.get(i).getSelling_price()*goods.get(i).getGoods_shul();
            }
            jifen += goods.get(i).getJifen();
            postfee += goods.get(i).getPostage();
        }
        setGoodsPrice();
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }

    @OnClick({R.id.ll_choseaddress, R.id.tv_payorder})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_choseaddress:
                gotoSelectLocation();
                break;
            case R.id.tv_payorder:
                // The checks run in order: address, then delivery method, then jifen balance or
                // money amount.
                if (orderdelivery == null) {
                    AlertDialogUtils.showDialog("提醒", "请您选择收货地址", "选择收货地址", "取消", this, new AlertDialogUtils.DialogListener() {
                        @Override
                        public void Dialogok() {
                            gotoSelectLocation();
                        }

                        @Override
                        public void Dialogcancel() {

                        }
                    });
                    return;
                }
                if (peisongPosition == -1) {
                    showToast("请选择配送方式");
                    return;
                }
                // Example: goodsprice 55, postfee 5 and couponfee 10 give 50. Unlike the display
                // in setGoodsPrice, this value is not clamped at 0, so a coupon worth more than
                // the order makes it negative and the money path stops below.
                double totalprice = goodsprice + postfee - couponfee;
                if (state == NewGoodsDetailActivity.TAG_JIFEN) {
                    int jifenCost = 0;
                    try {
                        // If price does not parse, jifenCost stays 0 and any balance passes the
                        // check.
                        jifenCost = Integer.parseInt(price);
                    } catch (Exception e) {
                    }
                    // By this point jifen holds the user balance from the "jifen" extra, not the
                    // goods sum, because setGoodsPrice replaced it for TAG_JIFEN.
                    if (jifen < jifenCost) {
                        showToast("您的积分不足以兑换该商品");
                        return;
                    }
                } else {
                    if (totalprice <= 0) {
                        showToast("订单信息出现问题，请重新提交订单");
                        return;
                    }
                }
                showDialog();
                // Every value is sent as a string. The quantity sent is that of the first row
                // only, read back from the adapter.
                psPre.confirmOrder("" + totalprice, ids, "" + orderdelivery.getId(), "" + couponId, "" + distribution.get(peisongPosition).getId(), goodsid,""+adapter.getShulByPosition(0), listid, new XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        SubmitBean baseBean = JSONUtils.readValue(result, SubmitBean.class);
                        dismissDialog();
                        if (baseBean.isSuccess()) {
                            showToast("订单提交成功！");
                            // ReChargeActivity receives the new order number and the unclamped
                            // money total.
                            double payPrice = goodsprice + postfee - couponfee;
                            Bundle bundle = new Bundle();
                            bundle.putString("ordersn", baseBean.getResult().getOrder_no());
                            bundle.putDouble("price", payPrice);
                            gotoActivity(ReChargeActivity.class, bundle);
                            finish();
                        } else {
                            // A status of 201 on a failed response is treated as a completed
                            // exchange, and the screen closes behind the result page.
                            if (baseBean.getStatus() == 201) {
                                showToast("商品兑换成功！请耐心等待发货");
                                Bundle bundle = new Bundle();
                                bundle.putInt("flag", PayResultActivity.DUI_SUC);
                                gotoActivity(PayResultActivity.class, bundle);
                                finish();
                            } else {
                                showToast(baseBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
        }
    }


    /**
     * Request code 1003 is matched in onActivityResult to take the chosen address.
     */
    private void gotoSelectLocation() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select", true);
        bundle.putInt("shop", 1);
        gotoActivityForResult(MyLocationActivity.class, bundle, 1003);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_coupon:
                // The popup is built once and reused. It is given this activity as its listener,
                // so a pick arrives in onItemClick, which closes it.
                if (popUseCoupon == null) {
                    popUseCoupon = new PopUseCoupon(this);
                }
                if (!popUseCoupon.isShowing()) {
                    popUseCoupon.showget(v, coupona, couponId,goodsprice,this);
                }
                break;
            case R.id.ll_peisong:
                // The labels are built once, on the first tap, from the delivery list. A later
                // change to distribution would not be reflected. Without a list (the load failed)
                // the dialog offers nothing.
                if (methods == null && distribution != null) {
                    methods = new String[distribution.size()];
                    for (int i = 0; i < distribution.size(); i++) {
                        methods[i] = distribution.get(i).getExpress_title();
                    }
                }
                AlertDialogUtils.showListDialog("配送方式", this, methods, new AlertDialogUtils.DialogItemListener() {
                    @Override
                    public void dialogItemClick(int i) {
                        // The index lines up with distribution because methods was filled from it
                        // in the same order.
                        peisongPosition = i;
                        tvPeisong.setText(methods[i]);
                    }
                });
                break;
        }
    }


    /**
     * Switches between the address block and the no-address hint. A zt of 1 shows the default tag,
     * and the location line is the two address parts joined with no separator.
     */
    public void setAddress() {
        if (orderdelivery == null) {
            ll_has_address.setVisibility(View.GONE);
            tv_no_address.setVisibility(View.VISIBLE);
        } else {
            ll_has_address.setVisibility(View.VISIBLE);
            tv_no_address.setVisibility(View.GONE);
            tvAdressName.setText(orderdelivery.getUser_name());
            tvAdressPhone.setText(orderdelivery.getUser_phone());
            tvAdressLocation.setText(orderdelivery.getUser_address() + orderdelivery.getUser_add());
            tvAdressIsdefault.setVisibility(orderdelivery.getZt() == 1 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 carries the picked address under "location", and 1004 only closes this screen. Any
        // other result, such as a cancel, keeps the current address.
        if (requestCode == 1003 && resultCode == RESULT_OK) {
            orderdelivery = (AddressBean) data.getSerializableExtra("location");
            setAddress();
        } else if (requestCode == 1004 && resultCode == RESULT_OK) {
            finish();
        }
    }

    public void setGoodsPrice() {
        // In exchange mode the money rows show zero and the price extra is shown as jifen. jifen
        // is also replaced by the balance from the extras, for the check in onBtnClick.
        if (state == NewGoodsDetailActivity.TAG_JIFEN) {
            tv_jifen.setVisibility(View.GONE);
            tv_post_fee.setText("￥ " + 0.0);
            tv_price.setText(price + "积分");
            jifen = getActivityData().getInt("jifen");
            tv_price_finaly.setText(price + "积分");
            tv_coupon_fee.setText("￥ " + 0.0);
        } else {
            tv_jifen.setText("交易成功可获得" + jifen + "积分");
            tv_post_fee.setText("￥ " + postfee);
            // tv_price shows the price extra as it was passed, while the final line uses the
            // computed goodsprice.
            tv_price.setText("￥ " + price);
            tv_coupon_fee.setText("￥ " + couponfee);
            double payPrice = goodsprice + postfee - couponfee;
            // A negative total shows as 0. Example: goods 20 plus postage 0, less a 30 coupon,
            // shows ￥ 0.
            tv_price_finaly.setText("￥ " + (payPrice < 0 ? 0 : payPrice));
            // A nonzero coupon value replaces the coupon row's text and shows the selected tag.
            if (couponfee != 0) {
                tv_coupon_name.setText(couponfee + "元优惠券");
                tv_has_select_coupon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setReclerview() {
        FullyLinearLayoutManager manager = new FullyLinearLayoutManager(this);
        reclerview.setLayoutManager(manager);
        adapter = new MakeOrderAdapter(this);
        reclerview.setAdapter(adapter);
    }


    @Override
    public void onRecyclerItemClick(int position, Object... objects) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
        bundle.putInt("goodsid", adapter.getIdByPosition(position));
        gotoActivity(NewGoodsDetailActivity.class, bundle);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // i indexes coupona in the order the popup received it. The totals are redrawn with the
        // new fee, but the pay amount is only recomputed on submit.
        couponId = coupona.get(i).getId();
        couponfee = coupona.get(i).getCoupon_jiazhi();
        popUseCoupon.dismiss();
        setGoodsPrice();
    }
}
