package app.misc

import java.lang.reflect.Type

/**
 * An object kept in MmkvStore under one key as JSON, read back as the given type.
 */
class CacheStore<T>(private val key: String, private val type: Type) {

    /** The stored object, or null when nothing is stored. */
    fun get(): T? = MmkvStore.shared!!.getObject(key, type)

    fun save(value: T) {
        // Throws while MmkvStore.shared is null, the same as get.
        MmkvStore.shared!!.putObject(key, value)
    }
}
