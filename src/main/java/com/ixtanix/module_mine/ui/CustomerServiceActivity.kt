/*
 * Shows a customer service phone number as a clickable span that copies the number to the
 * clipboard and toasts 复制成功. During view setup, a non-empty cached number is rendered straight
 * away; otherwise the view model is asked to load it, and the customerService observer renders the
 * result and saves it to the cache. Both paths build the same span: white text with a green click
 * highlight. The view model comes from MineViewModelFactory, whose instance is force-unwrapped
 * before use.
 */
package com.ixtanix.module_mine.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.ActivityCustomerServiceBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import app.misc.CacheConfig

@Route(path = "/mine/customer_service")
class CustomerServiceActivity : BaseSupportRepoActivity<ActivityCustomerServiceBinding, MineViewModel>() {

    /**
     * Always true, so this screen opens with no required launch parameters.
     */
    override fun checkParams(savedInstanceState: Bundle?) = true

    override fun initVariableId() = BR.viewModel

    override fun getLayoutId() = R.layout.activity_customer_service

    override fun initViewObservable() {
        super.initViewObservable()
        viewModel.liveEvents.customerService.observe(this) { data ->
            CacheConfig.customerServiceCache.save(data.phoneNum.orDefault())
            // 构建按钮Span
            SpanUtils.with(binding.servicePhoneText)
                .append(data.phoneNum.orDefault())
                .setForegroundColor(getColor2(R.color.color_white))
                .setClickSpan(getColor2(R.color.color_31b16c), true) {
                    // The click copies the same orDefault value that was displayed, so the text
                    // shown and the text copied match.
                    ClipboardUtils.copyText(data.phoneNum.orDefault())
                    showToast("复制成功")
                }.create()
        }
    }

    override fun createViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The !! throws a NullPointerException if getInstance returns null.
        return ViewModelProvider(this, factory!!).get(MineViewModel::class.java)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.setIconOnClickListener {
            finish()
        }
        // An empty cached string means no number has been saved yet.
        val s = CacheConfig.customerServiceCache.value
        if (s.isNotEmpty()) {
            // 构建按钮Span
            SpanUtils.with(binding.servicePhoneText)
                .append(s)
                .setForegroundColor(getColor2(R.color.color_white))
                .setClickSpan(getColor2(R.color.color_31b16c), true) {
                    // Copies the cached string itself, so no network data is needed for this path.
                    ClipboardUtils.copyText(s)
                    showToast("复制成功")
                }.create()
        } else {
            // The loaded number arrives through customerService, which also fills the cache
            // for later visits.
            viewModel.loadCustomerService()
        }
    }
}
