/*
 * Wraps one nullable url that defaults to an empty string rather than null.
 */
package cn.ralberex.module_base.bean

data class UploadInfoData(
    val url: String? = "",
)
