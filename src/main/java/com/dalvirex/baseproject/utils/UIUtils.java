/*
 * Static UI helpers that use the application context in BaseGlobalParams, so they work without an
 * activity once PSapp has set it.
 */
package com.dalvirex.baseproject.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.dalvirex.baseproject.BaseGlobalParams;

public class UIUtils {

    /**
     * Callable from any thread: off the main thread the toast is posted to it.
     */
    public static void showToastSafe(final String msg) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseGlobalParams.applicationContext, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // By the time this runs it is on the main thread, so the call takes the first
                    // branch.
                    showToastSafe(msg);
                }
            });
        }
    }

    public static int dip2px(int dip) {
        float density = BaseGlobalParams.applicationContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds instead of cutting off: 3 dip at density 1.5 is 4.5, plus 0.5 gives 5,
        // not 4.
        return (int) (dip * density + 0.5f);
    }
}
