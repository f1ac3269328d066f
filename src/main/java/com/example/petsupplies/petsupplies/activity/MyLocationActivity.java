/*
 * Address list screen. The activity is the XCallBack for loading the list, and the separate reload
 * callback handles delete and set-default answers by loading the list again. Each request first
 * shows the loading dialog, and each answer path closes it. Edits come back through
 * onActivityResult.
 */
package com.example.petsupplies.petsupplies.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MylocationAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.AddressBean;
import com.example.petsupplies.petsupplies.bean.MyDeliveryListBean;
import com.example.petsupplies.petsupplies.impl.RecyclerItemMultiClickListener;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BaseBean;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

/**
 * The user's delivery addresses. Opened with "select" (request 1003 from the order screens), a
 * tap returns the address as "location"; otherwise a tap makes it the default. Adding and
 * editing go through AddLocationActivity, after which the list is reloaded.
 */
public class MyLocationActivity extends PsBaseActivity implements RecyclerItemMultiClickListener, BasePre.XCallBack {
    /**
     * Request code for AddLocationActivity; onActivityResult checks it before reloading.
     */
    private static final int REQUEST_EDIT = 1005;
    MylocationAdapter adapter;
    PSPre pre;
    /**
     * False when no "select" extra was passed, because getActivityData gives an empty Bundle and
     * getBoolean defaults to false.
     */
    boolean select;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_location;
    }

    @Override
    public void initView() {
        setTitletv("收货地址");
        pre = new PSPre();
        select = getActivityData().getBoolean("select");
        // "shop" 1 (from the cart's order screen) hides the edit icon.
        adapter = new MylocationAdapter(this, getActivityData().getInt("shop"));
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty bean has user_id 0, which AddLocationActivity takes as "add".
                gotoEdit(MyDeliveryListBean.getEmptyBean());
            }
        });
    }

    @Override
    public void initData() {
        getAddress();
    }

    public void getAddress() {
        // The dialog stays up until onXResponse or onXFailed closes it.
        showDialog();
        pre.getMyDeliveryAddress(this);
    }

    private void gotoEdit(AddressBean address) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("add", address);
        // Requested as a result so a saved edit or new address can trigger a reload.
        gotoActivityForResult(AddLocationActivity.class, bundle, REQUEST_EDIT);
    }

    @Override
    public void onRecyclerItemMultiClick(int position, int id, Object... objects) {
        AddressBean address = adapter.getItemByPosition(position);
        switch (id) {
            case MylocationAdapter.DELETE:
                showDialog();
                // The id is turned into text by string concatenation before it is sent.
                pre.deleteDelivery(address.getId() + "", reload);
                break;
            case MylocationAdapter.EDITE:
                gotoEdit(address);
                break;
            case MylocationAdapter.ITEM:
                if (select) {
                    // The address travels as an extra, the same object type put as Serializable in
                    // gotoEdit.
                    setResult(RESULT_OK, new Intent().putExtra("location", address));
                    finish();
                } else {
                    showDialog();
                    pre.setMyDefaultDelivery(address, reload);
                }
                break;
        }
    }

    /**
     * Answer of a delete or set-default: the list is read again on success.
     */
    private final BasePre.XCallBack reload = new BasePre.XCallBack() {
        @Override
        public void onXResponse(String result) {
            BaseBean baseBean = JSONUtils.readValue(result, BaseBean.class);
            // Closed before getAddress, which shows the dialog again for the reload.
            dismissDialog();
            if (isBeanSucc(baseBean)) {
                getAddress();
            } else {
                showToast("操作失败");
            }
        }

        @Override
        public void onXFailed() {
            dismissDialog();
        }
    };

    @Override
    public void onXResponse(String result) {
        MyDeliveryListBean listBean = JSONUtils.readValue(result, MyDeliveryListBean.class);
        // On a failed or unparsable answer the adapter keeps its old list.
        if (isBeanSucc(listBean)) {
            adapter.setListData(listBean);
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a save reloads; backing out of AddLocationActivity leaves the list as it is.
        if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
            getAddress();
        }
    }
}
