/*
 * Holds three earnings amounts as strings, each defaulting to an empty string.
 */
package cn.ralberex.module_base.bean

data class EstimateEarningsBean(
    var deviceAmount: String = "",
    var inviterAmount: String = "",
    var totalAmount: String = ""
)
