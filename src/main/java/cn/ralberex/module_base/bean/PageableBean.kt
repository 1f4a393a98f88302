/*
 * Mutable holder of a page request's position, size, sort and paged flags.
 */
package cn.ralberex.module_base.bean

data class PageableBean(
    var offset: Int = 0,
    var pageNumber: Int = 0,
    var pageSize: Int = 0,
    var paged: Boolean = false,
    var sort: SortInfoBean = SortInfoBean(),
    var unpaged: Boolean = false
)
