package app.base

import android.widget.TextView
import com.blankj.utilcode.util.SpanUtils

/** Puts a coloured label in front of the text each view shows. */
object TextStyler {
    fun setLabelStyle(views: Array<TextView>, label: String, color: Int) {
        views.forEach {
            // Only the label is coloured. Calling this twice adds the label twice.
            SpanUtils.with(it).append(label).setForegroundColor(color).append(it.text).create()
        }
    }
}
