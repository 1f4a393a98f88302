/*
 * Robolectric tests of the formatting and input helpers from ViewExtensions. The class implements
 * that interface so its functions and extension functions can be called directly. The tests cover
 * money text and BigDecimal sums, timestamp formats and their placeholders for empty values, safe
 * number parsing and two-digit padding, and the input filters that setFilterType installs for each
 * FilterType. The typed helper enters keys one at a time, as a keyboard would, so each filter
 * judges every keystroke against the text typed so far.
 */
package app.base

import android.text.InputFilter
import android.widget.EditText
import cn.ralberex.module_base.bean.FilterType
import java.math.BigDecimal
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FormatRulesTest : ViewExtensions {

    @Test
    fun moneyTextDropsGroupingAndSumsKeepTheScale() {
        // Grouping commas are dropped, and a null text gives back the supplied default.
        assertEquals("1234567.50", formatMoneyText("1,234,567.50"))
        assertEquals("0", formatMoneyText(null, "0"))
        // 1.50 plus 2.5 keeps the larger scale and gives 4.00; an empty list sums to a plain zero
        // with scale 0.
        assertEquals(BigDecimal("4.00"), listOf("1.50", "2.5").sumBigDecimal { BigDecimal(this) })
        assertEquals(BigDecimal(0), emptyList<String>().sumBigDecimal { BigDecimal(this) })
    }

    @Test
    fun timestampsFormatAndEmptyOnesShowTheDefault() {
        // The stamp is built in the default time zone, and every expected string below is in that
        // local time.
        val stamp = Calendar.getInstance().apply { set(2024, Calendar.JANUARY, 5, 8, 3, 9) }.timeInMillis
        assertEquals("2024-01-05", stampToDay(stamp))
        assertEquals("2024/01/05 08:03", stampToMinute(stamp))
        assertEquals("2024/01/05 08:03:09", stampToSecond(stamp))
        assertEquals("01-05 08:03", stampToTime(stamp, "MM-dd HH:mm"))
        // The stamp's text form is read back as a number and shown as the time of day only.
        assertEquals("08:03:09", "$stamp".stampStringToTimeShort())
        assertEquals("2024-01-05", formatDateDay(java.util.Date(stamp)))
        // Zero and null stamps count as empty and show "--"; a null string stamp gives empty text
        // instead.
        assertEquals("--", stampToTime(0))
        assertEquals("--", stampToSecond(null))
        assertEquals("", null.stampStringToDay())
    }

    @Test
    fun numbersParseSafelyAndPad() {
        assertEquals("07", padTwoDigits(7))
        assertEquals("12", padTwoDigits(12))
        assertEquals(42, "42".toSafeInt())
        // 4.2 is not a whole number, so the supplied -1 comes back; a lone dot parses to the
        // default 0.0.
        assertEquals(-1, "4.2".toSafeInt(-1))
        assertEquals(0.0, ".".toSafeDouble(), 0.0)
        assertEquals(2.5, "2.5".toSafeDouble(), 0.0)
        assertEquals(9.0, "x".toSafeDouble(9.0), 0.0)
    }

    /** Types [keys] one by one into an edit text with [type]'s filters; returns what stands. */
    private fun typed(type: FilterType, keys: String): String {
        val edit = EditText(RuntimeEnvironment.getApplication())
        // The results below are longer than two characters, which shows that setFilterType
        // replaces this length filter rather than adding to it.
        edit.filters = arrayOf(InputFilter.LengthFilter(2))
        edit.setFilterType(type)
        keys.forEach { edit.text.append(it) }
        return edit.text.toString()
    }

    @Test
    fun filterTypesLimitDigitsDecimalsAndSize() {
        // The ninth whole-number digit is refused, so YUAN allows at most eight digits before the
        // point.
        assertEquals("12345678.9", typed(FilterType.YUAN, "123456789.9"))
        // The second dot is refused and the 5 would be a third decimal, leaving 3.14.
        assertEquals("3.14", typed(FilterType.YUAN, "3.1.45"))
        // YUAN refuses the minus sign; NEGATIVE accepts it.
        assertEquals("5.5", typed(FilterType.YUAN, "-5.5"))
        assertEquals("-5.5", typed(FilterType.NEGATIVE, "-5.5"))
        // PRICE keeps a single decimal.
        assertEquals("12.3", typed(FilterType.PRICE, "12.34"))
        // NUMBER refuses the dot, so the digits run together.
        assertEquals("125", typed(FilterType.NUMBER, "12.5"))
        assertEquals("9999", typed(FilterType.STOCK, "99999"))
        assertEquals("99.99", typed(FilterType.RATE, "99.999"))
        // RATE refuses a third whole-number digit, so the second 0 is dropped and 100.5 becomes
        // 10.5.
        assertEquals("10.5", typed(FilterType.RATE, "100.5"))
        // The tenth digit is refused.
        assertEquals("214748364", typed(FilterType.VERIFY, "2147483648"))
    }
}
