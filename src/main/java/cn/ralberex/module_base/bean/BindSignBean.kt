/*
 * Holds one mutable url string in a data class with generated equality.
 */
package cn.ralberex.module_base.bean

data class BindSignBean(
    var url: String = ""
)
