/*
 * Serves as a base fragment that inflates a data-binding layout, creates a view model, binds it to
 * a layout variable and ties it to the fragment lifecycle. onCreate calls beforeInit; onCreateView
 * inflates the binding from getLayoutId; onViewCreated builds and wires the view model;
 * onDestroyView unregisters it from ViewModelRegistry, removes its bus subscription and unbinds.
 * The view model's UI events become message dialogs, activity launches, finish or back presses.
 * showFragment keeps one visible child fragment per container by hiding the previous one.
 */
package cn.ralberex.module_base.base.binding

import android.app.Activity
import android.app.FragmentManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders

import app.base.ViewExtensions

import com.blankj.utilcode.util.ThreadUtils

import bus.ViewModelRegistry

import callback.FragmentCallbacks

import java.lang.reflect.ParameterizedType

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.ContainerActivity

import dialog.MessageUtils

import ui.ViewActions

abstract class BaseRepoFragment<V : ViewDataBinding, VM : BaseViewModel<*>> : BaseRxFragment(), ViewActions,
    ViewExtensions, FragmentCallbacks {
    /**
     * Set in onCreateView, so it can only be read from then on.
     */
    lateinit var binding: V
    /**
     * Set in initViewModel; onDestroyView reads it, which relies on onViewCreated having run
     * first.
     */
    lateinit var viewModel: VM

    private var bindingVariable = 0
    var currentFragment: Fragment? = null
    private lateinit var mInflater: LayoutInflater


    override fun nativeFragmentManager(): FragmentManager? {
        // Every call throws, so callers must use supportFragmentManager instead.
        throw  RuntimeException("android.support.v4.app.Fragment donot have android.app.FragmentManager" )
    }

    override fun supportFragmentManager(): androidx.fragment.app.FragmentManager? {
        // Returns the manager this fragment belongs to, not the childFragmentManager that
        // showFragment uses.
        return fragmentManager
    }

    /**
     * Not open, so subclasses cannot turn lazy loading on; it always returns false.
     */
    fun isLazyLoadEnabled(): Boolean = false

    override fun getIntent(): Intent? {
        return requireActivity().intent
    }

    override fun getWindow(): Window? {
        return requireActivity().window
    }
    override fun isDestroyed(): Boolean {
        // Reports false whatever state the fragment or its activity is in.
        return false
    }
    override fun currentActivity(): Activity? {
        return activity
    }

    override fun getInflater(): LayoutInflater? {
        // Calling this before onCreateView throws UninitializedPropertyAccessException, since
        // mInflater is lateinit.
        return mInflater
    }

    /**
     * A null fragment does nothing. Example: with A current, passing an unadded B hides A and adds
     * B; passing A again later hides B and shows A. The commit is asynchronous, so the change is
     * not visible right after the call.
     */
    open fun showFragment(containerId: Int, fragment: Fragment?) {
        if (fragment != null) {
            val transaction = childFragmentManager.beginTransaction()
            if (fragment.isAdded) {
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!).show(fragment)
                } else {
                    transaction.show(fragment)
                }
            } else {
                if (currentFragment != null) {
                    transaction.hide(currentFragment!!).add(containerId, fragment)
                } else {
                    transaction.add(containerId, fragment)
                }
            }
            currentFragment = fragment
            transaction.commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        beforeInit()
    }

    override fun beforeInit() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        this.mInflater = inflater
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(inflater, container, savedInstanceState), container, false)
        return binding.root
    }

    abstract fun getLayoutId(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): Int

    override fun onDestroyView() {
        super.onDestroyView()
        ViewModelRegistry.getInstance().unregister(viewModel)
        viewModel.removeRxBus()
        binding.unbind()
    }

    /**
     * The view model must exist before observers are attached and before initView/initData use it;
     * registerRxBus() runs last, once the view is fully set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewModel()
        observeViewModelEvents()
        initImmersionBar()
        initView()
        initData()
        viewModel.registerRxBus()
    }

    abstract fun getBindingVariable(): Int

    fun initViewModel() {
        bindingVariable = getBindingVariable()
        viewModel = createViewModel()
        binding.setVariable(bindingVariable, viewModel)
        // The owner is the fragment itself, not its view lifecycle owner.
        binding.lifecycleOwner = this
        // If either call throws, the fallback replaces viewModel with one from ViewModelProviders;
        // the binding keeps the instance set above unless rebindViewModel is called.
        try {
            lifecycle.addObserver(viewModel)
            viewModel.injectLifecycleProvider(this)
        } catch (e: Exception) {
            val superType = javaClass.genericSuperclass
            val viewModelClass = (if (superType is ParameterizedType) {
                // Index 1 is VM only when the runtime class directly extends BaseRepoFragment<V,
                // VM>; otherwise it refers to the direct superclass's own arguments.
                superType.actualTypeArguments[1] as Class<*>
            } else {
                BaseViewModel::class.java
            })
            @Suppress("UNCHECKED_CAST")
            viewModel = obtainViewModel<ViewModel>(this, viewModelClass) as VM
            lifecycle.addObserver(viewModel)
            viewModel.injectLifecycleProvider(this)
        }
    }

    fun rebindViewModel() {
        // Sets the current viewModel on the same layout variable again, for example after it has
        // been replaced.
        binding.setVariable(bindingVariable, viewModel)
    }

    abstract fun createViewModel(): VM

    fun <T : ViewModel> obtainViewModel(fragment: Fragment?, cls: Class<*>): Any {
        // A null fragment throws NullPointerException here.
        val provider = ViewModelProviders.of(fragment!!)
        @Suppress("UNCHECKED_CAST")
        return provider.get(cls as Class<T>)
    }

    /** The fragment's status bar set-up. */
    open fun initImmersionBar() {}

    override fun initView() {}

    override fun initData() {}

    fun observeViewModelEvents() {
        viewModel.getUC().showDialogEvent.observe(this , Observer{
            showMessage(it)
        })
        viewModel.getUC().dismissDialogEvent.observe(this , Observer{
            //加载对话框消失
            postClearDialogs()
        })
        viewModel.getUC().startActivityEvent.observe(this , Observer{
            // A null payload throws here; the map is keyed by BaseViewModel.ParameterField
            // constants.
            val params = it!!
            openActivity(params[BaseViewModel.ParameterField.CLASS] as Class<*>?,params[BaseViewModel.ParameterField.BUNDLE] as Bundle?)
        })
        viewModel.getUC().startContainerActivityEvent.observe(this , Observer{
            val params = it!!
            startContainerActivity(params[BaseViewModel.ParameterField.CANONICAL_NAME] as String?,params[BaseViewModel.ParameterField.BUNDLE] as Bundle?)
        })
        viewModel.getUC().finishEvent.observe(this , Observer{
            requireActivity().finish()
        })
        viewModel.getUC().onBackPressedEvent.observe(this , Observer{
            requireActivity().onBackPressed()
        })
    }

    fun openActivity(clz: Class<*>?, bundle: Bundle?) {
        val intent = Intent(context, clz)
        // Bundle entries are merged into the intent's extras, unlike startContainerActivity, which
        // nests them.
        bundle?.let { intent.putExtras(it) }
        startActivity(intent)
    }

    fun launchActivity(clz: Class<*>?) {
        startActivity(Intent(context, clz))
    }

    @JvmOverloads
    fun startContainerActivity(canonicalName: String?, bundle: Bundle? = null) {
        val intent = Intent(context, ContainerActivity::class.java)
        // The fragment's name goes under "fragment" and the bundle is stored whole under "bundle".
        intent.putExtra("fragment", canonicalName)
        bundle?.let { intent.putExtra("bundle", it) }
        startActivity(intent)
    }

    fun postClearDialogs() {
        // Dismissal is posted to the UI thread, so this can be called from a background thread.
        ThreadUtils.runOnUiThread { MessageUtils.dismiss() }
    }

    fun showMessage(message: String?) {
        MessageUtils.show(currentActivity(), message.orDefault())
    }
}
