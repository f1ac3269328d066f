/*
 * Shows an order confirmation for one goods item. initData reads the goods, spec label, spec id
 * and quantity from the launching bundle, fills the goods views and total, and starts in
 * store-pickup mode. Plus and minus change the quantity and recompute totalprice. The delivery
 * dialog and an address returned from MyLocationActivity (request 1003) switch modes through
 * setAddress, which keeps hasPostFee and the address panels in step. Pay packs the goods id, spec
 * id, quantity, address id, delivery type, remark and total into a bundle for PayForOrderActivity
 * under request 1004, and an OK result closes this screen.
 */
package com.example.petsupplies.petsupplies.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.petsupplies.bean.BlankBean;
import com.example.petsupplies.petsupplies.bean.GoodsInfoBean;
import com.example.petsupplies.petsupplies.bean.MyDeliveryListBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.utils.AlertDialogUtils;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;

public class MakeOrderActivity extends PsBaseActivity implements View.OnClickListener {
    @Bind(R.id.tv_adress_name)
    TextView tvAdressName;
    @Bind(R.id.tv_adress_phone)
    TextView tvAdressPhone;
    @Bind(R.id.tv_adress_isdefault)
    TextView tvAdressIsdefault;
    @Bind(R.id.tv_adress_location)
    TextView tvAdressLocation;
    @Bind(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @Bind(R.id.iv_goods_title)
    TextView ivGoodsTitle;
    @Bind(R.id.iv_goods_type)
    TextView ivGoodsType;
    @Bind(R.id.iv_goods_price)
    TextView ivGoodsPrice;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_peisong)
    TextView tvPeisong;
    @Bind(R.id.ll_peisong)
    LinearLayout llPeisong;
    @Bind(R.id.edt_msg)
    EditText edtMsg;
    @Bind(R.id.tv_item_price)
    TextView tvItemPrice;
    @Bind(R.id.tv_totalprice)
    TextView tvTotalprice;
    @Bind(R.id.ll_has_address)
    View ll_has_address;
    @Bind(R.id.tv_no_address)
    View tv_no_address;
    /**
     * Null until MyLocationActivity returns an address; while null, express mode shows the
     * no-address hint and pay sends a null addressUid.
     */
    AddressBean orderdelivery;
    GoodsInfoBean.ResultBean infoBean;
    String type, typeid;
    int num;
    double totalprice;
    PSPre pre;
    /**
     * True for express delivery and false for store pickup; only setAddress changes it, and pay
     * turns it into deliveryType 1 or 2.
     */
    boolean hasPostFee = false;
    /**
     * Index 0 is express and index 1 is pickup, matching the method values setAddress accepts from
     * the dialog.
     */
    String[] methods = {"快递运输", "到店自取"};

    @Override
    public int setLayoutId() {
        return R.layout.activity_make_order;
    }

    @Override
    public void initView() {
        pre = new PSPre(this);
    }

    @Override
    protected void addListener() {
        super.addListener();
        // The delivery row is not in the click binding, so this activity handles it in onClick.
        llPeisong.setOnClickListener(this);
    }

    @Override
    public void initData() {
        setTitletv("确认订单");
        // The launching bundle must carry goods, type, typeid and num; the goods entry has to be
        // non-null because setGoodsInfo and setGoodsPrice read it.
        infoBean = (GoodsInfoBean.ResultBean) getActivityData().getSerializable("goods");
        type = getActivityData().getString("type");
        typeid = getActivityData().getString("typeid");
        num = getActivityData().getInt("num");
        setGoodsInfo();
        setGoodsPrice();
        // The screen opens in store-pickup mode, so hasPostFee stays false until the user picks
        // express or returns an address.
        setAddress(1);
    }

