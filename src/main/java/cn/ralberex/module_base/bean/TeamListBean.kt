/*
 * Holds one entry of TeamListInfoBean.list; every field defaults to an empty string or zero.
 */
package cn.ralberex.module_base.bean

data class TeamListBean(
    var inviterUserId: String = "",
    var nickName: String = "",
    var partner: Int = 0,
    var roleName: String = "",
    var userDeviceCount: Int = 0,
    var userCount: Int = 0,
    var userId: String = "",
    var currShareRatio: String = "",
)
