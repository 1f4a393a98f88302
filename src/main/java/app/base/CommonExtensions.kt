package app.base

import android.view.View
import okio.BufferedSource

/**
 * Small helpers shared by the classes that take ViewExtensions.
 */
interface CommonExtensions {

    fun View.setThrottledClick(click: (View) -> Unit)

    /** The text, or "" for null. */
    fun CharSequence?.orDefault(): String = this?.toString() ?: ""

    /** The rest of a response body as text, or "" without one. */
    fun BufferedSource?.readBody(): String = this?.readUtf8() ?: ""
}
