/*
 * Shows one message whose id arrives in the start extras under "msgid". initView reads the id, and
 * initData requests the message with the loading dialog shown. onXResponse then fills the title,
 * content and time views, or shows the server's msg when the result is not a success.
 */
package com.example.petsupplies.petsupplies.activity;

import android.widget.TextView;

import com.example.petsupplies.petsupplies.R;
import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.example.petsupplies.petsupplies.bean.MsgInfoBean;
import com.example.petsupplies.petsupplies.pre.PSPre;
import com.dalvirex.baseproject.BasePre;
import com.dalvirex.baseproject.utils.JSONUtils;

public class MsgInfoActivity extends PsBaseActivity implements BasePre.XCallBack{

    int msgid;
    @Override
    public int setLayoutId() {
        return R.layout.activity_msg_info;
    }

    @Override
    public void initView() {
        msgid=getActivityData().getInt("msgid");

        setTitletv("系统消息");
    }

    @Override
    public void initData() {
        showDialog();
        new PSPre().getMsginfo(msgid,this);
    }

    @Override
    public void onXResponse(String s) {
        // The dialog is dismissed before parsing, so it closes whether or not the result succeeds.
        dismissDialog();
        MsgInfoBean msgInfoBean= JSONUtils.readValue(s,MsgInfoBean.class);
        if (msgInfoBean.isSuccess()){
            // The views are looked up and filled only on success; on failure they keep their
            // layout text.
            TextView tvtitle= (TextView) findViewById(R.id.tvtitle);
            TextView tvmsg= (TextView) findViewById(R.id.tvmsg);
            TextView tvtime= (TextView) findViewById(R.id.tvtime);
            tvmsg.setText(msgInfoBean.getResult().getContent());
            tvtime.setText(msgInfoBean.getResult().getTime());
            tvtitle.setText(msgInfoBean.getResult().getName());

        }else{
            showToast(msgInfoBean.getMsg());
        }
    }

    @Override
    public void onXFailed() {
        dismissDialog();
    }
}
