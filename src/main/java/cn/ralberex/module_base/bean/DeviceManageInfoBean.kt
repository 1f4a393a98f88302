/*
 * Holds a DeviceManageBean list, a next-page flag and a total count.
 */
package cn.ralberex.module_base.bean

data class DeviceManageInfoBean(
    var hasNextPage: Boolean = false,
    var list: List<DeviceManageBean> = listOf(),
    var total: Int = 0
)
