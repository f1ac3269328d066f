/*
 * Application entry point that sets the global context and process id before anything else reads
 * them, then restores the saved login.
 */
package com.example.petsupplies.petsupplies;

import android.app.Application;
import android.content.Context;
import android.os.Process;

import com.dalvirex.baseproject.BaseGlobalParams;

public class PSapp extends Application {
    private static PSapp app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // Must come before UserData.load, which opens SharedPreferences through this context.
        BaseGlobalParams.applicationContext = this;
        BaseGlobalParams.mainPID = Process.myPid();
        UserData.load();
    }

    public static Context getApplication() {
        return app;
    }
}
