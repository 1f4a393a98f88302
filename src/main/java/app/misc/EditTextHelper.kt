package app.misc

import address.picker.ActivityUtil
import android.view.MotionEvent
import android.widget.EditText

object EditTextHelper {

    /**
     * Lets a field whose text is taller than itself scroll that text inside a scrolling parent:
     * while it can scroll, the parent doesn't take the touch.
     */
    fun setup(editText: EditText) {
        editText.setOnTouchListener { view, event ->
            if (ActivityUtil.isTextScrollable(editText)) {
                // Up and cancel end the gesture and hand touches back to the parent. Returning
                // false keeps the field's own touch handling.
                val inGesture = event.action != MotionEvent.ACTION_UP && event.action != MotionEvent.ACTION_CANCEL
                view.parent.requestDisallowInterceptTouchEvent(inGesture)
            }
            false
        }
    }
}
