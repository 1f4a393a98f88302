/*
 * Carries payment request parameters deserialized by Gson; every field is nullable and null by
 * default, and the JSON key "package" maps to packageValue because package is a Kotlin keyword.
 */
package cn.ralberex.module_base.bean

import com.google.gson.annotations.SerializedName

data class WxPayBean(

    /**
     * appId
     */
    var appId: String? = null,

    /**
     * 随机字符串
     */
    var nonceStr: String? = null,

    /**
     * 扩展字段
     */
    @SerializedName("package") var packageValue: String? = null,

    /**
     * 三方平台ID
     */
    var partnerId: String? = null,

    /**
     * 预支付订单ID
     */
    var prepayId: String? = null,

    /**
     * 签名
     */
    var sign: String? = null,

    /**
     * 时间戳
     */
    var timeStamp: String? = null,

    )
