/*
 * Read-only goods, id and price record; each field is nullable yet defaulted.
 */
package cn.ralberex.module_base.bean

data class CalcInfoData(
    val goods: String? = "",
    val id: Int? = 0,
    val price: String? = ""
)
