/*
 * Holds one search result parsed by Gson; SerializedName maps the snake_case keys create_time,
 * desc_image and user_name onto camelCase properties.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Properties are nullable because a JSON null overrides the defaults, and Serializable lets
 * instances be stored or passed whole.
 */
data class SearchResultData(
    var category: String? = "",
    var city: String? = "",
    @SerializedName("create_time")
    val createTime: String? = "",
    var desc: String? = "",
    @SerializedName("desc_image")
    var descImage: String? = "",
    var detail: String? = "",
    var district: String? = "",
    val id: Int? = 0,
    var image: String? = "",
    var mobile: String? = "",
    var option: String? = "",
    var province: String? = "",
    var time: String? = "",
    var title: String? = "",
    var type: String? = "0",
    var user: Int? = 0,
    @SerializedName("user_name")
    var userName: String? = ""
) : Serializable
