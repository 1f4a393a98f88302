/*
 * Holds one notice list entry; its id is a String, and it has no update time.
 */
package cn.ralberex.module_base.bean

data class NoticeListBean(
    var content: String = "",
    var createTime: Long = 0,
    var id: String = "",
    var title: String = "",
    var type: Int = 0
)
