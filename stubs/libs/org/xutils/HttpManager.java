/* Stand-in for the xUtils library (not served by any registry): starts GET and POST requests. */
package org.xutils;

import org.xutils.common.Callback;
import org.xutils.http.HttpMethod;
import org.xutils.http.HttpTask;
import org.xutils.http.RequestParams;

public final class HttpManager {

    public <T> Callback.Cancelable get(RequestParams params, Callback.CommonCallback<T> callback) {
        return HttpTask.start(HttpMethod.GET, params, callback);
    }

    public <T> Callback.Cancelable post(RequestParams params, Callback.CommonCallback<T> callback) {
        return HttpTask.start(HttpMethod.POST, params, callback);
    }
}
