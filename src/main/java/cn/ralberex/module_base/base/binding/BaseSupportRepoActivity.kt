package cn.ralberex.module_base.base.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.ralberex.module_base.R
import cn.ralberex.module_base.views.TitleBar
import com.gyf.immersionbar.ImmersionBar
import dialog.MessageUtils

/**
 * Activity with a data-bound layout and a view model: the view model comes from createViewModel,
 * is bound to the layout's variable, and its loading-dialog requests are shown; then initParam,
 * initView, initListeners, initData and initViewObservable run.
 */
abstract class BaseSupportRepoActivity<B : ViewDataBinding, VM : BaseRepoViewModel<*>> : BaseBindingBaseActivity<B>() {

    /**
     * Assigned in onContentViewReady; reading it before then throws, since it is lateinit.
     */
    lateinit var viewModel: VM


    /** The layout's TitleBar (id title_bar). */
    val titleBar: TitleBar
        get() = findViewById(R.id.title_bar)

    abstract fun initVariableId(): Int

    abstract fun createViewModel(): VM

    /** The theme set before the layout is shown; 0 keeps the manifest's. */
    open fun getThemeId(): Int = 0

    open fun isFullScreen(): Boolean = false

    /** The status bar colour and text of the base's status bar set-up. */
    open fun getStatusBarColor(): Int = R.color.color_white

    open fun isStatusBarDarkMode(): Boolean = true

    open fun initStatusBar() {
        ImmersionBar.with(this)
            .statusBarColor(getStatusBarColor())
            .fitsSystemWindows(false)
            .statusBarDarkFont(isStatusBarDarkMode(), 0.2f)
            .init()
    }

    /** False: the view model's loading-dialog requests are not shown. */
    open fun isLoadingEnabled(): Boolean = true

    /** False: the binding gets no lifecycle owner, so it doesn't follow LiveData. */
    open fun isBindingStateful(): Boolean = true

    /** No event bus registration exists here to switch: it is only declared. */
    open fun useEventBus(): Boolean = true

    open fun isSupportSwipeBack(): Boolean = isSwipeBackEnabled()

    open fun initParam() {}

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initListeners() {}

    open fun initData() {}

    open fun initViewObservable() {}

    fun dismissLoading() {
        MessageUtils.dismiss()
    }

    /** Runs as the screen finishes. */
    open fun onFinishActivity() {}

    open fun sendRefreshUserInfoEvent() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme has to come before super.onCreate so the theme is in force before the base
        // class inflates anything.
        if (getThemeId() != 0) setTheme(getThemeId())
        super.onCreate(savedInstanceState)
    }

    override fun initImmersionBar() {
        initStatusBar()
    }

    override fun onContentViewReady(contentView: View) {
        setFullScreen(isFullScreen())
        // The view model is assigned before it is bound, observed and given to the lifecycle,
        // since each of those steps reads it.
        viewModel = createViewModel()
        binding.setVariable(initVariableId(), viewModel)
        if (isBindingStateful()) binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        // isLoadingEnabled is checked on each event, not once, so switching it later takes effect
        // at the next request.
        viewModel.getUC().showDialogEvent.observe(this) { if (isLoadingEnabled()) MessageUtils.show(this, it.orDefault()) }
        // Dismiss isn't gated by isLoadingEnabled, so a dialog shown before loading was turned off
        // still closes.
        viewModel.getUC().dismissDialogEvent.observe(this) { MessageUtils.dismiss() }
    }

    override fun initData(bundle: Bundle?) {
        // Fixed order: parameters first, so initView and the later steps can read them; observers
        // last, after data is set up.
        initParam()
        initView(bundle)
        initListeners()
        initData()
        initViewObservable()
    }

    override fun finish() {
        // These hooks run after super.finish, so they can't stop the finish.
        super.finish()
        onFinishActivity()
        sendRefreshUserInfoEvent()
    }

    override fun onDestroy() {
        // Closes any loading dialog still shown before the activity goes away.
        MessageUtils.dismiss()
        super.onDestroy()
    }
}
