/*
 * Holds one page of VideoListBean items with its page number, sizes, totals and first/last flags.
 */
package cn.ralberex.module_base.bean

/**
 * Here sort is nullable and defaults to null.
 */
data class PageableInfoBean(
    var content: List<VideoListBean> = listOf(),
    var empty: Boolean = false,
    var first: Boolean = false,
    var last: Boolean = false,
    var number: Int = 0,
    var numberOfElements: Int = 0,
    var size: Int = 0,
    var sort: SortInfoBean? = null,
    var totalElements: Int = 0,
    var totalPages: Int = 0
)
