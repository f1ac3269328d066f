/* Stand-in for the Umeng social SDK's UMShareAPI (com.umeng.socialize, not served by any registry).
   QQ and WeChat are services this build does not reach, so it answers as a phone without those apps:
   nothing is installed, and a sign-in reports onError ("wechat not install" / "qq not install") to
   its listener on the main thread. */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    static void onMain(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new Throwable((platform == SHARE_MEDIA.QQ ? "qq" : "wechat") + " not install");
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        onMain(new Runnable() {
            @Override
            public void run() {
                // 2: the get-profile action
                listener.onError(platform, 2, notInstalled(platform));
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
