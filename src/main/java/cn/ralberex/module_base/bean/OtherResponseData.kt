/*
 * Response wrapper; Gson fills errorMsg from the JSON key message.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName

data class OtherResponseData<T>(
    val code: Int,
    @SerializedName("message")
    val errorMsg: String,
    val data: T?,
)
