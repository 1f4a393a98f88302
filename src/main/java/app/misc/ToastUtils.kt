/*
 * Shows a custom toast, centred on screen, that is built from an inflated layout. Null input,
 * empty text and text equal to "null" are dropped. showToastRes and showToastText both pass
 * through showToast with its default flags, so they share the same filtering and the short
 * duration.
 */
package app.misc

import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import cn.ralberex.module_base.R
import cn.ralberex.module_base.base.CustomBaseApplication
import com.blankj.utilcode.util.ToastUtils as UtilToast

class ToastUtils {

    companion object {

        @JvmStatic
        fun showToast(value: Any?, isAttention: Boolean = false, pre: String = "") {
            // Any object whose toString() returns the literal text "null" is treated like null and
            // produces no toast.
            if (value == null || "null" == value.toString() || value.toString().isEmpty()) {
                return
            }
            val toast = UtilToast.make().setGravity(Gravity.CENTER, 0, 0)
            // Inflating with the application context and no parent gives a detached view that the
            // toast owns.
            val toastView = View.inflate(
                    CustomBaseApplication.getInstance(),
                    R.layout.layout_toast_view,
                    null
            )
            val tvShowValue = toastView.findViewById<TextView>(R.id.tv_show_value)
            // The guard above makes this branch always take toString().
            tvShowValue.text = if (TextUtils.isEmpty(value.toString())) "" else value.toString()
            // isAttention selects the long duration and false selects the short one.
            if (isAttention){
                toast.setDurationIsLong(true).show(toastView)
            }else{
                toast.setDurationIsLong(false).show(toastView)
            }
        }

        @JvmStatic
        fun showToastRes(@StringRes toastStringRes: Int) {
            showToast(CustomBaseApplication.getInstance().getString(toastStringRes))
        }

        @JvmStatic
        fun showToastText(msg: String) {
            showToast(msg)
        }
    }
}
