/*
 * Intro screen for account revocation: it sets a transparent status bar with dark icons, sets the
 * title and back icon, and opens the revocation form from its next button.
 */
package com.ixtanix.module_mine.ui

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtanix.module_mine.R
import com.ixtanix.module_mine.databinding.ActivityRevokedBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.gyf.immersionbar.ImmersionBar
import app.misc.RouteNavigator

@Route(path = "/mine/revoked")
class RevokedActivity: BaseSupportRepoActivity<ActivityRevokedBinding, MineViewModel>() {

    override fun createViewModel(): MineViewModel {
        val factory = MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The view model is built from the shared factory, and a null factory throws when it is
        // force-unwrapped.
        return ViewModelProvider(this, factory!!).get(MineViewModel::class.java)
    }

    override fun initStatusBar() {
        // The true flag asks for dark status bar icons, unlike the light ones on the publish list.
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true, 0.2f).init()
    }

    override fun checkParams(savedInstanceState: Bundle?) = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //标题栏
        titleBar.setTitle("账号注销")
        titleBar.setIcon(R.mipmap.icon_left_back)
        // The click goes through setOnClickNoDelay, so rapid repeat taps do not open the form more
        // than once.
        binding.tvNext.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/revoked_form")
        }
    }

    override fun getLayoutId() = R.layout.activity_revoked

    override fun initData() {

    }

    override fun initVariableId() = BR.viewModel

}
