/*
 * Counts down on a host's TextView: each handled message posts the next one a second later on the
 * main looper, and at zero the view is re-enabled with a retry label.
 */
package address.picker

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.TextView
import java.lang.ref.WeakReference

class CountdownHandler(activity: CountdownView):Handler(Looper.getMainLooper()) {

    @JvmField
    val activityRef = WeakReference(activity)

    @SuppressLint("SetTextI18n")
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        val activity = activityRef.get()
        if (msg.what == COUNTDOWN_WHAT) {
            // obj holds remaining milliseconds: 3000 shows 3s, then 2000 and 1000, and at 0 the
            // label is at once replaced and the view enabled.
            val second = msg.obj as Int
            if (activity != null) {
                activity.getCountdownView().text = "${second/1000}s后重新获取"
                val message: Message = Message.obtain()
                message.arg1 = 0
                message.arg2 = 1
                message.what = COUNTDOWN_WHAT
                message.obj = second - 1000
                if (second > 0) this.sendMessageDelayed(message, 1000) else {
                    val countdownView = activity.getCountdownView()
                    countdownView.isEnabled = true
                    countdownView.text = "重新获取"
                }
            }
        }
    }

    companion object {
        const val COUNTDOWN_WHAT = 88888
    }

    interface CountdownView{
        fun getCountdownView(): TextView
    }
}
