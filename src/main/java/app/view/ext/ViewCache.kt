/*
 * Annotation that selects a view cache implementation and defaults to HASH_MAP.
 */
package app.view.ext

import kotlinx.android.extensions.CacheImplementation

annotation class ViewCache(val cache: CacheImplementation = CacheImplementation.HASH_MAP)
