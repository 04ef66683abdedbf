/*
 * Turns time strings and timestamps into display text. Strings are parsed as GMT+8 wall-clock time
 * and yield null or an empty string when parsing fails; numeric timestamps below 10^12 are treated
 * as seconds. TimeAgo phrases the gap to now in Chinese, and getDayFormat splits a second count
 * into days, hours, minutes and seconds.
 */
package com.alvevex.exam.ext

import android.text.format.DateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object VTimeUtil {

    fun ParseStringToDate(timeString: String,format: String = "yyyy-MM-dd HH:mm:ss"): Date? {
        val formatter = SimpleDateFormat(format, Locale.CHINESE)
        // Fixing the zone makes parsing independent of the device's zone setting; any parse
        // failure is logged and null is returned.
        formatter.timeZone = TimeZone.getTimeZone("GMT+8:00")
        var date: Date? = null
        try {
            date = formatter.parse(timeString)
        } catch (e: Exception) {
            e.toString().VLog()
        }

        return date
    }

    fun FormatTime(timeString: String,format: String = "yyyy-MM-dd HH:mm:ss") : String{
        // Parsing always uses the default pattern and format only shapes the output, so
        // FormatTime(s, "HH:mm") turns a full timestamp string into hour and minute.
        var parseTime =ParseStringToDate(timeString)
        var result = parseTime?.let {
            val df = SimpleDateFormat(format)
            df.format(parseTime)
        }?: ""
        result.VLog()
        return result
    }

    fun TimeAgo(timeString: String,format: String = "yyyy-MM-dd HH:mm:ss"): String
    {
        var parseTime =ParseStringToDate(timeString,format)
        var result = parseTime?.let {
            TimeAgo(parseTime.time)
        }?: ""

        return  result;
    }

    fun TimeAgo(time: Long): String {
        var mTimeAgo = time
        // Example: 1,500,000,000 is below 10^12, so it becomes 1,500,000,000,000 milliseconds.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            mTimeAgo *= 1000
        }
        val now = System.currentTimeMillis()

        // Future or non-positive times fall to the unknown-time text; a 75-minute gap passes the
        // 50-minute check and gives one hour, while 150 minutes gives 150/60 = 2 hours.
        if (mTimeAgo <= now && mTimeAgo > 0) {
            val duration = now - mTimeAgo
            if (duration < 1 * DateUtils.MINUTE_IN_MILLIS) {
                return "刚刚"
            } else if (duration < 2 * DateUtils.MINUTE_IN_MILLIS) {
                return "1分钟前"
            } else if (duration < 50 * DateUtils.MINUTE_IN_MILLIS) {
                return (duration / DateUtils.MINUTE_IN_MILLIS).toString() + "分钟前"
            } else if (duration < 90 * DateUtils.MINUTE_IN_MILLIS) {
                return "1小时前"
            } else if (duration < 24 * DateUtils.HOUR_IN_MILLIS) {
                return (duration / DateUtils.HOUR_IN_MILLIS).toString() + "小时前"
            } else if (duration < 48 * DateUtils.HOUR_IN_MILLIS) {
                return "昨天"
            } else {
                return (duration / DateUtils.DAY_IN_MILLIS).toString() + "天前"
            }
        } else {
            return "未知时间"
        }
    }

    fun Long.toDate(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        var mTimeAgo = this
        if (this < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            mTimeAgo *= 1000
        }
        val date = Date(mTimeAgo)
        val format = SimpleDateFormat(pattern)
        return format.format(date)
    }

    fun getDayFormat(time: Long): String {
        // Input is in seconds: 90061 gives 1 day, then 3661 s left is 1 hour, 61 s is 1 minute and
        // 1 second; the day part is omitted when zero.
        val day = time / (24 * 60 * 60)
        val hour = time % (24 * 60 * 60) / (60 * 60)
        val minute = time % (24 * 60 * 60) % (60 * 60) / 60
        val second = time % (24 * 60 * 60) % (60 * 60) % 60
        return if (day > 0) day.toString() + "天" + hour + "时" + minute + "分" + second + "秒" else hour.toString() + "时" + minute + "分" + second + "秒"
    }

}
