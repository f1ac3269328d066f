/*
 * Holds mutable static values, such as the main process id, a debug flag, an application Context
 * and a toast switch, that any code can read or set.
 */
package com.dalvirex.baseproject;

import android.content.Context;

/**
 * @描述 全局变量类
 */
public class BaseGlobalParams {
    public static int mainPID = -1;
    public static int Debuggable = 0;
    public static Context applicationContext;
    public static boolean showToast = false;
}
