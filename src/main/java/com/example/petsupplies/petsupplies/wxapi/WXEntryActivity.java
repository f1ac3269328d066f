package com.example.petsupplies.petsupplies.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Inherits all WeChat callback handling from WXCallbackActivity and adds no members.
 */
public class WXEntryActivity extends WXCallbackActivity {
}
