/*
 * Supplies default interface methods and extension functions that turn nullable strings, numbers,
 * timestamps and dates into display text, parse strings to numbers with a fallback, and set click,
 * visibility, color, shake and input-filter behaviour on Android views. Implementers hold no state
 * and get all of it by implementing the interface. isDebug is the hook they may override: the two
 * safe parsers call it to decide whether a caught parse exception prints its stack trace. The
 * click helpers either wrap ThrottledClickListener, with the interval passed in or left to that
 * listener's default, or set a plain listener.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 页面展示格式化与 View 便捷操作接口。
 * 用于统一文本展示、金额相加、时间戳转换、安全类型解析、点击防抖与控件可见性控制。
 */
interface ViewFormatter {

    /** 判断是否为调试模式：true 会输出堆栈，false 静默忽略异常。 */
    fun isDebug(): Boolean {
        // Returning false keeps parse failures silent unless an implementer overrides it.
        return false
    }

    /** Model 使用总方法，计算金额总和 */
    fun <E> List<E>.sumBigDecimal(selector: E.() -> BigDecimal): BigDecimal {
        // Starting from zero means an empty list sums to 0; plus keeps exact decimal scale, so
        // 1.10 and 2.5 give 3.60.
        var total = BigDecimal(0)
        for (element in this) {
            total += element.selector()
        }
        return total
    }

    /** 安全转 Int：空值或解析失败时返回 fallback（默认 0）。 */
    fun String?.toSafeInt(fallback: Int = 0): Int {
        // Null and "" return fallback without parsing; text such as "5.0", " 5" or "12a" throws
        // inside toInt and also yields fallback, so "12a".toSafeInt(-1) gives -1.
        if (this.isNullOrEmpty()) return fallback
        return try {
            this.toInt()
        } catch (e: Exception) {
            if (isDebug()) e.printStackTrace()
            fallback
        }
    }

    /** 安全转 Double：空值、"." 或解析失败时返回 fallback（默认 0.0）。 */
    fun String?.toSafeDouble(fallback: Double = 0.0): Double {
        // A lone "." is screened first, which covers a half-typed decimal input; "3." itself
        // parses to 3.0.
        if (this.isNullOrEmpty() || this == ".") return fallback
        return try {
            this.toDouble()
        } catch (e: Exception) {
            if (isDebug()) e.printStackTrace()
            fallback
        }
    }

    /** 数字补零：将整数转为 2 位显示，不足补 0。 */
    fun padTwoDigits(value: Int?): String {
        // Null is treated as 1 and so gives "01"; 7 gives "07", while 10 and above pass through as
        // written, e.g. 12 gives "12".
        return if ((value ?: 1) > 9) "$value" else "0${value ?: 1}"
    }

    /** 文本格式化：空值使用 default，防止 UI 显示 null。 */
    fun formatText(value: String?, default: String = ""): String {
        if (value.isNullOrEmpty()) return default
        return value
    }

    /** 移除文本中所有的 oldValue，空值返回 default。 */
    fun String?.formatTextByReplace(oldValue: String = "", default: String = ""): String {
        if (this.isNullOrEmpty()) return default
        // With the default empty oldValue the text comes back unchanged.
        return this.replace(oldValue, "")
    }

    /** 金额格式化：移除逗号后返回，用于金额类输入的清理；空值使用 default。 */
    fun formatMoneyText(value: String?, default: String = ""): String {
        if (value.isNullOrEmpty()) return default
        // "1,234.50" becomes "1234.50"; only commas are removed, so spaces or currency signs stay.
        return value.replace(",", "")
    }

    /** 时间戳转时间字符串：空值/<=0 返回 default，format 指定输出格式。 */
    @SuppressLint("SimpleDateFormat")
    fun stampToTime(value: Long?, format: String = "yyyy/MM/dd HH:mm", default: String = "--"): String {
        // Null and non-positive stamps both return default, so an epoch value of 0 shows "--"
        // rather than 1970.
        value ?: return default
        if (value <= 0) return default
        // SimpleDateFormat is not thread-safe, so a fresh instance per call avoids sharing one
        // across threads; it formats in the device's default time zone and locale.
        val formatter = SimpleDateFormat(format)
        // format(Object) treats the Long as milliseconds since the epoch.
        return formatter.format(value)
    }

