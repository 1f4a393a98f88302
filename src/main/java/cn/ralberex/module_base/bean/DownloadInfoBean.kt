/*
 * Holds one download record as a data class; every field has a default, and only materialEntryId
 * can be null.
 */
package cn.ralberex.module_base.bean

data class DownloadInfoBean(
    var createDate: String = "",
    var id: Int = 0,
    var videoId: String = "",
    var materialEntryId: MaterialBean? = null,
    var payGold: Int = 0,
    var productId: String = "",
    var sourceType: String = "",
    var status: String = "",
    var userId: Int = 0
)
