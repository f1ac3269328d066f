/*
 * Declares callbacks for a parsed success, a failure, and extra result values, each keyed by a
 * request code.
 */
package com.dalvirex.baseproject.net.callback;

/**
 * @描述 回调接口
 */
public interface GActivityCallback {

    void success(Object obj, String requestCode);

    void onFaild(String requestCode, boolean isCancell, Throwable ex);

    void onResult(String requestCode, Object... obj);
}
