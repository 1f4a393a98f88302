package cn.ralberex.module_base.bean

/**
 * Generic page wrapper; next defaults to an empty string and results to an empty list when absent.
 */
data class PagingParamsBean<T>(
    val count: Int = 0,
    val next: String = "",
    val results: List<T> = emptyList()
)
