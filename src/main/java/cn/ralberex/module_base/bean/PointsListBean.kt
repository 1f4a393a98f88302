/*
 * Holds one points entry: creation time, point amount and integer type.
 */
package cn.ralberex.module_base.bean

data class PointsListBean(
    var createTime: Long = 0,
    var point: Int = 0,
    var type: Int = 0
)
