/* Stand-in for the Umeng social SDK's platform enum (com.umeng.socialize, not served by any registry). */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN
}
