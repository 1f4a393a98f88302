/*
 * Shows the customer service phone number as a coloured, clickable span, and a click copies the
 * number to the clipboard. initView renders the number from CacheConfig's customer service cache
 * when that value is non-empty, and otherwise asks MineViewModel to load it. The customerService
 * live event then stores the number in that cache and renders the same span, so later openings of
 * this screen take the cached branch.
 */
package com.ixtanix.module_mine.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.ixtanix.module_mine.databinding.ActivityVipPowerBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import app.misc.CacheConfig

@Route(path = "/mine/vip_power")
class VipPowerActivity : BaseSupportRepoActivity<ActivityVipPowerBinding, MineViewModel>() {
    /**
     * Tells the base class which generated binding variable receives this activity's view model.
     */
    override fun initVariableId(): Int = BR.viewModel

    override fun getLayoutId(): Int = com.ixtanix.module_mine.R.layout.activity_vip_power

    override fun initImmersionBar() {
        // Draws content under a transparent status bar without system-window padding and uses
        // light status bar text.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false, 0.2F).init()
    }

    override fun initData() {
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.liveEvents.customerService.observe(this) {
            // The number is cached before it is rendered, so the next initView finds a non-empty
            // value. A null phone number is stored as whatever orDefault returns.
            CacheConfig.customerServiceCache.save(it.phoneNum.orDefault())
            // Inside this local function, it still refers to the observed customer service value,
            // so the click copies that number whatever view is passed in.
            fun copyServicePhone(view: View) {
                ClipboardUtils.copyText(it.phoneNum.orDefault())
                showToast("复制成功")
            }

            // Replaces the text of tvServicePhone with the number in white and attaches the click
            // span with its own colour; create applies the result to the view.
            SpanUtils.with(binding.tvServicePhone)
                .append(it.phoneNum.orDefault())
                .setForegroundColor(
                    this.getColor2(
                        com.ixtanix.module_mine.R.color.color_white
                    )
                )
                .setClickSpan(
                    this.getColor2(
                        com.ixtanix.module_mine.R.color.color_946c28
                    ), true
                ) {
                    copyServicePhone(it)
                }.create()
        }

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        binding.titleBar.setIconOnClickListener { finish() }

        // A cached service phone is shown directly; otherwise it is requested
        val phone = CacheConfig.customerServiceCache.value
        // An empty cache, for example on a first visit, falls through to the request. The observer
        // in initViewObservable then fills both the view and the cache.
        if (phone.isNotEmpty()) {
            fun copyClick(view: View) {
                ClipboardUtils.copyText(phone)
                showToast("复制成功")
            }

            SpanUtils.with(binding.tvServicePhone)
                .append(phone)
                .setForegroundColor(
                    this.getColor2(
                        com.ixtanix.module_mine.R.color.color_white
                    )
                )
                .setClickSpan(
                    this.getColor2(
                        com.ixtanix.module_mine.R.color.color_946c28
                    ), true
                ) {
                    copyClick(it)
                }.create()
        } else {
            viewModel.loadCustomerService()
        }
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun showTitleBar(): Boolean {
        // Returning false keeps the base class from showing its own title bar. This screen uses
        // binding.titleBar instead, and its icon finishes the activity.
        return false
    }

    override fun createViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(
            CustomBaseApplication.getInstance()
        )
        // The !! throws a NullPointerException if getInstance returns null. A ViewModelProvider
        // scoped to this activity returns the same MineViewModel across configuration changes.
        return ViewModelProvider(
            this,
            factory!!
        ).get(MineViewModel::class.java)
    }
}
