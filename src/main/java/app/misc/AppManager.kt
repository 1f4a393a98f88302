package app.misc

import com.blankj.utilcode.util.ActivityUtils

object AppManager {

    /** Finishes every activity but the newest, so the screen that calls it is the only one left. */
    fun clearStack() {
        ActivityUtils.finishAllActivitiesExceptNewest()
    }
}
