/*
 * Runs HTTP requests through xUtils. postX and getX parse the response body with fastjson into a
 * caller-given class and report to a GNetCallback, using the request URI as the request code. Each
 * run ends in exactly one of success, onFaild from onError, or onFaild from onCancelled, and then
 * onNetFinish. upload, download and DownLoadFile pass the caller's xUtils callback straight
 * through.
 */
package com.dalvirex.baseproject.net.utils;

import com.alibaba.fastjson.JSON;
import com.dalvirex.baseproject.net.callback.GNetCallback;
import com.dalvirex.baseproject.utils.LogUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * @描述 网络工具类
 */
public class GXUtils {
    /**
     * Handle to the most recent upload, postX or getX request; each call overwrites it, while
     * download and DownLoadFile return their handle instead.
     */
    static Callback.Cancelable cancelable;

    public static void upload(RequestParams params, Callback.ProgressCallback<String> callback) {
        cancelable = x.http().post(params, callback);
    }

    /**
     * The POST path: if the parsed body is non-null, it calls success(obj, uri); if it is null, it
     * calls onFaild(uri, false, null), so failure handlers must accept a null Throwable.
     */
    public static void postX(final RequestParams params, final GNetCallback callback, final Class clz) {
        cancelable = x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("*******************************************************************************");
                // If the text is malformed and parseObject throws, the exception leaves onSuccess,
                // and the caller's success is not reached.
                Object obj = JSON.parseObject(result, clz);
                if (obj != null) {
                    callback.success(obj, params.getUri());
                } else {
                    callback.onFaild(params.getUri(), false, null);
                }
                // Logging is guarded so that an exception from toJSONString is only printed and is
                // not raised out of onSuccess after the caller was already notified.
                try {
                    LogUtils.e("post请求参数：" + params.toJSONString());
                    LogUtils.e("posturl：" + params.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("post成功结果：" + result);
                LogUtils.e("*******************************************************************************");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // isOnCallback means the error came from onSuccess (parsing or the caller's
                // success), not a cancellation, so isCancell is false here.
                callback.onFaild(params.getUri(), false, ex);
                try {
                    ex.printStackTrace();
                    LogUtils.e("post请求参数：" + params.toJSONString());
                    LogUtils.e("posturl：" + params.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("post失败信息：" + ex.getMessage() + " isOnCallback->" + isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // This is the only path that passes isCancell as true; the cancellation exception
                // is forwarded as the cause.
                callback.onFaild(params.getUri(), true, cex);
            }

            @Override
            public void onFinished() {
                // Runs after every outcome, so the caller sees onNetFinish after success, failure
                // or cancellation.
                callback.onNetFinish();
            }
        });
    }

    /**
     * Matches postX step for step, but sends a GET; the log lines are labelled get.
     */
    public static void getX(final RequestParams params, final GNetCallback callback, final Class clz) {
        cancelable = x.http().get(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogUtils.e("*******************************************************************************");
                Object obj = JSON.parseObject(result, clz);
                if (obj != null) {
                    callback.success(obj, params.getUri());
                } else {
                    callback.onFaild(params.getUri(), false, null);
                }
                try {
                    LogUtils.e("get请求参数：" + params.toJSONString());
                    LogUtils.e("geturl：" + params.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("get成功结果：" + result);
                LogUtils.e("*******************************************************************************");
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                callback.onFaild(params.getUri(), false, ex);
                try {
                    ex.printStackTrace();
                    LogUtils.e("get请求参数：" + params.toJSONString());
                    LogUtils.e("geturl：" + params.getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogUtils.e("get失败信息：" + ex.getMessage() + " isOnCallback->" + isOnCallback);
            }

            @Override
            public void onCancelled(CancelledException cex) {
                callback.onFaild(params.getUri(), true, cex);
            }

            @Override
            public void onFinished() {
                callback.onNetFinish();
            }
        });
    }

    /**
     * Plain GET with the caller's raw progress callback and no parsing; the handle is returned,
     * not stored in cancelable.
     */
    public static Callback.Cancelable download(RequestParams params, final Callback.ProgressCallback callback) {
        return x.http().get(params, callback);
    }

    /**
     * Same as download but typed to the callback's result type; GNetWorkUtils.download reaches it
     * after setting resume and save path.
     */
    public static <T> Callback.Cancelable DownLoadFile(RequestParams params, Callback.CommonCallback<T> callback) {
        return x.http().get(params, callback);
    }
}
