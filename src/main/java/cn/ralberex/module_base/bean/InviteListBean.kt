package cn.ralberex.module_base.bean

/**
 * 邀请列表
 */
data class InviteListBean(
    var createTime: Long = 0L,
    var inviteCode: String = "",
    var inviterUserId: String = "",
    var mobile: String = "",
    var nickname: String = "",
    var points: Int = 0
)
