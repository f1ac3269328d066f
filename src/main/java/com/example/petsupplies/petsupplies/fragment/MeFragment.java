/*
 * Shows the member profile page: a header with avatar, name, points and a balance field, plus rows
 * that open order, coupon, points, address, help and other screens. Each time the fragment resumes
 * it fetches member info through PSPre with this fragment as the callback when logged in, and
 * otherwise resets the header to guest values. setInfoData also writes the fetched name and avatar
 * back into UserData and saves it. Most rows send a logged-out user to LoginActivity instead, and
 * an OK result from settings closes the host activity.
 */
package com.example.petsupplies.petsupplies.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.UserData;
import com.example.petsupplies.petsupplies.activity.AfterSaleActivity;
import com.example.petsupplies.petsupplies.activity.LoginActivity;
import com.example.petsupplies.petsupplies.activity.MyColectActivity;
import com.example.petsupplies.petsupplies.activity.MyDuihuanActivity;
import com.example.petsupplies.petsupplies.activity.MyHelpeActivity;
import com.example.petsupplies.petsupplies.activity.MyJifenActivity;
import com.example.petsupplies.petsupplies.activity.MyLocationActivity;
import com.example.petsupplies.petsupplies.activity.MyOrderActivity;
import com.example.petsupplies.petsupplies.activity.MyPingjiaActivity;
import com.example.petsupplies.petsupplies.activity.MyShareActivity;
import com.example.petsupplies.petsupplies.activity.MyTuangouActivity;
import com.example.petsupplies.petsupplies.activity.MyYouhuijuanActivity;
import com.example.petsupplies.petsupplies.activity.NewerJiangliActivity;
import com.example.petsupplies.petsupplies.activity.PersonInfoActivity;
import com.example.petsupplies.petsupplies.activity.SettingActivity;
import com.example.petsupplies.petsupplies.base.PsBaseFragment;
import com.example.petsupplies.petsupplies.bean.MemberInfo;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.example.petsupplies.petsupplies.view.PopUsufruct;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.ImagLoaderUtils;
import com.dalvirex.baseproject.utils.JSONUtils;
import com.dalvirex.baseproject.view.CircleImageView;

public class MeFragment extends PsBaseFragment implements View.OnClickListener, BasePre.XCallBack {
    CircleImageView head_img;
    /**
     * Last parsed info response, kept so the points row can pass the points count on; it may hold
     * a response whose success flag was false.
     */
    MemberInfo myinfo;
    PopUsufruct popUsufruct;
    TextView tv_username;
    TextView tv_jifen;
    TextView tv_yue;
    PSPre pre;

