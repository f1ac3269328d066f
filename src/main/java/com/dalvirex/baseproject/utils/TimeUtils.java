package com.dalvirex.baseproject.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {
    /**
     * One shared instance; the class has no fields of its own.
     */
    private static final TimeUtils timeUtils = new TimeUtils();

    public static TimeUtils get() {
        return timeUtils;
    }

    /**
     * Epoch milliseconds of time read with format; 0 when time does not match the format.
     */
    public long parse(String time, SimpleDateFormat format) {
        try {
            // Only a ParseException is caught; a null time or format still throws.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static SimpleDateFormat getSimpleDateFormat(String pattern) {
        // Locale.CHINA fixes month and weekday names whatever the device language.
        return new SimpleDateFormat(pattern, Locale.CHINA);
    }

    /**
     * A duration as days, hours, minutes and seconds, e.g. 93784000 gives "1天2小时3分4秒"; no days
     * part when under a day.
     */
    public static String formatmillTime(long millis) {
        // The sub-second part is cut off, e.g. 1999 gives "0小时0分1秒".
        long seconds = millis / 1000;
        long days = seconds / 86400;
        String text = (seconds % 86400 / 3600) + "小时" + (seconds % 3600 / 60) + "分" + (seconds % 60) + "秒";
        return days > 0 ? days + "天" + text : text;
    }
}
