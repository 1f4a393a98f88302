/*
 * Holds one video list entry as a mutable data class with a default for every property.
 */
package cn.ralberex.module_base.bean

/**
 * Only productId may be null; strings default to empty and counts to zero.
 */
data class VideoListBean(
    var cover: String = "",
    var createDate: String = "",
    var douEasyRecommend: Int = 0,
    var id: String = "",
    var imageCount: Int = 0,
    var platform: String = "",
    var productId: ProductInfoBean? = null,
    var recommend: Int = 0,
    var salesRecommend: Int = 0,
    var status: String = "",
    var top: Int = 0,
    var useImageCount: Int = 0,
    var useVideoCount: Int = 0,
    var videoCount: Int = 0,
    var videoUrl: String = ""
)