    /** Date 转 yyyy-MM-dd，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun formatDateDay(date: Date?, default: String = "--"): String {
        date ?: return default
        return SimpleDateFormat("yyyy-MM-dd").format(date)
    }

    /** 时间戳转 yyyy-MM-dd，空值/<=0 返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun stampToDay(value: Long?, default: String = "--"): String {
        value ?: return default
        if (value <= 0) return default
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(value)
    }

    /** 时间戳转 yyyy/MM/dd HH:mm，空值/<=0 返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun stampToMinute(value: Long?, default: String = "--"): String {
        value ?: return default
        if (value <= 0) return default
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return formatter.format(value)
    }

    /** 时间戳转 yyyy/MM/dd HH:mm:ss，空值/<=0 返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun stampToSecond(value: Long?, default: String = "--"): String {
        value ?: return default
        if (value <= 0) return default
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        return formatter.format(value)
    }

    /** 日期字符串解析为 Date 后按 format 输出，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun String?.formatDateStringToTime(format: String = "yyyy/MM/dd HH:mm", default: String = "--"): String {
        if (this.isNullOrEmpty()) return default
        val formatter = SimpleDateFormat(format)
        // The string must be in a form the deprecated Date(String) constructor can parse;
        // otherwise it throws IllegalArgumentException, which is not caught here.
        return formatter.format(Date(this))
    }

    /** 时间戳字符串转 yyyy-MM-dd，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun String?.stampStringToDay(default: String = ""): String {
        // Unlike the Long versions there is no <= 0 check, so "0" formats as the epoch day; text
        // that is not a whole number makes toLong throw NumberFormatException to the caller.
        this ?: return default
        if (isNullOrEmpty()) return default
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(this.toLong())
    }

    /** 时间戳字符串转 yyyy/MM/dd HH:mm，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun String?.stampStringToMinute(default: String = "--"): String {
        // Same rules as stampStringToDay: the string must hold whole milliseconds.
        this ?: return default
        if (isNullOrEmpty()) return default
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm")
        return formatter.format(this.toLong())
    }

    /** 时间戳字符串转 yyyy/MM/dd HH:mm:ss，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun String?.stampStringToSecond(default: String = "--"): String {
        this ?: return default
        if (isNullOrEmpty()) return default
        val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        return formatter.format(this.toLong())
    }

    /** 时间戳字符串按 format 输出，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun String?.stampStringToTime(format: String = "yyyy/MM/dd HH:mm", default: String = "--"): String {
        this ?: return default
        if (isNullOrEmpty()) return default
        val formatter = SimpleDateFormat(format)
        return formatter.format(this.toLong())
    }

    /** 时间戳字符串转 HH:mm:ss，空值返回 default。 */
    @SuppressLint("SimpleDateFormat")
    fun String?.stampStringToTimeShort(default: String = "--"): String {
        this ?: return default
        if (isNullOrEmpty()) return default
        // Only the time of day is kept, so stamps on different days can print the same text.
        val formatter = SimpleDateFormat("HH:mm:ss")
        return formatter.format(this.toLong())
    }

    /** 防抖点击：指定间隔内重复点击会被忽略。 */
    fun View.limitClickByTime(click: (View) -> Unit, delay: Long = 500) {
        // Replaces any click listener already on the view; each accepted click is forwarded to
        // click with the clicked view.
        setOnClickListener(object : ThrottledClickListener(delay) {
            override fun onThrottledClick(v: View) {
                click(v)
            }
        })
    }

    /**  去获得屬於某個 class 的顏色，提供更加簡單的方法 */
    @ColorInt
    fun Fragment.getFragmentColor(@ColorRes color: Int): Int {
        // requireContext throws IllegalStateException when the fragment is not attached, so call
        // this only while it is attached.
        return ContextCompat.getColor(this.requireContext(), color)
    }

