/*
 * Holds one news record decoded from JSON by Gson, mapping snake_case keys to camelCase
 * properties; Serializable allows Java object serialization.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All parameters have defaults, so Kotlin adds a no-argument constructor, and keys absent from the
 * JSON keep defaults such as type "0" and mobileVisit 1.
 */
data class NewsInfoData(
    var category: String? = "",
    var city: String? = "",
    @SerializedName("create_time")
    val createTime: String? = "",
    var desc: String? = "",
    @SerializedName("desc_image")
    var descImage: String? = "",
    var detail: String? = "",
    var district: String? = "",
    var id:Int? = 0,
    var image: String? = "",
    var mobile: String? = "",
    var option: String? = "",
    var province: String? = "",
    var time: String? = "",
    var title: String? = "",
    var type: String? = "0",
    var user: String? = "",
    @SerializedName("user_name")
    var userName: String? = "",
    @SerializedName("is_popular")
    var isPopular: Boolean? = false,
    @SerializedName("mobile_visit")
    var mobileVisit: Int = 1
): Serializable
