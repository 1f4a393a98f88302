package bus

/**
 * Message receivers registered per view model; a view model's are dropped when its screen goes.
 */
class ViewModelRegistry private constructor() {
    private val receivers = HashMap<Any, MutableList<Any>>()

    /**
     * Drops all of the owner's receivers at once; an owner that is not registered changes nothing.
     */
    @Synchronized
    fun unregister(owner: Any) {
        receivers.remove(owner)
    }

    companion object {
        private val instance = ViewModelRegistry()

        @JvmStatic
        fun getInstance(): ViewModelRegistry {
            return instance
        }
    }
}
