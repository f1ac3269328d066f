/* Stand-in for the xUtils library (not served by any registry): runs one request through
 * HttpURLConnection on a background thread and answers on the main looper. */
package org.xutils.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.xutils.common.Callback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

public class HttpTask<T> implements Callback.Cancelable, Runnable {
    private static final int TIMEOUT = 15000;

    private final RequestParams params;
    private final Callback.CommonCallback<T> callback;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private HttpTask(RequestParams params, Callback.CommonCallback<T> callback) {
        this.params = params;
        this.callback = callback;
    }

    /**
     * Each call starts its own daemon thread, and the returned task has no way to stop it, so
     * onCancelled is never called; xUtils itself runs requests on a thread pool and lets them be
     * cancelled.
     */
    public static <T> Callback.Cancelable start(HttpMethod method, RequestParams params, Callback.CommonCallback<T> callback) {
        params.setMethod(method);
        HttpTask<T> task = new HttpTask<>(params, callback);
        Thread thread = new Thread(task, "xutils-http");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    @Override
    public void run() {
        Object result = null;
        Throwable error = null;
        try {
            result = request();
        } catch (Throwable e) {
            error = e;
        }
        final Object answer = result;
        final Throwable failure = error;
        handler.post(new Runnable() {
            @Override
            public void run() {
                deliver(answer, failure);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(Object result, Throwable error) {
        if (error == null) {
            try {
                callback.onSuccess((T) result);
            } catch (Throwable e) {
                Log.e("xutils", "onSuccess failed for " + params.getUri(), e);
                callback.onError(e, true);
            }
        } else {
            callback.onError(error, false);
        }
        callback.onFinished();
    }

    /**
     * A non-2xx answer is an error. The answer is a UTF-8 String, or the saved File when a save
     * path is set.
     */
    private Object request() throws IOException {
        boolean post = params.method == HttpMethod.POST;
        String url = params.getUri();
        String query = params.toFormString();
        if (!post && query.length() > 0) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setRequestMethod(params.method.name());
            File saveFile = params.saveFilePath == null ? null : new File(params.saveFilePath);
            boolean resume = saveFile != null && params.autoResume && saveFile.exists();
            if (resume) {
                conn.setRequestProperty("Range", "bytes=" + saveFile.length() + "-");
            }
            if (post) {
                writeBody(conn, query);
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                // A non-2xx answer reaches onError as a plain IOException here, where xUtils
                // passes an HttpException that carries the response code.
                throw new IOException("HTTP " + code + " " + conn.getResponseMessage() + " for " + url);
            }
            OutputStream out = saveFile == null ? new ByteArrayOutputStream()
                    : new FileOutputStream(saveFile, resume && code == HttpURLConnection.HTTP_PARTIAL);
            try {
                copy(conn.getInputStream(), out);
            } finally {
                out.close();
            }
            return saveFile == null ? new String(((ByteArrayOutputStream) out).toByteArray(), StandardCharsets.UTF_8) : saveFile;
        } finally {
            conn.disconnect();
        }
    }

    /**
     * A URL-encoded form, or multipart/form-data when a File is among the parameters.
     */
    private void writeBody(HttpURLConnection conn, String form) throws IOException {
        conn.setDoOutput(true);
        if (!params.hasFile()) {
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = conn.getOutputStream();
            out.write(form.getBytes(StandardCharsets.UTF_8));
            out.close();
            return;
        }
        String boundary = "----xutils" + System.nanoTime();
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        for (Object[] param : params.params) {
            String head = "--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + param[0] + "\"";
            if (param[1] instanceof File) {
                File file = (File) param[1];
                String type = URLConnection.guessContentTypeFromName(file.getName());
                head += "; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type);
                out.write((head + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                FileInputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
            } else {
                out.write((head + "\r\n\r\n" + param[1]).getBytes(StandardCharsets.UTF_8));
            }
            out.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
        out.close();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
