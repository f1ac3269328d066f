package com.example.petsupplies.petsupplies.activity.pay;

import com.example.petsupplies.petsupplies.base.PsBaseActivity;
import com.dalvirex.baseproject.utils.LogUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Base of the pay screen and its result hooks. The subclass sends the WeChat pay request itself;
 * WeChat answers to a wxapi.WXPayEntryActivity. No Alipay SDK is on board, so an Alipay payment
 * is reported as failed.
 */
public abstract class WPayActivity extends PsBaseActivity {

    /**
     * Without WeChat on the phone a WeChat pay request is refused by the SDK.
     */
    public void initWx() {
        // This only logs. Nothing here stops the subclass from sending the request.
        if (!WXAPIFactory.createWXAPI(this, null).isWXAppInstalled()) {
            LogUtils.e("WeChat is not installed, WeChat pay is not available");
        }
    }

    public void Alipay(String subject, String body, String price, String orderId) {
        // Every Alipay call fails at once, whatever its arguments.
        LogUtils.e("Alipay SDK not available, order " + orderId + " not paid");
        payFaile();
    }

    public void paySucssess() {
        showToast("支付成功");
    }

    public void payFaile() {
        showToast("支付失败");
    }
}
