package cn.ralberex.module_base.bean

import android.net.Uri

/**
 * Generic page wrapper; next defaults to an empty string and results to an empty list when absent.
 */
data class PagingParamsBean<T>(
    val count: Int = 0,
    val next: String = "",
    val results: List<T> = emptyList()
) {
    /** This answer's page, of pages of [size]: the one before the page [next] asks for, else the last. */
    fun page(size: Int): Int =
        Uri.parse(next.orEmpty()).getQueryParameter("page")?.toIntOrNull()?.minus(1) ?: maxOf(1, (count + size - 1) / size)
}
