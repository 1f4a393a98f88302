/*
 * Login result holding a nullable token and nullable user info.
 */
package cn.ralberex.module_base.bean

data class LoginInfoBean(
    val token: String? = null,
    val userInfo: UserInfoBean? = null,
)
