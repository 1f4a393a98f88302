/*
 * Holds the empty, sorted and unsorted sort flags, all defaulting to false.
 */
package cn.ralberex.module_base.bean

data class SortInfoBean(
    var empty: Boolean = false,
    var sorted: Boolean = false,
    var unsorted: Boolean = false,
)
