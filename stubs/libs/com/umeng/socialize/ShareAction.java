/* Stand-in for the Umeng social SDK's ShareAction (com.umeng.socialize, not served by any registry):
   as on a phone without the target app, share() reports onError ("wechat not install" / "qq not
   install") to the callback on the main thread. */
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareAPI.onMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(platform, UMShareAPI.notInstalled(platform));
            }
        });
    }
}