    @OnClick({R.id.iv_plus, R.id.iv_minus, R.id.tv_payorder, R.id.ll_choseaddress})
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_plus:
                num++;
                setGoodsPrice();
                break;
            case R.id.iv_minus:
                // Minus stops at zero, never below, while plus has no upper limit.
                if (num > 0) {
                    num--;
                }
                setGoodsPrice();
                break;
            case R.id.tv_payorder:
                Bundle bundle = new Bundle();
                bundle.putString("goodsUid", "" + infoBean.getId());
                bundle.putString("specificationUid", typeid);
                bundle.putString("buyNum", "" + num);
                bundle.putString("addressUid", orderdelivery == null ? null : "" + orderdelivery.getId());
                // the server's delivery ids: 1 express, 2 store pickup
                bundle.putString("deliveryType", hasPostFee ? "1" : "2");
                bundle.putString("remark", edtMsg.getText().toString());
                // money is the goods total from setGoodsPrice; no delivery fee is added to it on
                // this screen.
                bundle.putDouble("money", totalprice);
                gotoActivityForResult(PayForOrderActivity.class, bundle, 1004);
                break;
            case R.id.ll_choseaddress:
                gotoSelectLocation();
                break;
        }
    }

    private void gotoSelectLocation() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("select", true);
        gotoActivityForResult(MyLocationActivity.class, bundle, 1003);
    }

    public void getMyDeliveryAddress() {
        showDialog();
    }

    @Override
    public void success(Object data, String url) {
        super.success(data, url);
        switch (url) {
            case "http://203.0.113.10/pet/index.php/index/user/useraddress":
                MyDeliveryListBean bean = (MyDeliveryListBean) data;

                if (bean != null && bean.isSuccess() && bean.getResult()!=null
                        &&bean.getResult().size()>0){
                }
                // Whatever the reply holds, the screen falls back to the store-pickup view.
                setAddress(1);


                break;
            case "http://203.0.113.10/pet/index.php/member/order/buyNow":
                BlankBean blanBean = (BlankBean) data;
                // On success PayForOrderActivity opens with no bundle; on failure this screen
                // closes after the toast.
                if (blanBean != null && blanBean.isSuccess()) {
                    gotoActivity(PayForOrderActivity.class);
                } else {
                    showToast("下单失败");
                    finish();
                }
        }
        // Runs for every URL, including ones neither case matches.
        dismissDialog();
    }

    @Override
    public void onFaild(String url, boolean isCancell, Throwable ex) {
        super.onFaild(url, isCancell, ex);
        dismissDialog();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.ll_peisong:
                AlertDialogUtils.showListDialog("配送方式", this, methods, new AlertDialogUtils.DialogItemListener() {
                    @Override
                    public void dialogItemClick(int i) {
                        // Picking index 0 switches to express and shows the saved address or the
                        // hint; index 1 switches to pickup. The label is then set again from
                        // methods.
                        setAddress(i);
                        tvPeisong.setText(methods[i]);
                    }
                });
                break;
        }
    }

    public void setAddress(int method) {
        // Any value other than 0 selects pickup.
        if (method == 0) {
            if (orderdelivery == null) {
                ll_has_address.setVisibility(View.GONE);
                tv_no_address.setVisibility(View.VISIBLE);
            } else {
                ll_has_address.setVisibility(View.VISIBLE);
                tv_no_address.setVisibility(View.GONE);
                tvAdressName.setText(orderdelivery.getUser_name());
                tvAdressPhone.setText(orderdelivery.getUser_phone());
                tvAdressLocation.setText(orderdelivery.getUser_address() + orderdelivery.getUser_add());
                // The default tag shows only when zt equals 1.
                tvAdressIsdefault.setVisibility(orderdelivery.getZt() == 1 ? View.VISIBLE : View.GONE);
            }
            hasPostFee = true;
            tvPeisong.setText("快递运输");
        } else {
            // store pickup: show the shop's own contact and address
            ll_has_address.setVisibility(View.VISIBLE);
            tv_no_address.setVisibility(View.GONE);
            hasPostFee = false;
            tvAdressIsdefault.setVisibility(View.GONE);
            tvAdressName.setText("门店联系人");
            tvAdressPhone.setText("13800000000");
            tvAdressLocation.setText("示例市示例区示例路1号");
            tvPeisong.setText("到店自取");

        }

    }

    public void setGoodsInfo() {
        ImagLoaderUtils.showImage("http://203.0.113.10" + infoBean.getGoods_logo(),
                ivGoodsImg, R.mipmap.icon_158);
        ivGoodsTitle.setText(infoBean.getGoods_title());
        ivGoodsPrice.setText("¥" + infoBean.getMarket_price());
        ivGoodsType.setText("类型：" + type);
        tvNum.setText("" + num);
    }


    public void setGoodsPrice() {
        tvNum.setText("" + num);
        // Example: num 3 at a market price of 20 gives 60 for both the item price and totalprice.
        tvItemPrice.setText("" + num * infoBean.getMarket_price());
        totalprice = num * infoBean.getMarket_price();
        tvTotalprice.setText("" + totalprice);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An address picked in MyLocationActivity arrives as the location extra and switches the
        // screen to express delivery.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            orderdelivery = (AddressBean) data.getSerializableExtra("location");
            setAddress(0);

        } else if (requestCode == 1004 && resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

}
