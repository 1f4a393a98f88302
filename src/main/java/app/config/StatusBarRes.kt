package app.config

import cn.ralberex.module_base.R

/** The status bar colour of the detail screens. */
object StatusBarRes {
    /**
     * This is a colour resource id, not a colour value; resolve it before use.
     */
    val color: Int = R.color.color_white
}
