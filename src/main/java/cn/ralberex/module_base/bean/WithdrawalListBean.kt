package cn.ralberex.module_base.bean

/**
 * 提现明细bean
 */
data class WithdrawalListBean(
    /**
     * 提现金额
     */
    var amount: String = "",
    /**
     * 提现方式
     */
    var type: String = "",

    /**
     * 账户余额
     */
    var balance: String = "",
    /**
     * 提现创建时间
     */
    var createTime: Long = 0,
    )
