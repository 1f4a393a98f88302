/*
 * Mutable data holder in which every field has a default and hasSelected starts false.
 */
package cn.ralberex.module_base.bean

data class VipTypeBean(
    var hasSelected: Boolean = false,
    var configKey: String = "",
    var configValue: String = "",
    var content: String = "",
    var createTime: Long = 0,
    var id: String = "",
    var remark: String = ""
)
