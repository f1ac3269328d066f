package com.example.petsupplies.petsupplies.utils;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

/**
 * In-app broadcasts; PsBaseActivity.regist() receives them.
 */
public class ReceiverUtils {
    public static final String ACTION_LOGIN_CHANGED = "com.example.petsupplies.petsupplies.LOGIN_CHANGED";

    /**
     * Tells the registered screens that the saved login was replaced or cleared.
     */
    public static void loginChanged(Context context) {
        // A local broadcast reaches only receivers registered with LocalBroadcastManager in this
        // app, never other apps.
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(ACTION_LOGIN_CHANGED));
    }
}
