/*
 * Formats the time elapsed since a millisecond timestamp as a Chinese relative phrase. Each unit
 * is computed on its own as the elapsed milliseconds divided by that unit's length. The first
 * non-zero unit, from years down to seconds, is returned.
 */
package app.misc

import com.blankj.utilcode.util.LogUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

object TimeAgoFormatter {
    fun formatTimeAgo(timestamp: Long): String {
        // Only the epoch milliseconds of both calendars are used, so the locale does not change
        // the result.
        val preCalendar = Calendar.getInstance(Locale.CHINA)
        preCalendar.setTimeInMillis(timestamp)

        // 获取当前时间
        val curCalendar = Calendar.getInstance(Locale.CHINA)
        LogUtils.d(
            "preTime:=====${preCalendar.getTimeInMillis()},curTime:=====${curCalendar.getTimeInMillis()}"
        )

        // A year counts 365 days and a month 30 days, so 400 days gives "1年前" and 59 days gives
        // "1个月前".
        val year =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.DAYS.toMillis(
                365
            )
        val month =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.DAYS.toMillis(
                30
            )
        val week =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.DAYS.toMillis(
                7
            )
        val day =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.DAYS.toMillis(
                1
            )
        val hour =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.HOURS.toMillis(
                1
            )
        val minute =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.MINUTES.toMillis(
                1
            )
        val second =
            (curCalendar.getTimeInMillis() - preCalendar.getTimeInMillis()) / TimeUnit.SECONDS.toMillis(
                1
            )

        // Each count truncates, so the largest non-zero unit wins. For example, 20 days gives week
        // 2 and "2周前", and 360 days gives month 12 and "12个月前".
        if (year > 0) {
            return year.toString() + "年前"
        } else if (month > 0) {
            return month.toString() + "个月前"
        } else if (week > 0) {
            return week.toString() + "周前"
        } else if (day > 0) {
            return day.toString() + "天前"
        } else if (hour > 0) {
            return hour.toString() + "小时前"
        } else if (minute > 0) {
            return minute.toString() + "分钟前"
        } else if (second > 0) {
            return second.toString() + "秒前"
        } else {
            // Less than one second, or a timestamp in the future that makes every count zero or
            // negative, gives "刚刚".
            return "刚刚"
        }
    }

}
