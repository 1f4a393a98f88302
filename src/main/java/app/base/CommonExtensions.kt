package app.base

import android.text.Editable
import android.view.View
import okio.BufferedSource

/**
 * Small helpers shared by the classes that take ViewExtensions.
 */
interface CommonExtensions {

    fun View.setThrottledClick(click: (View) -> Unit)

    /** The text, or "" for null. */
    fun CharSequence?.orDefault(): String = this?.toString() ?: ""

    /** An input's text, or "" without one. */
    fun Editable?.toStr(): String = this?.toString() ?: ""

    /** A mobile number with its middle four digits hidden: 138****0001; "" for null. */
    fun String?.maskPhone(): String = this?.replace(Regex("(\\d{3})\\d{4}(\\d{4})"), "$1****$2") ?: ""

    /** The rest of a response body as text, or "" without one. */
    fun BufferedSource?.readBody(): String = this?.readUtf8() ?: ""
}
