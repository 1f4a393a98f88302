package address.picker

import android.text.InputFilter
import android.text.Spanned
import kotlin.math.abs

/**
 * Lets an edit through only while the whole text still matches the pattern, has at most one
 * decimal point with at most the given number of places, and stays within the maximum.
 */
class DecimalInputFilter(
    pattern: String,
    private val max: Double,
    private val decimals: Int = 2,
) : InputFilter {
    /**
     * The pattern must match the whole resulting text, not just a part of it.
     */
    private val regex = Regex(pattern)

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Checks the text as it would read after the edit, not the inserted piece alone.
        val text = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (!regex.matches(text)) return ""
        val point = text.indexOf('.')
        // With decimals 2, "3.14" passes, while "3.141" and "1.2.3" are refused.
        if (point >= 0 && (text.lastIndexOf('.') != point || text.length - point - 1 > decimals)) return ""
        // A full-width minus counts as "-". Text that is not a number yet, such as a lone "-",
        // keeps the edit.
        val value = text.replace('－', '-').toDoubleOrNull() ?: return null
        return if (abs(value) > max) "" else null
    }
}
