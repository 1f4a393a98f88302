package com.ixtanix.module_mine.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import binding.BindingIds
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SpanUtils
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.ActivityCustomerServiceBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import app.misc.CacheConfig
import misc.ClipboardUtil

@Route(path = "/mine/customer_service")
class CustomerServiceActivity : BaseSupportRepoActivity<ActivityCustomerServiceBinding, MineViewModel>() {

    override fun useDefaultBehavior() = false

    override fun onExtraInit() {}

    override fun handleBundle(bundle: Bundle?) = true

    override fun initVariableId() = BindingIds.viewModel

    override fun initContentView() = R.layout.activity_customer_service

    override fun initViewObservable() {
        super.initViewObservable()
        // Each emitted number is cached before the span is built, so the next opening of this
        // screen can draw it from the cache without a request.
        getViewModel().liveEvents.customerServiceEvent.observe(this) { data ->
            CacheConfig.customerServiceCache.put(data.phoneNum.orDefault())
            // 构建按钮Span
            SpanUtils.with(getBinding().servicePhoneText)
                .a(data.phoneNum.orDefault())
                .r(getColor2(this, R.color.color_white))
                .setClickSpan(getColor2(this, R.color.color_31b16c), true) {
                    // The copied text is the number from this event, not whatever the cache holds
                    // when the span is tapped.
                    ClipboardUtil.copy(data.phoneNum.orDefault())
                    "复制成功".showShort()
                }.p()
        }
    }

    override fun initViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The factory result is forced non-null here, so a null from getInstance fails at this
        // line rather than later.
        return ViewModelProvider(this, factory!!).get(MineViewModel::class.java)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .S2()
            .u1(false)
            .D2(false, 0.2f)
            .P0()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        getBinding().titleBar.setIconOnClickListener {
            finish()
        }
        // An empty cached value means no number has been stored yet and falls through to a network
        // load.
        val s = CacheConfig.customerServiceCache.get()
        if (s.isNotEmpty()) {
            // 构建按钮Span
            SpanUtils.with(getBinding().servicePhoneText)
                .a(s)
                .r(getColor2(this, R.color.color_white))
                .setClickSpan(getColor2(this, R.color.color_31b16c), true) {
                    ClipboardUtil.copy(s)
                    "复制成功".showShort()
                }.p()
        } else {
            // The loaded number arrives through customerServiceEvent, which also fills the cache
            // for later visits.
            getViewModel().loadCustomerService()
        }
    }
}
