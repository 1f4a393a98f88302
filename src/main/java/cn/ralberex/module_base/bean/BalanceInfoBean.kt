/*
 * Carries a userId's balance and accumulative total, both kept as strings.
 */
package cn.ralberex.module_base.bean

data class BalanceInfoBean(
    var accumulative:String = "",
    var balance:String = "",
    var userId:String = ""
)
