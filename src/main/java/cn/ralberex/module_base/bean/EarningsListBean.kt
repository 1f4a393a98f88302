/*
 * Holds one earnings entry as a data class whose fields all default to an empty string, except id,
 * which is zero.
 */
package cn.ralberex.module_base.bean

data class EarningsListBean(
    var amount: String = "",
    var cosRatio: String = "",
    var count: String = "",
    var createTime: String = "",
    var id: Int = 0,
    var orderNo: String = "",
    var pic: String = "",
    var price: String = "",
    var productId: String = "",
    var relAmount: String = "",
    var title: String = "",
    var totalPrice: String = "",
    var type: String = "",
    var userId: String = ""
)
