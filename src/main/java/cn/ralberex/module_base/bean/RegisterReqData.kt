/*
 * Groups registration fields; sms_code keeps snake_case, so reflective serializers emit that key
 * unchanged.
 */
package cn.ralberex.module_base.bean

data class RegisterReqData(
    val mobile: String? = "",
    val password: String? = "",
    val repassword: String? = "",
    val sms_code: String? = "",
    val username: String? = ""
)
