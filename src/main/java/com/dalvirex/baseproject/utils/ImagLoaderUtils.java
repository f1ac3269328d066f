/*
 * Loads pictures into ImageViews off the main thread, then shows them on it. showImage records the
 * newest address per view in requests, runs load on a small pool, and posts the bitmap back only
 * if that view still wants the same address. This lets list rows be reused without older pictures
 * overwriting newer ones.
 */
package com.dalvirex.baseproject.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ImagLoaderUtils {
    /**
     * Three worker threads, so at most three loads run at once and later ones wait in the pool's
     * queue; they are daemon threads, so they do not hold the process open.
     */
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "image-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    /**
     * The address last asked for per view, so a recycled row never shows an older picture.
     */
    private static final Map<ImageView, String> requests = new WeakHashMap<>();

    /**
     * Shows the placeholder at once, then the picture from an http(s) address or a local file
     * path when it loads; if it does not, the placeholder stays.
     */
    public static void showImage(final String url, final ImageView imageView, int placeholder) {
        imageView.setImageResource(placeholder);
        // Overwrites any earlier address for this view; the check below drops an older bitmap that
        // arrives late.
        requests.put(imageView, url);
        // The bitmap has to be set on the main thread, so the result is posted back through a
        // handler on the main looper.
        final Handler handler = new Handler(Looper.getMainLooper());
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(url);
                // On failure nothing is posted, so the placeholder set above stays.
                if (bitmap != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread, like the put above, so requests is read and
                            // written from the same thread.
                            if (url.equals(requests.get(imageView))) {
                                imageView.setImageBitmap(bitmap);
                            }
                        }
                    });
                }
            }
        });
    }

    private static Bitmap load(String url) {
        try {
            // Anything not starting with "http" is treated as a file path; decodeFile gives null
            // for a missing or unreadable file.
            if (!url.startsWith("http")) {
                return BitmapFactory.decodeFile(url);
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(15000);
                // Only a 200 answer is decoded; any other code gives null. The connection is
                // closed in finally, after the stream has been decoded.
                return conn.getResponseCode() == HttpURLConnection.HTTP_OK ? BitmapFactory.decodeStream(conn.getInputStream()) : null;
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            LogUtils.e("图片加载失败：" + url + " " + e);
            return null;
        }
    }
}
