/*
 * Gives any screen that implements this interface a shared set of view helpers: debounced clicks,
 * numeric input limits, resource lookups, visibility changes, toasts, search-field listeners and
 * date and number formatting. Most helpers keep no state of their own and only change the view or
 * context they extend. Every click helper hands the callback to a ThrottledClickListener subclass,
 * so they differ only in which delay they pass. The companion object implements the interface
 * itself so that code without a screen can show toasts. The number helpers pad small values, so 7
 * becomes "07", while formatTwoDigitsTruncated also turns 123 into "12".
 */
package app.base

import address.picker.DecimalInputFilter
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cn.ralberex.module_base.R
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.bean.FilterType
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ToastUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface ViewExtensions : ViewFormatter, CommonExtensions {

    /**
     * Each element is cast to View at run time, so an array holding anything else throws
     * ClassCastException at that element, after the earlier elements already got their listener.
     */
    fun <T> Array<T>.setDebouncedClicks(delay: Long = 300L, click: (View) -> Unit) {
        this.forEach {
            (it as View).setDebouncedClick(delay, click)
        }
    }

    fun View.setDebouncedClick(delay: Long = 300L, click: (View) -> Unit) {
        // A view keeps only one click listener, so this replaces any listener set before,
        // including one set by setThrottledClick.
        setOnClickListener(object : ThrottledClickListener(delay) {
            override fun onThrottledClick(v: View) {
                click(v)
            }
        })
    }

    fun Array<View>.setDebouncedViewClicks(delay: Long = 300L, click: (View) -> Unit) {
        this.forEach {
            it.setDebouncedClick(delay, click)
        }
    }

    /**
     * Every branch replaces the whole filters array with one DecimalInputFilter built from a regex
     * of allowed characters and a numeric value, so any earlier filter on this field, such as a
     * length limit, is dropped.
     */
    fun EditText.setFilterType(filterType: FilterType) {
        when (filterType) {
            FilterType.WAN -> {
                this.filters = arrayOf(
                    DecimalInputFilter(
                        "([0-9]|\\.)*",
                        9999.99
                    )
                )
            }
            FilterType.AREA -> {
                this.filters = arrayOf(
                    DecimalInputFilter(
                        "([0-9]|\\.)*",
                        99999.99
                    )
                )
            }
            FilterType.YUAN -> {
                this.filters = arrayOf(
                    DecimalInputFilter(
                        "([0-9]|\\.)*",
                        99999999.99
                    )
                )
            }
            FilterType.FEN -> {
                this.filters =
                    arrayOf(DecimalInputFilter("([0-9]|\\.)*", 999.99))
            }
            // Besides digits and dots, this pattern admits the ASCII hyphen and the full-width
            // minus sign.
            FilterType.NEGATIVE -> {
                this.filters =
                    arrayOf(DecimalInputFilter("([0-9]|\\.|-|－)*", 99999999.99))
            }
            // NUMBER, STOCK and VERIFY admit digits only; VERIFY passes Int.MAX_VALUE as its
            // number.
            FilterType.NUMBER -> {
                this.filters = arrayOf(DecimalInputFilter("([0-9])*", 99999999.0))
            }
            FilterType.STOCK -> {
                this.filters = arrayOf(DecimalInputFilter("([0-9])*", 9999.0))
            }
            FilterType.VERIFY -> {
                this.filters = arrayOf(DecimalInputFilter("([0-9])*", 2147483647.0))
            }

            FilterType.PRICE -> {
                // PRICE is the only branch that passes a third argument, 1, to DecimalInputFilter.
                this.filters =
                    arrayOf(DecimalInputFilter("([0-9]|\\.)*", 999999.9, 1))
            }

            FilterType.RATE -> {
                this.filters =
                    arrayOf(DecimalInputFilter("([0-9]|\\.)*", 99.99))
            }
            else -> {
                // Any other FilterType, including a constant added later, gets the same setup as
                // FEN.
                this.filters = arrayOf(
                    DecimalInputFilter(
                        "([0-9]|\\.)*",
                        999.99
                    )
                )
            }
        }
    }

    /**
     * 选项卡重置选中状态
     */
    fun Array<TextView>.deselectAll() {
        // Only clears the selection, so the caller must select the new tab afterwards.
        forEach { it.isSelected = false }
    }


    fun TextView.setDrawableStart(@DrawableRes resId: Int) {
        // getDrawable2 uses !!, so a resource id that resolves to nothing throws
        // NullPointerException here.
        val drawable = context.getDrawable2(resId)
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        // Passing null for the other three slots clears any top, right or bottom drawable already
        // set.
        setCompoundDrawables(drawable, null, null, null)
    }

    fun TextView.setDrawableEnd(@DrawableRes resId: Int) {
        val drawable = context.getDrawable2(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * 格式化字符串
     */
    fun Context.getFormattedString(@StringRes resourceId: Int, vararg mValues: Any): String =
        resources.getString(resourceId, *mValues)

    /**
     * 获取字符串
     */
    fun Context.getStringById(@StringRes resourceId: Int): String = resources.getString(resourceId)

    /**
     * 获取颜色
     */
    fun Context.getColor2(@ColorRes colorRes: Int): Int = ContextCompat.getColor(this, colorRes)

    /**
     * 获取颜色列表
     */
    fun Context.getColorStateList2(@ColorRes colorRes: Int): ColorStateList =
        ContextCompat.getColorStateList(this, colorRes)!!

    /**
     * 获取尺寸
     */
    fun Context.getDimension2(@DimenRes dimenRes: Int): Float = resources.getDimension(dimenRes)

    /**
     * 获取图片
     */
    fun Context.getDrawable2(@DrawableRes drawableRes: Int): Drawable =
        ContextCompat.getDrawable(this, drawableRes)!!

    /**
     * 隐藏view
     */
    fun View.hide() {
        // INVISIBLE keeps the view's space in the layout, unlike viewGone, which frees it.
        visibility = View.INVISIBLE
    }

    /**
     * 显示view
     */
    fun View.viewShow() {
        visibility = View.VISIBLE
    }

    /**
     * 消失view
     */
    override fun View.viewGone() {
        visibility = View.GONE
    }

    /**
     * 当前年份
     */
    fun Context.getCurrentYear(): String =
        "" + Calendar.getInstance(Locale.CHINA).get(Calendar.YEAR)

    fun showToast(text: Any?, isSucc: Boolean = false, pre: String = "") {
        // Null input, an empty string and the literal text "null" show nothing; for example, the
        // number 0 becomes "0" and is shown.
        text?.toString()?.takeIf { it != "null" && it.isNotEmpty() }?.let { content ->
            val toast = ToastUtils.make().setGravity(Gravity.BOTTOM, 0, SizeUtils.dp2px(200F))
            // The layout is inflated from the application instance and not from a screen context,
            // so it only needs the application to exist.
            val toastInflate =
                View.inflate(CustomBaseApplication.getInstance(), R.layout.layout_toast_view, null)
            toastInflate.findViewById<TextView>(R.id.tv_show_value).text = content.orDefault()
            // isSucc only picks the long duration; otherwise the short one is used.
            toast.setDurationIsLong(isSucc).show(toastInflate)
        }
    }

    fun String?.showToast() {
        // Calls the member showToast with its default values, so the toast uses the short
        // duration.
        showToast(this)
    }

    /** These helpers without a screen: `ViewExtensions.showToast(context, text)`, `with(ViewExtensions) { … }`. */
    companion object : ViewExtensions {
        /**
         * Delegates to the member showToast.
         */
        fun showToast(context: Context, text: Any?, isSucc: Boolean = false) {
            showToast(text, isSucc)
        }
    }

    fun EditText.setSearchListeners(
        onTextChanged: (String) -> Unit,
        onKeyEvent: (String) -> Unit,
    ) {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs after every edit, handing the whole current text to the callback.
                onTextChanged.invoke(s.toString())
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

        })
        // Every editor action is logged at error level, including ones with a null event.
        setOnEditorActionListener { view, actionId, event ->
            LogUtils.e(event)
            // A hardware Enter key usually arrives with IME_NULL plus a KeyEvent, and keyboard
            // action buttons arrive with their own action id.
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_FLAG_NO_ENTER_ACTION || actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    // The listener runs for both the key-down and key-up events of a hardware
                    // Enter, so the search fires only on ACTION_DOWN to avoid a double call;
                    // soft-keyboard actions pass a null event and trigger it once.
                    onKeyEvent.invoke(text.toString())
                }
            }
            // Returning false leaves the action unconsumed, so the framework's default handling
            // for it still runs after the callback.
            false
        }
    }

    override fun View.setThrottledClick(click: (View) -> Unit) {
        // The no-argument constructor leaves the delay to ThrottledClickListener's own default,
        // unlike setDebouncedClick, which passes 300 ms.
        setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                click(v)
            }
        })
    }

    /**
     * 按格式输出日期
     */
    fun Date.formatDate(fmt: String): String = SimpleDateFormat(fmt, Locale.CHINA).format(this).toString()

    /**
     * 小于10时补零
     */
    fun formatTwoDigits(value: Int): String? = if (value < 10) "0$value" else value.toString()

    /**
     * 大于99时除以10，小于10时补零
     */
    fun formatTwoDigitsTruncated(value: Int): String? =
        if (value > 99) (value / 10).toString() else if (value <= 9) "0$value" else value.toString()
}
