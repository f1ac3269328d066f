/* Stand-in for the Umeng social SDK's WeChat callback screen (com.umeng.socialize, not served by any
   registry): WeChat is never reached in this build, so there is no answer to hand on and the screen
   closes at once. */
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
