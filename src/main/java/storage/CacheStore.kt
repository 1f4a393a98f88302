package storage

import app.misc.MmkvStore

/** One entry of a key-value store, chosen with select, to be cleared. */
class CacheStore private constructor(private val store: MmkvStore?) {
    private var key: String? = null

    fun select(key: String): CacheStore = apply { this.key = key }

    /**
     * Call select first. Throws when the store given to with was null.
     */
    fun clear() {
        store!!.remove(key)
    }

    companion object {
        fun getDefault(): MmkvStore? = MmkvStore.shared

        fun with(store: MmkvStore?): CacheStore = CacheStore(store)
    }
}
