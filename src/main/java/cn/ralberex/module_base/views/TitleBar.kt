/*
 * Provides a title bar view that inflates its own child layout, fills the title, icon, right label
 * and colors from XML attributes, and lets callers change them later through setters. Building the
 * view first inflates the binding and then runs init, which reads the styled attributes once and
 * recycles them before touching any view. Both init and onMeasure read the status bar height, so
 * that height becomes the top padding and is also added to the fixed bar height.
 */
package cn.ralberex.module_base.views

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ViewExtensions
import cn.ralberex.module_base.R
import cn.ralberex.module_base.databinding.FrameIncludeTitleBinding
import com.gyf.immersionbar.ImmersionBar

class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr),ViewExtensions {

    companion object {
        /**
         * Color attributes are read with NO_VALUE.inv(), which is -1, as their default, so -1
         * marks an attribute that was not set.
         */
        const val NO_VALUE = 0
    }

    /**
     * The layout is inflated with attachToRoot true, so its views become children of this bar.
     * This property is initialized before the init block runs, so init can already use the
     * binding.
     */
    var titleBinding: FrameIncludeTitleBinding =
        FrameIncludeTitleBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        init(attrs)
    }

    /**
     * The context must be an Activity, because the status bar height is read through a cast.
     * Without attrs, only the icon is hidden and the top padding is set.
     */
    fun init(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
            val title = typedArray.getString(R.styleable.TitleBar_aTitle)
            val icon = typedArray.getDrawable(R.styleable.TitleBar_aIcon)
            val rightIcon = typedArray.getDrawable(R.styleable.TitleBar_aRightIcon)
            val rightName = typedArray.getString(R.styleable.TitleBar_aRightName)
            val titleColor =
                typedArray.getColor(R.styleable.TitleBar_aTitleColor, NO_VALUE.inv())
            val rightNameColor =
                typedArray.getColor(R.styleable.TitleBar_aRightNameColor, NO_VALUE.inv())
            val themeColor =
                typedArray.getColor(R.styleable.TitleBar_aTitleThemeColor, NO_VALUE.inv())
            typedArray.recycle()

            titleBinding.tvTitle.text = title
            titleBinding.ivIcon.setImageDrawable(icon)

            // Title and right label colors are applied only when set. Otherwise the colors from
            // the inflated layout stay in place.
            if (titleColor != NO_VALUE.inv()) {
                titleBinding.tvTitle.setTextColor(titleColor)
            }
            if (rightNameColor != NO_VALUE.inv()) {
                titleBinding.tvRightName.setTextColor(rightNameColor)
            }
            // An unset theme color falls back to the color_white resource, so every bar built from
            // XML gets a background color.
            if (themeColor == NO_VALUE.inv()) {
                setBackgroundColor(resources.getColor(R.color.color_white))
            } else {
                setBackgroundColor(themeColor)
            }

            // A missing or empty right name hides the right label.
            setRightName(rightName)
        } ?: run {
            titleBinding.ivIcon.visibility = View.GONE
        }
        setPadding(paddingLeft, ImmersionBar.getStatusBarHeight(context as Activity), paddingRight, paddingBottom)
    }

    @SuppressLint("ResourceType")
    fun setIcon(@DrawableRes resId: Int) {
        // Ids of zero or less hide the icon. Any positive id sets the image and shows the icon
        // again.
        if (resId <= 0) {
            titleBinding.ivIcon.visibility = View.GONE
            return
        } else {
            titleBinding.ivIcon.setImageResource(resId)
            titleBinding.ivIcon.visibility = View.VISIBLE
        }
    }

    fun setIconOnClickListener(listener: OnClickListener?) {
        titleBinding.ivIcon.setOnClickListener(listener)
    }

    /**
     * A null or empty text hides the label and keeps its old text. Any other text replaces the old
     * text and shows the label.
     */
    fun setRightName(rightName: CharSequence?) {
        if (TextUtils.isEmpty(rightName)) {
            titleBinding.tvRightName.visibility = View.GONE
        } else {
            titleBinding.tvRightName.text = rightName
            titleBinding.tvRightName.visibility = View.VISIBLE
        }
    }

    fun setRightName(rightName: String?) {
        if (TextUtils.isEmpty(rightName)) {
            titleBinding.tvRightName.visibility = View.GONE
        } else {
            titleBinding.tvRightName.text = rightName
            titleBinding.tvRightName.visibility = View.VISIBLE
        }
    }

    @SuppressLint("ResourceType")
    fun setRightIcon(@DrawableRes resId: Int) {
    }

    fun setRightIconClickListener(listener: OnClickListener?) {
    }

    /**
     * Zero, which is also the default, leaves the title color unchanged.
     */
    fun setTitleColor(color: Int = 0) {
        if (color == 0) return
        titleBinding.tvTitle.setTextColor(context.getColor2(color))
    }

    fun setSecondTitleColor(color: Int = 0) {
        if (color == 0) return
        titleBinding.tvSecondTitle.setTextColor(context.getColor2(color))
    }

    fun setThemeColor(color: Int) {
        setBackgroundColor(resources.getColor(color))
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's height and forces 44dp plus the status bar height. For example,
        // density 3.0 and a 72px status bar give 132 + 72 = 204px.
        val height = (resources.displayMetrics.density * 44 + ImmersionBar.getStatusBarHeight(context as Activity)).toInt()
        val heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, heightSpec)
    }

    fun setSecondTitle(content: CharSequence?) {
        // Empty or null content returns without hiding the second title, so earlier text stays
        // visible.
        if (content.isNullOrEmpty()) return
        titleBinding.tvSecondTitle.visible()
        titleBinding.tvSecondTitle.text = content
    }

    fun setSecondTitleClickListener(listener: OnClickListener?) {
        titleBinding.tvSecondTitle.setOnClickListener(listener)
    }

    fun setRightVisible(isVisible: Boolean) {
        // This toggles the whole right-side container, not only the right label.
        titleBinding.layoutRight.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setTitle(content: CharSequence?) {
        // Empty or null content keeps the current title, so a title cannot be cleared through this
        // setter.
        if (content.isNullOrEmpty()) return
        titleBinding.tvTitle.text = content
    }

    fun setRightNameClickListener(listener: OnClickListener?) {
        titleBinding.tvRightName.setOnClickListener(listener)
    }
}
