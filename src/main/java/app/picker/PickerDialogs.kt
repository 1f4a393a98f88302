/*
 * Builds and immediately shows Android-PickerView pickers inside an activity's content view. Two
 * functions are time pickers with the same setup, differing only in which columns their default
 * flags enable; the third is a single-column string picker. Each function sets fixed labels,
 * colours and button texts on a builder, passes the library's selection callback through to the
 * caller's lambda, then builds the view and calls show before returning it, so callers receive a
 * picker that is already visible.
 */
package app.picker

import android.app.Activity
import android.view.ViewGroup
import app.base.ViewExtensions
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import cn.ralberex.module_base.R
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Implements ViewExtensions so the builders can call context.getColor2 for each colour resource.
 */
object PickerDialogs : ViewExtensions {
    /**
     * args holds six flags for year, month, day, hour, minute and second, in the same order as the
     * labels; the default shows only the date columns. selectedDate is the value highlighted when
     * the picker opens.
     */
    fun createDatePicker(
        context: Activity,
        args: BooleanArray = booleanArrayOf(true, true, true, false, false, false),
        selectedDate: Calendar = Calendar.getInstance(Locale.CHINA),
        onSelected: (Date) -> Unit
    ): TimePickerView? {
        //时间选择器
        val startDate = Calendar.getInstance(Locale.CHINA)
        val endDate = Calendar.getInstance(Locale.CHINA)
        // The indexed set maps to Calendar.set(year, month, day) with a zero-based month, so 1900,
        // 0, 1 means 1 January 1900; the time of day stays at the current time.
        startDate[1900, 0] = 1
        // The upper bound is the current moment, so later dates cannot be picked; the default
        // selectedDate is also now and so falls within the range.
        endDate.timeInMillis = Date().time
        // The library passes the chosen Date and a view; only the Date is forwarded to onSelected.
        return TimePickerBuilder(context) { date, _ -> onSelected(date) }
            .setType(args)// 年月日,如果不需要就false
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setTitleText(null)
            .setCancelColor(context.getColor2(R.color.color_666666))//取消文字颜色
            .setSubmitColor(context.getColor2(R.color.color_333333))//确定文字颜色
            .setBgColor(context.getColor2(R.color.color_eeeeee))//底部选始器背景颜色
            .setTitleBgColor(context.getColor2(R.color.color_666666))//选择器的上面titlebar颜色
            .setTextColorCenter(context.getColor2(R.color.color_666666))//选中行的颜色，
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(context.window.decorView.findViewById(android.R.id.content))
            .build().also { it.show() }
    }

    /**
     * Shows options1Items in one wheel, starting at index position; onSelected receives the string
     * at the confirmed index, so position should be a valid index into the list.
     */
    fun createOptionsPicker(
        context: Activity,
        options1Items: List<String>,
        position: Int = 0,
        onSelected: (String) -> Unit
    ): OptionsPickerView<String>? {
        //条件选择器
        return OptionsPickerBuilder(context) { i1, _, _, _ -> onSelected(options1Items[i1]) }
            .setSubmitText("确定")//确定按钮文字
            .setCancelText("取消")//取消按钮文字
            .setTitleText(null)
            .setCancelColor(context.getColor2(R.color.color_999999))//取消钮文字颜色
            .setSubmitColor(context.getColor2(R.color.color_31b16c))//确定按钮文字颜色
            .setBgColor(context.getColor2(R.color.color_white))//滚轮背景颜色
            .setTextColorCenter(context.getColor2(R.color.color_333333))//设置选中项文字颜色
            .setTextColorOut(context.getColor2(R.color.color_999999))
            .setContentTextSize(16)//设置滚轮文字大小
            .setLineSpacingMultiplier(2.0f)//设置两横线之间的间隔
            .isCenterLabel(false)//是否循环回滚
            .setCyclic(false, false, false)//联动功能
            .setSelectOptions(position, 1, 1)//设置默认选中项
            .setOutSideCancelable(false)//点击sp以外区域是否可以取消
            .isDialog(false)//是否显示为对话框样式
            .isRestoreItem(true)//是否可以触摸
            .setDecorView(context.window.decorView.findViewById<ViewGroup?>(android.R.id.content))
            .build<String>()
            .apply {
                // Only the first level gets data; the second and third levels are null, so the
                // callback reads only i1.
                this.setPicker(options1Items, null, null)
                // Data is set after build and before show so the wheel has items when it appears.
                this.show()
            }
    }

    /**
     * Same setup as createDatePicker, including the 1900-to-now range, but the default flags
     * enable only the hour and minute columns.
     */
    fun createDateTimePicker(
        context: Activity,
        args: BooleanArray = booleanArrayOf(false, false, false, true, true, false),
        selectedDate: Calendar = Calendar.getInstance(Locale.CHINA),
        onSelected: (Date) -> Unit
    ): TimePickerView? {
        //时间选择器
        val startDate = Calendar.getInstance(Locale.CHINA)
        val endDate = Calendar.getInstance(Locale.CHINA)
        startDate[1900, 0] = 1
        endDate.timeInMillis = Date().time
        // With setDecorView set to the activity's content view and isDialog(false), the picker is
        // drawn over that view rather than in a separate dialog.
        return TimePickerBuilder(context) { date, _ -> onSelected(date) }
            .setType(args)// 年月日,如果不需要就false
            .setCancelText("取消")
            .setSubmitText("确定")
            .setTitleSize(20)
            .setOutSideCancelable(false)
            .isCyclic(false)
            .setTitleText(null)
            .setCancelColor(context.getColor2(R.color.color_666666))//取消文字颜色
            .setSubmitColor(context.getColor2(R.color.color_333333))//确定文字颜色
            .setBgColor(context.getColor2(R.color.color_eeeeee))//底部选始器背景颜色
            .setTitleBgColor(context.getColor2(R.color.color_666666))//选择器的上面titlebar颜色
            .setTextColorCenter(context.getColor2(R.color.color_666666))//选中行的颜色，
            .setDate(selectedDate)
            .setRangDate(startDate, endDate)
            .setLabel("年", "月", "日", "时", "分", "秒")
            .isCenterLabel(false)
            .isDialog(false)
            .setDecorView(context.window.decorView.findViewById(android.R.id.content))
            .build().also { it.show() }
    }

}
