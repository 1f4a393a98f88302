/*
 * Holds two string lists that default to empty but are nullable, so readers must handle null.
 */
package cn.ralberex.module_base.bean

data class HistoryInfoData(
    val history: List<String>? = listOf(),
    val hot: List<String>? = listOf()
)
