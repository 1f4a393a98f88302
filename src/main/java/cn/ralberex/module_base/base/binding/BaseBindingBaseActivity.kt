/*
 * Base activity that builds its content view through the parent class, stores a data binding of
 * type B for that root, and offers helpers that end SmartRefreshLayout animations.
 * createContentView must run before mBinding or binding is read.
 */
package cn.ralberex.module_base.base.binding

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import address.picker.ActivityUtil
import cn.ralberex.module_base.base.BaseAbstractBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import app.base.ViewExtensions

/**
 * 带data binding的父activity
 */
abstract class BaseBindingBaseActivity<B : ViewDataBinding> : BaseAbstractBaseActivity(), ViewExtensions {
    /**
     * Set only in createContentView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: B

    val binding: B get() = mBinding

    /** 按结果结束刷新布局的动画 */
    fun finishRefreshOrLoad(refreshLayout: SmartRefreshLayout, success: Boolean) {
        // Only touches load-more: false marks the list as having no more data instead of a plain
        // finish.
        if (success) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
    }

    /** 根据当前状态结束正在进行的刷新或加载 */
    fun finishActiveRefresh(layout: SmartRefreshLayout?) {
        if (layout != null) {
            // States other than Refreshing or Loading, and a null layout, are left unchanged.
            if (layout.state == RefreshState.Refreshing) {
                layout.finishRefresh()
            } else if (layout.state == RefreshState.Loading) {
                layout.finishLoadMore()
            }
        }
    }

    override fun createContentView(layoutId: Int): View {
        val root = super.createContentView(layoutId)
        // The !! throws NullPointerException if bindView returns null for this root.
        mBinding = ActivityUtil.bindView<B>(root)!!
        return root
    }

    /**
     * White status bar with dark font; content is not padded for system windows.
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .statusBarColorInt(Color.WHITE)
            .fitsSystemWindows(false)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * Empty default so subclasses override only when needed.
     */
    override fun onContentViewReady(contentView: View) {

    }

    override fun initData(bundle: Bundle?) {

    }

}
