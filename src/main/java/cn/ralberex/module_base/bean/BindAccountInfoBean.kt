package cn.ralberex.module_base.bean

/**
 * Holds a userId's Alipay account, bank, branch, bankCode, idCard and relName, each empty by
 * default.
 */
data class BindAccountInfoBean(
    var alipayAccount:String = "",
    var bank:String = "",
    var bankBranch:String = "",
    var bankCode:String = "",
    var idCard:String = "",
    var relName:String = "",
    var userId:String = ""
)
