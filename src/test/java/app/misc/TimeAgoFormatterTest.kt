/*
 * Checks that TimeAgoFormatter.formatTimeAgo names only the largest whole unit that fits the
 * elapsed span, and gives 刚刚 for zero or future times.
 */
package app.misc

import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MINUTES
import java.util.concurrent.TimeUnit.SECONDS
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TimeAgoFormatterTest {

    /**
     * The timestamp is now minus ms, so a positive ms lies in the past and a negative one in the
     * future.
     */
    private fun ago(ms: Long) = TimeAgoFormatter.formatTimeAgo(System.currentTimeMillis() - ms)

    @Test
    fun theLargestWholeUnitIsNamed() {
        // a year is 365 days, a month 30 days
        assertEquals("1年前", ago(DAYS.toMillis(400)))
        // 59 days is under two 30-day months, so it rounds down to one month.
        assertEquals("1个月前", ago(DAYS.toMillis(59)))
        assertEquals("2周前", ago(DAYS.toMillis(15)))
        assertEquals("6天前", ago(DAYS.toMillis(6)))
        assertEquals("23小时前", ago(HOURS.toMillis(23) + 1000))
        assertEquals("59分钟前", ago(MINUTES.toMillis(59) + 1000))
        assertEquals("30秒前", ago(SECONDS.toMillis(30) + 200))
        assertEquals("刚刚", ago(0))
        // A time one day ahead also gives 刚刚 rather than a future span.
        assertEquals("刚刚", ago(-DAYS.toMillis(1)))
    }
}
