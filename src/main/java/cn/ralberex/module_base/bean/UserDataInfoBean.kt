/*
 * Carries balance, device count and yesterday amount, all kept as strings.
 */
package cn.ralberex.module_base.bean

data class UserDataInfoBean(
    var balance: String = "",
    var deviceCount: String = "",
    var yesterdayAmount: String = "",
)
