package app.misc

import java.lang.reflect.Type

/**
 * An object kept in MmkvStore under one key as JSON, read back as the given type.
 */
class CacheStore<T>(private val key: String, private val type: Type) {

    fun save(value: T) {
        MmkvStore.shared!!.putObject(key, value)
    }

    fun get(): T? = MmkvStore.shared!!.getObject(key, type)
}
