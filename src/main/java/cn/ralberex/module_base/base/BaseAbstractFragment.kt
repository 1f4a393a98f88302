package cn.ralberex.module_base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * Fragment base: reads its arguments, shows the layout of layoutId, then hands the view to the
 * subclass hooks in order (initView, onViewCreated, initObserver, initData); onLazyLoad runs the
 * first time the fragment is resumed.
 */
abstract class BaseAbstractFragment : Fragment() {
    /**
     * Set on the first onResume and never reset, so onLazyLoad runs once per instance, even when
     * the view is recreated.
     */
    private var lazyLoaded = false

    abstract val layoutId: Int

    open fun initParams(bundle: Bundle?) {}

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, layoutResID: Int): View =
        inflater.inflate(layoutResID, container, false)

    open fun initView(bundle: Bundle?) {}

    open fun onViewCreated(contentView: View?) {}

    open fun initObserver() {}

    open fun initData(bundle: Bundle?) {}

    open fun onLazyLoad() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read once here, before any view exists.
        initParams(arguments)
    }

    /**
     * Delegates to the three-argument overload, so a subclass can change how layoutId is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container, layoutId)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        onViewCreated(view)
        initObserver()
        initData(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        if (!lazyLoaded) {
            lazyLoaded = true
            onLazyLoad()
        }
    }
}
