/*
 * Carries a single order info string, empty by default.
 */
package cn.ralberex.module_base.bean

data class PayInfoBean(
    var orderInfo: String = ""
)
