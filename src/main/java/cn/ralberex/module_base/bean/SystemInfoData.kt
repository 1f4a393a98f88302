/*
 * Wraps a single nullable check integer, defaulting to zero.
 */
package cn.ralberex.module_base.bean

data class SystemInfoData(
    val check: Int? = 0
)
