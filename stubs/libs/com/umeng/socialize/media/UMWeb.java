/* Stand-in for the Umeng social SDK's UMWeb (com.umeng.socialize, not served by any registry): a web
   page to share; nothing is ever sent (see ShareAction). */
package com.umeng.socialize.media;

public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setThumb(UMImage thumb) {
    }
}
