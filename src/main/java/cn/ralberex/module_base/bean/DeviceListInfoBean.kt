/*
 * Holds a DeviceListBean list, a next-page flag and a total count.
 */
package cn.ralberex.module_base.bean

data class DeviceListInfoBean(
    var hasNextPage: Boolean = false,
    var list: List<DeviceListBean> = listOf(),
    var total: Int = 0
)
