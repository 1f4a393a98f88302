package cn.ralberex.module_base.views.widgets.coordinator

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * The list that PersistentOverScroller hands the rest of a fling to (through [fling]).
 */
class PersistentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr)
