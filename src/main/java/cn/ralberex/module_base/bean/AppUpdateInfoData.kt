package cn.ralberex.module_base.bean

import com.blankj.utilcode.util.GsonUtils
import java.io.Serializable

/**
 * app升级信息提示
 */
data class AppUpdateInfoData(
    val downloadUrl: String? = "",
    val modifyContent: String? = "",
    val versionCode: String? = "0",
    val versionName: String? = "",
    var type:Int
) : Serializable {
    /** The APK's MD5, as the server gives it. */
    var md5: String? = ""

    /**
     * Serialises every property with GsonUtils, including type and any null fields left at their
     * state.
     */
    fun toJson(): String {
        return GsonUtils.toJson(this)
    }
}
