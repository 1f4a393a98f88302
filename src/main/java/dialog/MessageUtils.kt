package dialog

import android.app.Activity
import android.app.AlertDialog

/**
 * The one loading dialog: a message shown over an activity until dismissed.
 */
object MessageUtils {
    private var dialog: AlertDialog? = null

    fun show(activity: Activity?, message: String) {
        // A finishing activity can no longer show a window, so nothing is shown.
        if (activity == null || activity.isFinishing) return
        // Only one dialog exists at a time; any earlier one is closed first.
        dismiss()
        dialog = AlertDialog.Builder(activity).setMessage(message).setCancelable(false).show()
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
