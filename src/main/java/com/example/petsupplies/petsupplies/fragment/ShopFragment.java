/*
 * Shows the logged-in user's shopping cart, which can be switched between a checkout mode and an
 * edit mode where selected items are deleted or moved to favourites. onResume reloads the cart
 * each time the fragment resumes while the user is logged in, and shows a login prompt otherwise.
 * onXResponse stores the reply in listBean and hands it to the adapter, which owns selection state
 * and quantities. itemClick reads these back to refresh the total price, the checkout count and
 * the select-all state. Quantity changes go to the server first, and the adapter count is updated
 * only after the server reports success.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.activity.LoginActivity;
import com.example.petsupplies.petsupplies.activity.MakeShopOrderActivity;
import com.example.petsupplies.petsupplies.activity.NewGoodsDetailActivity;
import com.example.petsupplies.petsupplies.adapter.FragmentShopAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.MyCartListBean;
import com.example.petsupplies.petsupplies.bean.OrderGoodsListBean;
import com.example.petsupplies.petsupplies.impl.ItemClickListener;
import com.example.petsupplies.petsupplies.impl.OnMyCartItemClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.utils.UIUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ShopFragment extends PsBaseFragment implements View.OnClickListener, OnMyCartItemClickListener, BasePre.XCallBack, ItemClickListener {
    XRecyclerView xRecyclerView;
    FragmentShopAdapter adapter;
    /**
     * lldelete is the delete and move-to-favourites bar used in edit mode, and lljsuan is the
     * checkout bar; a title click shows one of them and hides the other.
     */
    View lldelete, lljsuan;
    TextView title_right_tv;
    PSPre pre;
    TextView tv_totalprice;
    TextView goto_makeorder;
    TextView tv_login;
    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initView(View view) {
        xRecyclerView = (XRecyclerView) findView(R.id.xrecyclerview);
        title_right_tv = (TextView) findView(R.id.title_right_tv);
        lljsuan = findView(R.id.ll_gotobuy);

        lldelete = findView(R.id.ll_delete);
        tv_totalprice = (TextView) findView(R.id.tv_totalprice);
        goto_makeorder = (TextView) findView(R.id.goto_makeorder);
        // The back button is hidden.
        findView(R.id.rl_back).setVisibility(View.GONE);
        title_right_tv.setText("编辑");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        xRecyclerView.setLayoutManager(manager);
        // Both paging and pull-to-refresh are off, so the cart reloads only from onResume or after
        // a successful delete.
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.setPullRefreshEnabled(false);
        adapter = new FragmentShopAdapter(this, this);
        xRecyclerView.setAdapter(adapter);
        tv_login = (TextView) findView(R.id.tv_login);
        pre = new PSPre();

    }

    @Override
    public void addListener() {
        super.addListener();
        title_right_tv.setOnClickListener(this);
        findView(R.id.ll_allselect).setOnClickListener(this);
        findView(R.id.tv_delete).setOnClickListener(this);
        findView(R.id.goto_makeorder).setOnClickListener(this);
        findView(R.id.tv_login).setOnClickListener(this);
        findView(R.id.tv_move2colect).setOnClickListener(this);
    }

    /**
     * Nothing is loaded here, because onResume fetches the cart every time the fragment becomes
     * visible again.
     */
    @Override
    public void initData(View view) {


    }
    @Override
    public void onResume() {
        super.onResume();
        // When logged out, no request is made and the login prompt is shown instead of loading the
        // cart.
        if (UserData.isLogin()) {
            getMycartList();
            tv_login.setVisibility(View.GONE);
        } else
            tv_login.setVisibility(View.VISIBLE);
    }

    /**
     * Latest cart response, null until the first reply. The quantity handlers read cart ids from
     * it by adapter position, so its order must match the adapter's list.
     */
    MyCartListBean listBean;

    public void getMycartList() {
        showDialog();

        pre.getMyCart(this);
    }

    @Override
    public void onXResponse(String result) {
        listBean = JSONUtils.readValue(result, MyCartListBean.class);
        if (listBean != null && listBean.isSuccess()) {
            adapter.setListData(listBean);
            // Its arguments are unused. The call recalculates the footer totals and select-all
            // state from the new data.
            itemClick(0,0);

        } else
            UIUtils.showToastSafe("获取购物车数据失败");
        dismissDialog();

    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_right_tv://标题编辑
                // The mode is read from the title text. The done label means edit mode is active,
                // so the click returns to checkout mode.
                if (title_right_tv.getText().toString().equals("完成")) {
                    title_right_tv.setText("编辑");
                    lldelete.setVisibility(View.GONE);
                    lljsuan.setVisibility(View.VISIBLE);
                    adapter.showBuy();
                } else {
                    title_right_tv.setText("完成");
                    lldelete.setVisibility(View.VISIBLE);
                    lljsuan.setVisibility(View.GONE);
                    adapter.showDelete();
                }
                break;
            case R.id.ll_allselect://全选
                // Flips the select-all view's own selected state and applies the new value to
                // every cart item.
                v.setSelected(!v.isSelected());
                adapter.selectAll(v.isSelected());
                break;
            case R.id.tv_move2colect://移入收藏
                String goodsIDstr = adapter.getSelectedGoodsIDstr();
                // An empty id string means no item is selected, so no request is sent.
                if (TextUtils.isEmpty(goodsIDstr)) {
                    showToast("没有可收藏的商品");
                    return;
                }

                showDialog();
                pre.colectGoods(goodsIDstr, new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        if (baseBean.isSuccess()) {
                            showToast("商品收藏成功！");
                        } else
                            showToast(baseBean.getMsg());
                        dismissDialog();
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.tv_delete://删除
                String selectedCartIDstr = adapter.getSelectedCartIDstr();
                if (TextUtils.isEmpty(selectedCartIDstr)) {
                    showToast("没有可删除的商品");
                    return;
                }
                showDialog();
                pre.deleteGoodsFromCart(selectedCartIDstr, new BasePre.XCallBack() {
                    @Override
                    public void onXResponse(String result) {
                        BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                        // On success the cart is fetched again. That request shows its own dialog
                        // and dismisses it in onXResponse, so the dialog is dismissed here only on
                        // the failure branch.
                        if (baseBean.isSuccess()) {
                            getMycartList();
                        } else {
                            showToast(baseBean.getMsg());
                            dismissDialog();
                        }
                    }

                    @Override
                    public void onXFailed() {
                        dismissDialog();
                    }
                });
                break;
            case R.id.goto_makeorder://去结算
                // The same selected cart ids are sent to the order screen, together with flag "2"
                // and the selected total price as a string.
                String cartIDstr = adapter.getSelectedCartIDstr();
                if (TextUtils.isEmpty(cartIDstr)) {
                    showToast("请选择您要购买的商品");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("ids", cartIDstr);
                bundle.putString("flag", "2");
                bundle.putString("price",adapter.getSelectedGoodsPrice()+"");
                gotoActivity(MakeShopOrderActivity.class, bundle);
                break;
            case R.id.tv_login:
                gotoActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * current is the position of the last quantity change, and num is the target quantity that the
     * callback writes to the adapter once the server replies.
     */
    int current;
    int num;

    @Override
    public void OnCartItemAdd(final int position) {
        current = position;
        showDialog();
        // For example, a quantity of 3 gives num 4, and "1" asks the server to increase the count.
        num = adapter.getCurrentItem(position).getGoods_shul() + 1;
        // The cart id is taken from listBean at the same position as the adapter item.
        pre.myCartGoodsNumChange(listBean.getOrder_list().get(position).getCart_id()+"", "1", new BasePre.XCallBack() {
            @Override
            public void onXResponse(String result) {
                BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                if (baseBean.isSuccess()) {
                    adapter.setCurrentItemCount(position, num);

                } else
                    showToast(baseBean.getMsg());
                dismissDialog();
            }

            @Override
            public void onXFailed() {
                dismissDialog();
            }
        });

    }

    @Override
    public void OnCartItemMinus(final int position) {
        current = position;
        OrderGoodsListBean cartItemBean = adapter.getCurrentItem(current);
        // Minus is ignored at a quantity of 1, so the count never drops below 1 here. A quantity
        // of 3 sends "0" to decrease it, and num becomes 2.
        if (cartItemBean.getGoods_shul() > 1) {
            showDialog();
            num = listBean.getOrder_list().get(position).getGoods_shul()- 1;
            pre.myCartGoodsNumChange(listBean.getOrder_list().get(position).getCart_id()+"", "0", new BasePre.XCallBack() {
                @Override
                public void onXResponse(String result) {
                    BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
                    if (baseBean.isSuccess()) {
                        adapter.setCurrentItemCount(position, num);

                    } else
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

    @Override
    public void OnCartItemClick(int position, int type, boolean flag) {

        // Type 1 opens the goods detail screen for the item's id; type 2 only redraws the list.
        switch (type){
            case 1:
                Bundle bundle = new Bundle();
                bundle.putInt("flag", NewGoodsDetailActivity.TAG_NORMAL);
                bundle.putInt("goodsid",adapter.getCurrentItem(position).getId());
                gotoActivity(NewGoodsDetailActivity.class,bundle);
                break;
            case 2:
                adapter.notifyDataSetChanged();
                break;

        }

    }

    @Override
    public void itemClick(int position, int type) {
        // Rebuilds the footer from the adapter's current selection: the price total, the selected
        // count in the checkout button, and whether everything is selected.
        tv_totalprice.setText("¥" + adapter.getSelectedGoodsPrice());
        goto_makeorder.setText("去结算（" + adapter.getSelectCount() + "）");
        findView(R.id.ll_allselect).setSelected(adapter.isAllSelect());

    }
}
