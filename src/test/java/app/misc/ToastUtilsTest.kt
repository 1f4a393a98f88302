/*
 * Checks that ToastUtils.showToastRes puts the resource's text into the app's own toast layout,
 * read from the tv_show_value view of the latest toast.
 */
package app.misc

import android.widget.TextView
import cn.ralberex.module_base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ToastUtilsTest {

    @Test
    fun aStringResourceShowsItsText() {
        ToastUtils.showToastRes(R.string.app_name)
        // The !! throws if the latest toast has no custom view.
        val text = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_show_value).text
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.app_name), text.toString())
    }
}
