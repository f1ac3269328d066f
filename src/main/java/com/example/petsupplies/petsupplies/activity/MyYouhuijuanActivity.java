/*
 * Lists the user's coupons filtered by one of three status tabs. Butter Knife binds the tab labels
 * and underlines, initView creates the PSPre, and initData attaches a PopCouponAdapter and then
 * simulates a tap on the first tab, so the first load also goes through onClick. onClick recolours
 * the tabs, stores the status code "0", "1" or "2" in zt, and calls getData, which shows the
 * dialog and requests the list for zt. The adapter is updated only when the parsed bean reports
 * success, and the dialog is dismissed in both callbacks.
 */
package com.example.petsupplies.petsupplies.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.PopCouponAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MyCouponListBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

public class MyYouhuijuanActivity extends PsBaseActivity implements BasePre.XCallBack {

    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.tv_no)
    TextView tv_no;
    @Bind(R.id.view_no)
    View view_no;
    @Bind(R.id.tv_done)
    TextView tv_done;
    @Bind(R.id.view_done)
    View view_done;
    @Bind(R.id.tv_pass)
    TextView tv_pass;
    @Bind(R.id.view_pass)
    View view_pass;

    PSPre psPre;
    PopCouponAdapter adapter;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_youhuijuan;
    }

    @Override
    public void initView() {
        psPre = new PSPre();
    }

    @Override
    public void initData() {
        adapter = new PopCouponAdapter();
        listview.setAdapter(adapter);
        // The adapter must be set before this call, since its response feeds it; going through
        // onClick rather than getData also highlights the first tab.
        onClick(findViewById(R.id.ll_no));
    }

    public void getData(){
        showDialog();
        psPre.getMyCouponList(zt,this);
    }

    /**
     * Status filter sent with every request; it defaults to "0", matching the first tab.
     */
    String zt = "0";

    @OnClick({R.id.ll_no, R.id.ll_done, R.id.ll_pass})
    public void onClick(View view) {
        // Each ternary picks red for the tapped tab and the plain colours for the other two, so
        // only the tapped tab is highlighted after a click.
        tv_no.setTextColor(view.getId() == R.id.ll_no ? getResources().getColor(R.color.red) : getResources().getColor(R.color.contentcolor));
        view_no.setBackgroundColor(view.getId() == R.id.ll_no ? getResources().getColor(R.color.red) : getResources().getColor(R.color.wihte));
        tv_done.setTextColor(view.getId() == R.id.ll_done ? getResources().getColor(R.color.red) : getResources().getColor(R.color.contentcolor));
        view_done.setBackgroundColor(view.getId() == R.id.ll_done ? getResources().getColor(R.color.red) : getResources().getColor(R.color.wihte));
        tv_pass.setTextColor(view.getId() == R.id.ll_pass ? getResources().getColor(R.color.red) : getResources().getColor(R.color.contentcolor));
        view_pass.setBackgroundColor(view.getId() == R.id.ll_pass ? getResources().getColor(R.color.red) : getResources().getColor(R.color.wihte));
        // With no default case, any other id leaves zt unchanged and re-fetches the current
        // filter.
        switch (view.getId()) {
            case R.id.ll_no:
                zt = "0";
                break;
            case R.id.ll_done:
                zt = "1";
                break;
            case R.id.ll_pass:
                zt = "2";
                break;
        }
        getData();
    }

    @Override
    public void onXResponse(String result) {

        MyCouponListBean couponListBean = JSONUtils.readValue(result, MyCouponListBean.class);
        if(couponListBean.isSuccess()){
            adapter.setData(couponListBean.getResult(), -1, -1.0);
        }
        // Dismissed whether or not the bean reported success, so a failed result does not leave
        // the dialog up.
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }
}
