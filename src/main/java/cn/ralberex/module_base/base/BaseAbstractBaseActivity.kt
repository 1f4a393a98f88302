package cn.ralberex.module_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity

/**
 * Activity base: checks the launch parameters, shows the layout of getLayoutId, sets up the status
 * bar, then hands the content view, the launch extras and the saved state to the subclass hooks,
 * in that order.
 */
abstract class BaseAbstractBaseActivity : AppCompatActivity() {
    private var swipeBackEnabled = true

    abstract fun getLayoutId(): Int

    /** False finishes the activity before anything is shown. */
    open fun checkParams(savedInstanceState: Bundle?): Boolean = true

    open fun onBundleReceived(bundle: Bundle?) {}

    /**
     * True: the screen uses the base's title bar; false: its layout's own. Here both are the
     * layout's title bar (id title_bar), so nothing switches on it.
     */
    open fun showTitleBar(): Boolean = true

    /**
     * Inflated with no parent, so the root's layout_width and layout_height are ignored.
     */
    open fun createContentView(layoutId: Int): View = LayoutInflater.from(this).inflate(layoutId, null)

    open fun initImmersionBar() {}

    open fun onContentViewReady(contentView: View) {}

    open fun initData(bundle: Bundle?) {}

    open fun isSwipeBackEnabled(): Boolean = swipeBackEnabled

    fun setSwipeBackEnabled(enabled: Boolean) {
        swipeBackEnabled = enabled
    }

    /** Shows the window full screen (status bar hidden) or not. */
    fun setFullScreen(fullScreen: Boolean) {
        if (fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate but before any view is made. A failed check finishes the
        // activity without inflating anything, and none of the later hooks run.
        if (!checkParams(savedInstanceState)) {
            finish()
            return
        }
        val contentView = createContentView(getLayoutId())
        setContentView(contentView)
        // The status bar is set up once the content is attached, and before the hooks see the
        // view.
        initImmersionBar()
        onContentViewReady(contentView)
        // Null when the launching intent carries no extras.
        onBundleReceived(intent.extras)
        // Gets the saved state, which is null on a first start.
        initData(savedInstanceState)
    }
}
