/*
 * Static helpers that share no state: binding a view through data binding, clearing an activity's
 * locked orientation and testing whether its theme is translucent or floating by reflection on
 * platform internals, checking whether an EditText's text can scroll, and creating a Fragment from
 * a route path.
 */
package address.picker

import android.annotation.SuppressLint
import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.view.View
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import router.RouterHolder

object ActivityUtil {

    @JvmStatic
    fun <T : ViewDataBinding> bindView(view: View?): T? {
        // Binds only views whose tag is a String; a view with no tag, or a tag of another type,
        // gives null instead of a binding.
        return if (view != null && view.tag != null && view.tag is String) {
            DataBindingUtil.bind(view)
        } else null
    }

    @JvmStatic
    fun unlockOrientation(activity: Activity): Boolean {
        try {
            // Writes the private mActivityInfo field; any reflection failure is printed and yields
            // false, leaving the orientation as it was.
            val field = Activity::class.java.getDeclaredField("mActivityInfo")
            field.isAccessible = true
            val activityInfo = field.get(activity) as ActivityInfo
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            field.isAccessible = false
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    @JvmStatic
    @SuppressLint("PrivateApi")
    fun isTranslucentOrFloating(activity: Activity): Boolean {
        var isTranslucentOrFloating = false
        try {
            // Reads the internal Window styleable array, resolves it against the activity's theme
            // and passes the result to ActivityInfo's hidden static check; on any exception the
            // result stays false.
            @SuppressLint("PrivateApi") val styleableRes = Class.forName("com.android.internal.R\$styleable")
            val windowField = styleableRes.getField("Window")
            val ints: IntArray = windowField.get(null) as IntArray
            val ta = activity.obtainStyledAttributes(ints)
            val method = ActivityInfo::class.java.getMethod("isTranslucentOrFloating", TypedArray::class.java)
            method.isAccessible = true
            isTranslucentOrFloating = method.invoke(null, ta) as Boolean
            ta.recycle()
            method.isAccessible = false
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return isTranslucentOrFloating
    }

    fun isTextScrollable(editText:EditText):Boolean{
        val scrollY = editText.scrollY
        // Needs an EditText that has been laid out. rangeY is the text height minus the visible
        // height: text 300 high in a 120 view with 10 top and bottom padding gives 300 - 100 =
        // 200.
        val lineHeight = editText.layout.height
        val editHeight = editText.height - editText.compoundPaddingTop - editText.compoundPaddingBottom
        val rangeY = lineHeight - editHeight
        if (rangeY == 0){
            return false
        }
        // With rangeY 200 this is true at the top (0 < 199) and at the bottom (200 > 0); text
        // shorter than the box gives a negative rangeY, such as -50, and false when scrollY is 0.
        return scrollY > 0 || scrollY < rangeY -1
    }

    @JvmStatic
    fun getFragment(path:String):Fragment{
        // Builds a route for path and casts the navigation result to Fragment; a result that is
        // not a Fragment makes the cast throw.
        return RouterHolder.getInstance().build(path).navigation() as Fragment
    }
}
