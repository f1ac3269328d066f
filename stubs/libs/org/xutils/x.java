/* Stand-in for the xUtils library (not served by any registry): the entry point the app calls. */
package org.xutils;

public final class x {
    private static final HttpManager http = new HttpManager();

    private x() {
    }

    public static HttpManager http() {
        return http;
    }
}
