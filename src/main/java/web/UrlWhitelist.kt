package web

import android.net.Uri
import cn.ralberex.module_base.common.web.CommonWebActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils

/**
 * Web addresses that the app opens in its own web page instead of routing them.
 */
class UrlWhitelist private constructor() {

    /** True when the address was taken: http and https pages open in CommonWebActivity. */
    fun check(url: String): Boolean {
        // The scheme must be exactly "http" or "https"; anything else is left to the caller.
        val scheme = Uri.parse(url).scheme
        if (scheme != "http" && scheme != "https") {
            return false
        }
        // Falls back to the application when no activity is on top.
        CommonWebActivity.start(ActivityUtils.getTopActivity() ?: Utils.getApp(), url)
        return true
    }

    companion object {
        private val instance = UrlWhitelist()

        @JvmStatic
        fun getInstance(): UrlWhitelist {
            return instance
        }
    }
}
