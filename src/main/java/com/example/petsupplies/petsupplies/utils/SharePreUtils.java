/*
 * One shared instance handles that entry: get parses it with fastjson, save writes the bean back
 * with apply, and deleteHistory removes it with commit.
 */
package com.example.petsupplies.petsupplies.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.dalvirex.baseproject.BaseGlobalParams;
import com.example.petsupplies.petsupplies.bean.HistoryBean;

/**
 * The search history, kept as JSON in SharedPreferences under HistoryBean.name.
 */
public class SharePreUtils {
    private static final SharePreUtils utils = new SharePreUtils();

    public static SharePreUtils getUtils() {
        return utils;
    }

    /**
     * Never null: an empty bean when nothing is saved.
     */
    public HistoryBean get() {
        // A missing key gives null, which fastjson parses to null, so the fallback below supplies
        // an empty bean.
        HistoryBean bean = JSON.parseObject(prefs().getString(HistoryBean.name, null), HistoryBean.class);
        return bean == null ? new HistoryBean() : bean;
    }

    public void save(HistoryBean bean) {
        // apply writes to disk in the background but updates memory at once, so a get right after
        // sees the new value.
        prefs().edit().putString(HistoryBean.name, JSON.toJSONString(bean)).apply();
    }

    public boolean deleteHistory() {
        return prefs().edit().remove(HistoryBean.name).commit();
    }

    private SharedPreferences prefs() {
        return BaseGlobalParams.applicationContext.getSharedPreferences("search", Context.MODE_PRIVATE);
    }
}
