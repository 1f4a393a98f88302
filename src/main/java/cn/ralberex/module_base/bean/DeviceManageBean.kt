/*
 * Holds one device-manage record, with each min and max bound kept as a string, and turns itself
 * into JSON through GsonUtils.
 */
package cn.ralberex.module_base.bean

import com.blankj.utilcode.util.GsonUtils

data class DeviceManageBean(
    var select:Boolean = false,
    var createTime: String = "",
    var deviceAmountMax: String = "",//设备上限
    var deviceAmountMin: String = "",//设备下限
    var deviceId: String = "",
    var fosterAmountMax: String = "",//寄养上限
    var fosterAmountMin: String = "",//寄养下限
    var id: String = "",
    var status: Int = 0,
    var statusUpdate: Long = 0,
    var tryAmountMax: String = "",//试养上限
    var tryAmountMin: String = "",//试养下限
    var updateTime: String = "",
    var userId: String = ""
){
    /**
     * Gson writes every field, select included.
     */
    fun toJson(): String {
        return GsonUtils.toJson(this)
    }
}
