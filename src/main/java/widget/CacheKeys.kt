package widget

/** Keys of cached entries. */
object CacheKeys {
    /** The default cache entry, cleared after an update check. */
    const val DEFAULT = "cache_default"
}
