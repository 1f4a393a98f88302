/*
 * Holds one notice with content, type, and creation and update times as Long values.
 */
package cn.ralberex.module_base.bean

data class NoticeDetailBean(
    var content: String = "",
    var createTime: Long = 0,
    var id: Int = 0,
    var title: String = "",
    var type: Int = 0,
    var updateTime: Long = 0
)
