/* Stand-in for the Umeng social SDK's UMImage (com.umeng.socialize, not served by any registry): an
   image to share; nothing is ever sent (see ShareAction). */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
