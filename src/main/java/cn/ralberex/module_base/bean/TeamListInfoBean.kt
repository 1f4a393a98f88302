/*
 * Groups TeamListBean entries with an optional UserInfoBean and identifiers; type defaults to 1.
 */
package cn.ralberex.module_base.bean

data class TeamListInfoBean(
    var list: List<TeamListBean> = emptyList(),
    var user: UserInfoBean? = null,
    var userId: String = "",
    var nickName: String = "",
    var type: Int = 1,
)
