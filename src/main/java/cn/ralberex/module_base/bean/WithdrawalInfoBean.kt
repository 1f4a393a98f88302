/*
 * Groups a WithdrawalListBean list with total and hasNextPage, defaulting to empty, zero and
 * false.
 */
package cn.ralberex.module_base.bean

data class WithdrawalInfoBean(
    var hasNextPage: Boolean = false,
    var list: List<WithdrawalListBean> = listOf(),
    var total: Int = 0
)
