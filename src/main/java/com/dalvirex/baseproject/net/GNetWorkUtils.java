/*
 * Gives callers post, get, upload and download methods that hand each request to GXUtils. For the
 * post and get forms, this object is passed in as the GNetCallback, so results come back to its
 * own success, onFaild and onNetFinish methods. Those bodies are empty here, so a subclass must
 * override them to act on a result. The progress-callback upload and download forms instead report
 * straight to the callback the caller supplies.
 */
package com.dalvirex.baseproject.net;

import com.dalvirex.baseproject.net.callback.GNetCallback;
import com.dalvirex.baseproject.net.utils.GXUtils;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;

/**
 * @描述 网络通信辅助类
 */
public class GNetWorkUtils implements GNetCallback {
    public void post(RequestParams params, Class clz) {
        GXUtils.postX(params, this, clz);
    }

    public void get(RequestParams params, Class clz) {
        GXUtils.getX(params, this, clz);
    }

    public void upload(RequestParams params, Callback.ProgressCallback<String> callback) {
        GXUtils.upload(params, callback);
    }

    /**
     * Sends the request exactly as post does: through postX, with the body parsed into clz.
     */
    public void upload(RequestParams params, Class clz) {
        GXUtils.postX(params, this, clz);
    }

    /**
     * Changes the caller's params in place, enabling auto-resume and setting the target file path,
     * before GXUtils runs them as a GET.
     */
    public <T> Callback.Cancelable download(String filepath, RequestParams params, Callback.ProgressCallback<T> callback) {//断点下载
        params.setAutoResume(true);
        params.setSaveFilePath(filepath);
        return GXUtils.DownLoadFile(params, callback);
    }

    @Override
    public void success(String requestCode) {

    }

    @Override
    public void success(Object obj, String requestCode) {

    }

    @Override
    public void onFaild(String requestCode, boolean isCancell, Throwable ex) {

    }

    @Override
    public void onNetStart() {

    }

    @Override
    public void onNetFinish() {

    }

    @Override
    public void onResult(int resultCode, Object... obj) {

    }
}
