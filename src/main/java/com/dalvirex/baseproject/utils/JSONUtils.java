package com.dalvirex.baseproject.utils;

import com.alibaba.fastjson.JSON;

public class JSONUtils {

    /**
     * null when json is null or cannot be parsed into type.
     */
    public static <T> T readValue(String json, Class<T> type) {
        try {
            return JSON.parseObject(json, type);
        } catch (RuntimeException e) {
            // Parse errors are logged and turned into null, so callers must check the result.
            LogUtils.e("JSON解析失败：" + e.getMessage());
            return null;
        }
    }
}
