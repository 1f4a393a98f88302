package ui

/**
 * The set-up steps of a screen, in the order they run: beforeInit when it is created, then
 * initView and initData once its view exists.
 */
interface ViewActions {
    fun beforeInit()

    fun initView()

    fun initData()
}
