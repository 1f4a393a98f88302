/*
 * Gson's SerializedName maps the JSON "data" key onto phoneNum.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName

data class CustomerServiceData(
    @SerializedName("data")
    val phoneNum: String? = ""
)
