package cn.ralberex.module_base.base.binding

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import binder.bindView
import cn.ralberex.module_base.base.BaseAbstractBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import app.base.ViewExtensions

/**
 * 带data binding的父activity
 */
abstract class BaseBindingBaseActivity<B : ViewDataBinding> : BaseAbstractBaseActivity(), ViewExtensions {
    /**
     * Assigned only in createContentView. Reading it before then throws.
     */
    lateinit var mBinding: B

    /** 按结果结束刷新布局的动画 */
    fun finishRefreshOrLoad(refreshLayout: SmartRefreshLayout, success: Boolean) {
        if (success) refreshLayout.g() else refreshLayout.u()
    }

    /** 根据当前状态结束正在进行的刷新或加载 */
    fun finishActiveRefresh(layout: SmartRefreshLayout?) {
        if (layout != null) {
            // A null layout, or any state other than Refreshing or Loading, is left unchanged.
            if (layout.state == RefreshState.Refreshing) {
                layout.E()
            } else if (layout.state == RefreshState.Loading) {
                layout.g()
            }
        }
    }

    override fun createContentView(layoutId: Int): View {
        val root = super.createContentView(layoutId)
        // Set from the inflated root. A root with no binding fails the non-null assertion here.
        mBinding = root.bindView<B>()!!
        return root!!
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .v2(-1)
            .u1(false)
            .D2(true, 0.2f)
            .P0()
    }

    override fun onContentViewReady(contentView: View) {

    }

    override fun initData(bundle: Bundle?) {

    }

}
