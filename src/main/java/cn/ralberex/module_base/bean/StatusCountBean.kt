/*
 * Pairs a status code with its count, both defaulting to zero.
 */
package cn.ralberex.module_base.bean

data class StatusCountBean(
    var count: Int = 0,
    var status: Int = 0
)
