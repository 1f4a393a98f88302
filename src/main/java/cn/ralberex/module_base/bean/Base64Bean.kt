package cn.ralberex.module_base.bean

/**
 * Pairs a base64 string with a ticket, both nullable and empty by default.
 */
data class Base64Bean(
    var base64:String? = "",
    var ticket:String? = ""
)
