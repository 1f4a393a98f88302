package cache

/** The category the sale tab filters by ("" for all). */
object CategoryCache {
    /**
     * Held in memory only, so it is back to "" after a process restart.
     */
    private var category = ""

    fun setCategory(category: String) {
        this.category = category
    }

    fun category(): String = category
}
