/*
 * Carries one recommended item parsed by Gson, mapping snake_case JSON keys to camelCase
 * properties.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * All parameters have defaults, but an explicit JSON null still lands in the nullable fields.
 */
data class RecommendInfoData(
    val detail: String? = "",
    val id: Int? = 0,
    val image: String? = "",
    @SerializedName("is_popular")
    val isPopular: Boolean? = false,
    val title: String? = "",
    val user: String? = "",
    val username: String? = "",
    @SerializedName("create_time")
    val createTime: String? = "",
    val address: String = ""
) : Serializable
