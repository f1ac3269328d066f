/*
 * Shows the account balance in a list header above a list of trade records. initData starts two
 * requests through PSPre, one for member info and one for the records. Both answers come back
 * through success, which tells them apart by requestCode. It writes the balance into the header's
 * tv_yue or hands the records to the adapter. The header's two buttons open ToCashActivity and
 * ToRechargeActivity.
 */
package com.example.petsupplies.petsupplies.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.adapter.MyAccountAdapter;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MemberInfo;
import com.example.petsupplies.petsupplies.bean.MyRechargeListBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyAccountActivity extends PsBaseActivity implements View.OnClickListener {

    @Bind(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;

    PSPre pre;
    TextView tv_yue;
    MyAccountAdapter adapter;
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_account;
    }

    @Override
    public void initView() {

        setTitletv("商户提现");
        // Requests from this screen pass no callback; their results are handled in the overridden
        // success and onFaild below.
        pre=new PSPre(this);

        xrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new MyAccountAdapter();
        xrecyclerview.setAdapter(adapter);

        // The header is inflated with xrecyclerview as parent but not attached, then added through
        // addHeaderView so it scrolls with the records. tv_yue is kept so success can update it.
        View view=LayoutInflater.from(this).inflate(R.layout.header_myacount,xrecyclerview,false);
        tv_yue= (TextView) view.findViewById(R.id.tv_yue);
        view.findViewById(R.id.tv_tocash).setOnClickListener(this);
        view.findViewById(R.id.tv_recharge).setOnClickListener(this);
        xrecyclerview.addHeaderView(view);
    }

    @Override
    public void initData() {
        getInfo();
        getRechargList();
    }

    //获取个人信息
    public void getInfo(){
        pre.getMemBerInfo();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {


            //余额提现
            case R.id.tv_tocash:
                gotoActivity(ToCashActivity.class);
                break;

            //余额充值
            case R.id.tv_recharge:
                gotoActivity(ToRechargeActivity.class);
                break;
        }
    }

    @Override
    public void success(Object obj, String requestCode) {
        super.success(obj, requestCode);

        // Each case matches one request's endpoint string. Any other requestCode goes to default,
        // and only the spinners are stopped.
        switch (requestCode){

            case "http://203.0.113.10/pet/index.php/member/getMemberInfo":
            {
                MemberInfo memberInfo= (MemberInfo) obj;
                if (memberInfo!=null && memberInfo.isSuccess()){
                    // The balance is shown only when member info is present and successful;
                    // otherwise the header keeps its previous text.
                    tv_yue.setText(memberInfo.getResult().getBalance()+"");
                }

                break;
            }

            case "http://203.0.113.10/pet/index.php/member/trade/getMyTradeLog":
            {
                MyRechargeListBean listbean= (MyRechargeListBean) obj;
                adapter.setListData(listbean);
                // Only the records branch dismisses the dialog, matching getRechargList, which is
                // the request that shows it.
                dismissDialog();
                break;
            }
            default:
                break;
        }
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {
        super.onFaild(requestCode, isCancell, ex);
        // Any failure dismisses the dialog and stops both spinners, whichever request it came
        // from.
        dismissDialog();
        xrecyclerview.loadMoreComplete();
        xrecyclerview.refreshComplete();
    }

    //充值记录
    public void getRechargList(){
        showDialog();

        pre.getRechargeList();

    }
}
