package com.example.petsupplies.petsupplies.other;

import android.content.Context;
import android.util.Log;

/**
 * Usage statistics. No analytics service is linked into this build, so each event is only
 * logged.
 */
public class UmengAnylize {
    private static final String TAG = "UmengAnylize";

    public static void signin() {
        Log.i(TAG, "sign in");
    }

    public static void signinOff() {
        Log.i(TAG, "sign off");
    }

    public static void exit(Context context) {
        // context must be non-null; only its class name is logged.
        Log.i(TAG, "exit " + context.getClass().getSimpleName());
    }
}
