package com.example.petsupplies.petsupplies;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dalvirex.baseproject.BaseGlobalParams;
import com.example.petsupplies.petsupplies.bean.LoginBean;

/**
 * The logged-in user: the LoginBean kept as JSON in SharedPreferences, so the login survives a
 * restart. The getters other than getLoginBean and isLogin need a logged-in user.
 */
public class UserData {
    private static final String PREFS = "userdata";
    private static final String KEY_LOGIN = "login";

    /**
     * An edit made through getLoginBean or setUserImg survives a restart only after
     * saveLoginBean().
     */
    private static LoginBean loginBean;

    /**
     * Reads the saved login; called once when the app starts.
     */
    static void load() {
        // Reads what saveLoginBean last stored; nothing stored means no one is logged in.
        loginBean = JSON.parseObject(prefs().getString(KEY_LOGIN, null), LoginBean.class);
    }

    public static LoginBean getLoginBean() {
        return loginBean;
    }

    /**
     * Keeps bean as the login; null logs out.
     */
    public static void saveLoginBean(LoginBean bean) {
        loginBean = bean;
        saveLoginBean();
    }

    /**
     * Saves changes made to the bean returned by getLoginBean.
     */
    public static void saveLoginBean() {
        // apply writes in the background; loginBean in memory is already current.
        prefs().edit().putString(KEY_LOGIN, loginBean == null ? null : JSON.toJSONString(loginBean)).apply();
    }

    public static boolean isLogin() {
        return loginBean != null;
    }

    /**
     * The chosen pet kind, user_zt: "0" dog, "1" cat, empty until chosen.
     */
    public static String getType() {
        return loginBean.getResult().getUser_zt();
    }

    public static String getUserId() {
        return loginBean.getResult().getUser_id();
    }

    /**
     * Changes only the bean in memory; call saveLoginBean() to keep it.
     */
    public static void setUserImg(String img) {
        loginBean.getResult().setImg(img);
    }

    public static void getWuliu() {
    }

    private static SharedPreferences prefs() {
        // MODE_PRIVATE makes the file readable only by this app.
        return BaseGlobalParams.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
