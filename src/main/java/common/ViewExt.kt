package common

import android.content.Context
import androidx.annotation.ColorRes
import app.base.ViewFormatter

/**
 * Exposes ViewFormatter's getContextColor as a Context extension that turns a color resource id
 * into a color value.
 */
object ViewExt : ViewFormatter {

    fun Context.getColorCompat(@ColorRes color: Int): Int {
        return getContextColor(color)
    }
}
