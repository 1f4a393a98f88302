package app.base

import android.os.SystemClock
import android.view.View

/**
 * A click listener that lets one click through per interval and drops the ones in between.
 */
abstract class ThrottledClickListener(private val interval: Long = 500L) : View.OnClickListener {
    private var lastClick = 0L

    abstract fun onThrottledClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click always passes. With 500 ms, a click 300 ms after the last accepted one
        // is dropped.
        if (lastClick == 0L || now - lastClick >= interval) {
            lastClick = now
            onThrottledClick(v)
        }
    }
}
