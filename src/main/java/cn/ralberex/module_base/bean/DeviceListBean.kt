/*
 * Mutable device record holding device, foster and try amounts as string min/max pairs, plus
 * status and timestamps.
 */
package cn.ralberex.module_base.bean

import java.io.Serializable

/**
 * Every parameter has a default, so the JVM also gets a no-argument constructor.
 */
data class  DeviceListBean(

    var createTime: String = "",
    var deviceAmountMax: String = "",
    var deviceAmountMin: String = "",
    var deviceId: String = "",
    var fosterAmountMax: String = "",
    var fosterAmountMin: String = "",
    var id: String = "",
    var status: Int = 0,
    var statusUpdate: Long = 0,
    var tryAmountMax: String = "",
    var tryAmountMin: String = "",
    var updateTime: String = "",
    var userId: String = "",

) : Serializable
