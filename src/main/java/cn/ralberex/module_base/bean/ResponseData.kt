/*
 * Wraps a response: JSON code and message fill errorCode and errorMsg, and data holds payload T.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName

data class ResponseData<T>(
    @SerializedName("code")
    val errorCode:Int,
    @SerializedName("message")
    val errorMsg:String,
    val data: T)
