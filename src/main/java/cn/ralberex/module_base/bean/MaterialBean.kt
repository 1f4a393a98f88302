/*
 * Holds one material record: covers, image list, video and product URLs, type, platform, status
 * and dates, all mutable with defaults.
 */
package cn.ralberex.module_base.bean

/**
 * Every property has a default, so it can be built with no arguments; productId holds a nullable
 * ProductInfoBean, not a number.
 */
data class MaterialBean(
    var applyDate: Long = 0L,
    var cover: String = "",
    var cover2: String = "",
    var createDate: String = "",
    var id: Int = 0,
    var imgStr: List<String> = emptyList(),
    var materialType: String = "",
    var platform: String = "",
    var productId: ProductInfoBean? = null,
    var productUrl: String = "",
    var status: String = "",
    var title: String = "",
    var videoUrl: String = ""
)
