package com.alvevex.exam.util;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads query values out of URLs, including those behind a "#/" route.
 */
public class UrlUtil {

    /**
     * The decoded value of key in url, e.g. code in ".../result?code=0&orderNo=1" is "0"; "" when
     * absent.
     */
    public static String getFieldValue(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) return "";
        Matcher matcher = Pattern.compile("[?&]" + Pattern.quote(key) + "=([^&#]*)").matcher(url);
        return matcher.find() ? Uri.decode(matcher.group(1)) : "";
    }
}
