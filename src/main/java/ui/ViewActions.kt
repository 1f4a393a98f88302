package ui

/**
 * The set-up steps a data-bound screen runs once its view model is bound: first initView, then
 * initData (where the screen starts observing).
 */
interface ViewActions {
    fun beforeInit()

    fun initView()

    /**
     * Runs after initView, so the first observed values reach views that already exist.
     */
    fun initData()
}