    /**  去獲得跟現在某個畫面有關係的色彩 */
    @ColorInt
    fun Context.getContextColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(this, color)
    }

    /**  可以把 色彩字串，轉換成為顏色 */
    @ColorInt
    fun Context.parseContextColor(color: String): Int {
        // The receiver is not used; parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and
        // throws IllegalArgumentException for unknown text.
        return Color.parseColor(color)
    }

    /**  可以把 色彩字串，轉換成為顏色 */
    @ColorInt
    fun Fragment.parseFragmentColor(color: String): Int {
        return Color.parseColor(color)
    }

    /** 设置防抖点击并返回 View，便于链式调用，内部默认 1ms 节流。 */
    fun <T : View> T.setLimitedClickAndGet(func: (View) -> Unit): T {
        // Passes a 1 ms interval, so only clicks arriving within a millisecond of each other are
        // dropped.
        limitClickByTime({ v -> func(v) }, 1L)
        return this
    }

    /** 安全获取颜色：context 为空时返回 null，避免崩溃。 */
    fun Context?.getColorOrNull(color: Int): Int? {
        // A missing context gives null for the caller to handle with ?:; an unknown resource id
        // still throws from ContextCompat.
        val safeContext = this ?: return null
        return ContextCompat.getColor(safeContext, color)
    }

    /** 安全获取 Drawable：context 为空时返回 null。 */
    fun Context?.getDrawableOrNull(resId: Int): Drawable? {
        val safeContext = this ?: return null
        return ContextCompat.getDrawable(safeContext, resId)
    }

    /** 设置点击事件，不做防抖，回调参数为当前 View。 */
    fun View.setOnClick(onClick: (View) -> Unit) {
        setOnClickListener {
            // Passes the receiver view, which is the same view the listener is set on.
            onClick(this)
        }
    }

    /** 设置防抖点击，使用监听器默认的间隔。 */
    fun View.setOnClickNoDelay(click: (View) -> Unit) {
        // Despite the name this is throttled, using ThrottledClickListener's own default interval.
        setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                click(v)
            }
        })
    }

    /** The same click, in the form that hands back the view. */
    fun setOnClickNoDelay(view: View, click: (View) -> Unit): View = view.apply { setOnClickNoDelay(click) }

    /** 判断控件是否可见，简化判断写法。 */
    fun View.isViewVisible(): Boolean {
        // INVISIBLE and GONE both give false; the visibility of parent views is not checked.
        return this.visibility == View.VISIBLE
    }

    /** 设置不可见，保持占位。 */
    fun View.invisible() {
        this.visibility = View.INVISIBLE
    }

    /** 设置可见，恢复显示。 */
    fun View.visible() {
        this.visibility = View.VISIBLE
    }

    /** 设置隐藏，移除占位。 */
    fun View.viewGone() {
        this.visibility = View.GONE
    }

    /** View 的按鈕等，會有動畫的，執行搖晃的動作 */
    fun View.shakeView(shakeTime: Int) {
        //shakeTime 搖幾下
        val shake =
            TranslateAnimation(0f, 10f,// 水平移動
            0f, 0f)
        // CycleInterpolator swings the 0 to 10 px translation through a sine, so the view moves
        // between -10 and +10 px; shakeTime 3 gives three full swings of 200 ms each within the
        // 600 ms duration.
        shake.interpolator = CycleInterpolator(shakeTime.toFloat())
        // A repeat count of 0 plays the shake once.
        shake.repeatCount = 0
        shake.duration = 600
        // This is a view animation, so the view's layout position and touch area do not move.
        this.startAnimation(shake)
    }

    /** 给文本输入框追加过滤器（例如只允许数字或禁止空格），内部自动拼接从而保留原有过滤器。 */
    fun EditText.addInputFilter(filter: InputFilter) {
        val oldFilters = this.filters
        // The array plus puts the new filter last, so it runs after the existing ones; adding the
        // same filter twice keeps both copies.
        val newFilters = oldFilters + filter
        this.filters = newFilters
    }

    /** 刷新 RecyclerView：当存在适配器时直接调用 notifyDataSetChanged。 */
    fun RecyclerView.refreshAdapter() {
        // Does nothing when no adapter is set; otherwise every visible item is rebound without
        // item change animations.
        adapter?.notifyDataSetChanged()
    }
}
