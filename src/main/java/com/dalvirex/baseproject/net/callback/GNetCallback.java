/*
 * Receives request outcomes: in GXUtils, a parsed object or a failure keyed by the request URI,
 * plus start and finish notifications.
 */
package com.dalvirex.baseproject.net.callback;

/**
 * @描述 网络通信回调
 */
public interface GNetCallback {

    void success(String requestCode);

    void success(Object obj, String requestCode);

    void onResult(int resultCode, Object... obj);

    void onFaild(String requestCode, boolean isCancell, Throwable ex);

    void onNetStart();

    void onNetFinish();
}
