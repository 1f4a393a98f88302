/*
 * Reads a map entry as text by its key, giving null when the key is absent or its value is null.
 */
package util

object MapUtils {

    @JvmStatic
    fun getString(map: Map<Any, Any>, key: String): String? {
        return map[key]?.toString()
    }
}
