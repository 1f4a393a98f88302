package app.base

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.ColorInt

/** Draws a thin border of one colour around views. */
object BorderUtils {

    fun Array<TextView>.setBorder(@ColorInt color: Int) {
        // 1 dp in pixels, taken from the first view's density: 2.75 truncates to 2.
        val width = (1 * (firstOrNull()?.resources?.displayMetrics?.density ?: 1f)).toInt()
        forEach { it.background = GradientDrawable().apply { setStroke(width, color) } }
    }
}
