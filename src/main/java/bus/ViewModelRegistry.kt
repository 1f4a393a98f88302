package bus

/**
 * The view models that receive messages; a screen takes its view model off when its view goes.
 */
class ViewModelRegistry private constructor() {
    private val recipients = HashSet<Any>()

    @Synchronized
    fun unregister(recipient: Any?) {
        recipients.remove(recipient)
    }

    companion object {
        private val instance = ViewModelRegistry()

        @JvmStatic
        fun getInstance(): ViewModelRegistry = instance
    }
}
