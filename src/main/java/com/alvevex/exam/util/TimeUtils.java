package com.alvevex.exam.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date strings for study records.
 */
public class TimeUtils {

    public static final String WHOLE_TIME = "yyyy-MM-dd HH:mm:ss";

    /**
     * The current time in the given pattern.
     */
    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /**
     * The given milliseconds as WHOLE_TIME.
     */
    public static String formatWholeTime(long millis) {
        return new SimpleDateFormat(WHOLE_TIME, Locale.CHINA).format(new Date(millis));
    }
}
