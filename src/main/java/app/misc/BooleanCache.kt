package app.misc

/**
 * A yes/no flag kept in MmkvStore under one key; absent reads as false.
 */
class BooleanCache(private val key: String) {

    fun isAgreed(): Boolean {
        // Throws while MmkvStore.shared is still null.
        return MmkvStore.shared!!.getBoolean(key)
    }

    fun setAgreed(agreed: Boolean) {
        MmkvStore.shared!!.putValue(key, agreed)
    }
}