    @Override
    public int setNetErrorId() {
        return -1;
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    public void initView(View view) {
        head_img = (CircleImageView) findView(R.id.head_img);
        pre = new PSPre();
    }

    @Override
    public void addListener() {
        super.addListener();
        head_img.setOnClickListener(this);
        findView(R.id.setting_view).setOnClickListener(this);
        findView(R.id.llmylocation).setOnClickListener(this);
        findView(R.id.llmycolect).setOnClickListener(this);
        findView(R.id.ll_allorder).setOnClickListener(this);
        findView(R.id.ll_noget_order).setOnClickListener(this);
        findView(R.id.ll_nopay_order).setOnClickListener(this);
        findView(R.id.ll_nosend_order).setOnClickListener(this);
        findView(R.id.ll_jifen).setOnClickListener(this);
        findView(R.id.ll_myhelp).setOnClickListener(this);
        findView(R.id.ll_share).setOnClickListener(this);
        findView(R.id.ll_myaccount).setOnClickListener(this);
        findView(R.id.iv_newer_jiangli).setOnClickListener(this);
        findView(R.id.ll_nytuangou).setOnClickListener(this);
        findView(R.id.ll_myduihuan).setOnClickListener(this);
        findView(R.id.ll_aftersal).setOnClickListener(this);
        findView(R.id.ll_mypingjia).setOnClickListener(this);
        findView(R.id.ll_no_pinglun).setOnClickListener(this);
        findView(R.id.ll_phone_service).setOnClickListener(this);
        tv_username = (TextView) findView(R.id.tv_username);
        tv_jifen = (TextView) findView(R.id.tv_jifen);
        tv_yue = (TextView) findView(R.id.tv_yue);
    }

    @Override
    public void initData(View view) {

    }

    /**
     * Shows the dialog; onXResponse and onXFailed both dismiss it.
     */
    public void getInfoData() {
        showDialog();
        pre.getUserInfo(this);
    }

    @Override
    public void onXResponse(String result) {
        myinfo = JSONUtils.readValue(result, MemberInfo.class);
        // A response that does not parse or is not marked successful shows the same guest values
        // as being logged out.
        if (myinfo != null && myinfo.isSuccess()) {
            setInfoData(myinfo);
        } else {
            setInfoData(null);
        }
        dismissDialog();
    }

    @Override
    public void onXFailed() {
        setInfoData(null);
        dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (UserData.isLogin()) {
            getInfoData();
        } else {
            setInfoData(null);
        }
    }

    /**
     * Passing null shows guest values: the login label, the default avatar and zero for points and
     * balance.
     */
    public void setInfoData(MemberInfo info) {
        if (info == null) {
            tv_username.setText("登录");
            head_img.setImageResource(R.mipmap.icon_head_default);
            tv_jifen.setText("0");
            tv_yue.setText("0");
        } else {
            tv_username.setText(info.getResult().getUser_name());
            String headImage;
            // A missing avatar path, or one not starting with "http", gets the server host
            // prepended; for example "/img/a.png" becomes the host followed by "/img/a.png".
            if (info.getResult().getImg() == null || (!info.getResult().getImg().startsWith("http"))) {
                headImage = "http://203.0.113.10" + info.getResult().getImg();
            } else
                headImage = info.getResult().getImg();
            // Copies the fetched avatar and name into the stored login data, which needs a login
            // bean with a result; saveLoginBean below persists it.
            UserData.setUserImg(headImage);
            UserData.getLoginBean().getResult().setUser_name(info.getResult().getUser_name());

            ImagLoaderUtils.showImage(headImage, head_img, R.mipmap.icon_158);
            // The balance field shows the coupon value and the points field shows user_jf.
            tv_yue.setText(info.getResult().getCoupon() + "");
            tv_jifen.setText(info.getResult().getUser_jf() + "");
            UserData.saveLoginBean();
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; each case checks UserData.isLogin() itself where it
        // requires an account.
        Intent intent;
        Bundle bundle;
        switch (v.getId()) {
            case R.id.ll_jifen:
                if (UserData.isLogin()) {
                    bundle = new Bundle();
                    // Points are added only once member info has loaded; otherwise MyJifenActivity
                    // gets a bundle without "jifen".
                    if (myinfo != null && myinfo.getResult() != null)
                        bundle.putInt("jifen", myinfo.getResult().getUser_jf());
                    gotoActivity(MyJifenActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.head_img:
                if (UserData.isLogin()) {
                    gotoActivityPhoto(PersonInfoActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.setting_view:
                // Request code 2020 is matched in onActivityResult below.
                gotoActivityForResult(SettingActivity.class, null, 2020);
                break;
            case R.id.ll_myaccount:
                if (UserData.isLogin()) {
                    gotoActivity(MyYouhuijuanActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.iv_newer_jiangli:
                gotoActivity(NewerJiangliActivity.class);
                break;
            case R.id.ll_allorder:
                if (UserData.isLogin()) {
                    bundle = new Bundle();
                    // The order rows all open MyOrderActivity and differ only in the "position"
                    // extra: 0 here, 1 for unpaid, 2 for unsent, 3 for no review.
                    bundle.putInt("position", 0);
                    gotoActivity(MyOrderActivity.class, bundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_nopay_order:
                if (UserData.isLogin()) {
                    Bundle nopayBundle = new Bundle();
                    nopayBundle.putInt("position", 1);
                    gotoActivity(MyOrderActivity.class, nopayBundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_nosend_order:
                if (UserData.isLogin()) {
                    Bundle nosendBundle = new Bundle();
                    nosendBundle.putInt("position", 2);
                    gotoActivity(MyOrderActivity.class, nosendBundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_noget_order:
                if (UserData.isLogin()) {
                    Bundle nogetBundle = new Bundle();
                    nogetBundle.putInt("position", 0);
                    gotoActivity(MyOrderActivity.class, nogetBundle);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_no_pinglun:
                Bundle noPinglunBundle = new Bundle();
                noPinglunBundle.putInt("position", 3);
                gotoActivity(MyOrderActivity.class, noPinglunBundle);
                break;
            case R.id.ll_aftersal:
                if (UserData.isLogin())
                    gotoActivity(AfterSaleActivity.class);
                else
                    gotoActivity(LoginActivity.class);
                break;
            case R.id.ll_nytuangou:
                if (UserData.isLogin()) {
                    gotoActivity(MyTuangouActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_myduihuan:
                if (UserData.isLogin()) {
                    gotoActivity(MyDuihuanActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.llmycolect:
                if (UserData.isLogin()) {
                    gotoActivity(MyColectActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_mypingjia:
                if (UserData.isLogin()) {
                    gotoActivity(MyPingjiaActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.llmylocation:
                if (UserData.isLogin()) {
                    gotoActivity(MyLocationActivity.class);
                } else {
                    gotoActivity(LoginActivity.class);
                }
                break;
            case R.id.ll_myhelp:
                gotoActivity(MyHelpeActivity.class);
                break;
            case R.id.ll_share:
                gotoActivity(MyShareActivity.class);
                break;
            case R.id.ll_phone_service:
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is involved.
                    intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + "10000000000");
                    intent.setData(data);
                    startActivity(intent);
                break;
        }
    }


    private void showUsufruct(String title, String path) {
        // The popup is created once and then reused, anchored to the page container.
        if (popUsufruct == null) {
            popUsufruct = new PopUsufruct(getActivity());
        }
        popUsufruct.show(findView(R.id.mecontainer), title, path);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and request code 2020 are required; a match finishes the host activity,
        // not just this fragment.
        if (resultCode == Activity.RESULT_OK && requestCode == 2020) {
            getActivity().finish();
        }
    }

}
