/*
 * wxLogin and qqLogin both go through login, which asks UMShareAPI whether the platform app is
 * installed and then either fetches the platform's user info into the listener or reports an error
 * through it. share builds a web link card with a title and thumbnail and sends it to WeChat.
 */
package com.example.petsupplies.petsupplies.other;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * QQ / WeChat sign-in and WeChat sharing through Umeng. A sign-in without the app on the phone
 * ends in onError with "wechat not install" or "qq not install".
 */
public class UmengUtils {

    public static void wxLogin(Activity activity, UMAuthListener listener) {
        login(activity, SHARE_MEDIA.WEIXIN, "wechat not install", listener);
    }

    public static void qqLogin(Activity activity, UMAuthListener listener) {
        login(activity, SHARE_MEDIA.QQ, "qq not install", listener);
    }

    private static void login(Activity activity, SHARE_MEDIA platform, String notInstalled, UMAuthListener listener) {
        UMShareAPI api = UMShareAPI.get(activity);
        if (api.isInstall(activity, platform)) {
            api.getPlatformInfo(activity, platform, listener);
        } else {
            // Reports through the same listener as a real sign-in, with code 0 and the caller's
            // message, so callers need no separate install check.
            listener.onError(platform, 0, new Throwable(notInstalled));
        }
    }

    public static void share(Activity activity, String url, String title, String imageUrl, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(new UMImage(activity, imageUrl));
        // The platform is fixed to WeChat; the result goes to listener through setCallback.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).setCallback(listener).share();
    }
}
