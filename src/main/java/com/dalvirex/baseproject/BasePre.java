/*
 * Presenter base that builds xUtils requests and sends them as POST or GET. xpost and xget wrap
 * the caller's XCallBack in XStringCallback, so a success passes on the body as a string, and an
 * error or a cancellation both become onXFailed. The inherited helpers from GNetWorkUtils and the
 * optional GActivityCallback are available to subclasses.
 */
package com.dalvirex.baseproject;

import android.provider.Settings;

import com.dalvirex.baseproject.net.GNetWorkUtils;
import com.dalvirex.baseproject.net.callback.GActivityCallback;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Presenter base: post/get parse the answer into a bean for success(), xpost/xget hand the raw
 * answer to an XCallBack.
 */
public class BasePre extends GNetWorkUtils {
    /**
     * Set only by the one-argument constructor; it stays null when the no-argument constructor is
     * used.
     */
    protected GActivityCallback callback;

    public BasePre(GActivityCallback callback) {
        this.callback = callback;
    }

    public BasePre() {
    }

    /**
     * Its getUri() is url unchanged, the request code the answers are matched on.
     */
    public RequestParams getParamas(String url) {
        return new RequestParams(url);
    }

    public void xpost(RequestParams params, XCallBack xCallBack) {
        x.http().post(params, new XStringCallback(xCallBack));
    }

    public void xget(RequestParams params, XCallBack xCallBack) {
        x.http().get(params, new XStringCallback(xCallBack));
    }

    public String getDeviceId() {
        // Reads the platform ANDROID_ID through the application context, so
        // BaseGlobalParams.applicationContext must already be set (PSapp sets it in onCreate).
        return Settings.Secure.getString(BaseGlobalParams.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public interface XCallBack {
        void onXResponse(String result);

        void onXFailed();
    }

    /**
     * Adapts xUtils' four-method callback to the two-method XCallBack.
     */
    private static class XStringCallback implements Callback.CommonCallback<String> {
        private final XCallBack xCallBack;

        XStringCallback(XCallBack xCallBack) {
            this.xCallBack = xCallBack;
        }

        @Override
        public void onSuccess(String result) {
            xCallBack.onXResponse(result);
        }

        @Override
        public void onError(Throwable ex, boolean isOnCallback) {
            // isOnCallback is ignored, so the caller cannot tell a network error from an exception
            // thrown inside its own handler.
            xCallBack.onXFailed();
        }

        @Override
        public void onCancelled(CancelledException cex) {
            xCallBack.onXFailed();
        }

        /**
         * Nothing runs on finish, so cleanup such as dismissing a dialog has to happen in both
         * onXResponse and onXFailed.
         */
        @Override
        public void onFinished() {
        }
    }
}
