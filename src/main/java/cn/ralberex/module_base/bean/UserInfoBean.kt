/*
 * Describes a user with nullable fields defaulting to empty strings or false, and implements
 * Serializable.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserInfoBean(
    val image: String? = "",
    @SerializedName("is_vip")
    val isVip: Boolean? = false,
    val mobile: String? = "",
    val username: String? = "",
    @SerializedName("id")
    val userId: String? = ""
) : Serializable
