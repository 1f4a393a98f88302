/*
 * Holds one page of earnings entries, with a next-page flag and a total count.
 */
package cn.ralberex.module_base.bean

data class EarningsListInfoBean(
    var hasNextPage: Boolean = false,
    var list: List<EarningsListBean> = listOf(),
    var total: Int = 0
)
