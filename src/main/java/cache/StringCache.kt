package cache

import app.misc.MmkvStore

/**
 * A string kept in MmkvStore under one key; the value is read when the handle is made and again
 * on refresh().
 */
class StringCache(private val key: String) {

    /**
     * Read once here. A write made elsewhere shows only after refresh().
     */
    var value: String = load()
        private set

    fun refresh() {
        value = load()
    }

    fun getToken(): String {
        return value
    }

    fun save(value: String) {
        MmkvStore.shared!!.putValue(key, value)
        this.value = value
    }

    private fun load(): String {
        return MmkvStore.shared!!.getString(key).orEmpty()
    }
}
