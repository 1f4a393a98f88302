package cn.ralberex.module_base.base.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import cn.ralberex.module_base.R
import cn.ralberex.module_base.views.TitleBar
import dialog.MessageUtils

/**
 * Activity with a data-bound layout and a view model: the view model comes from createViewModel,
 * is bound to the layout's variable, and its loading-dialog requests are shown; then initView,
 * initData and initViewObservable run.
 */
abstract class BaseSupportRepoActivity<B : ViewDataBinding, VM : BaseRepoViewModel<*>> : BaseBindingBaseActivity<B>() {

    lateinit var viewModel: VM

    /** The layout's TitleBar (id title_bar). */
    val titleBar: TitleBar
        get() = findViewById(R.id.title_bar)

    abstract fun initVariableId(): Int

    abstract fun createViewModel(): VM

    open fun initView(savedInstanceState: Bundle?) {}

    open fun initData() {}

    open fun initViewObservable() {}

    fun dismissLoading() {
        MessageUtils.dismiss()
    }

    override fun onContentViewReady(contentView: View) {
        viewModel = createViewModel()
        binding.setVariable(initVariableId(), viewModel)
        binding.lifecycleOwner = this
        lifecycle.addObserver(viewModel)
        viewModel.getUC().showDialogEvent.observe(this) { MessageUtils.show(this, it.orDefault()) }
        viewModel.getUC().dismissDialogEvent.observe(this) { MessageUtils.dismiss() }
    }

    override fun initData(bundle: Bundle?) {
        initView(bundle)
        initData()
        initViewObservable()
    }

    override fun onDestroy() {
        MessageUtils.dismiss()
        super.onDestroy()
    }
}
