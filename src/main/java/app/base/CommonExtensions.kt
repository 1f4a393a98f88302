package app.base

import android.text.Editable
import android.view.View
import okio.BufferedSource
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Small helpers shared by the classes that take ViewExtensions.
 */
interface CommonExtensions {

    /**
     * Each implementer supplies its own throttling.
     */
    fun View.setThrottledClick(click: (View) -> Unit)

    /** The text, or [default] ("" unless given) for null. */
    fun CharSequence?.orDefault(default: String = ""): String = this?.toString() ?: default

    /** An input's text, or "" without one. */
    fun Editable?.toStr(): String = this?.toString() ?: ""

    /** A mobile number with its middle four digits hidden: 138****0001; "" for null. */
    fun String?.maskPhone(): String = this?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2") ?: ""

    /** A server time (yyyy-MM-dd HH:mm:ss, or ISO with a T) in [pattern]; "" for null, other text as it is. */
    fun String?.formatTime(pattern: String = "yyyy-MM-dd HH:mm:ss"): String {
        val text = this ?: return ""
        // A 'T' becomes a space, so ISO text parses with the same pattern. Text that fails to
        // parse is returned unchanged. Both parsing and output use Locale.CHINA.
        val date = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(text.replace('T', ' ')) }.getOrNull()
        return date?.let { SimpleDateFormat(pattern, Locale.CHINA).format(it) } ?: text
    }

    /** The rest of a response body as text, or "" without one. */
    fun BufferedSource?.readBody(): String = this?.readUtf8() ?: ""
}
