/*
 * Settings screen that sends each row to another screen. The phone, password and revoked rows
 * navigate through RouteNavigator paths, and the logout row opens LogoutPoup as an XPopup dialog.
 * No data is loaded here, since initData is empty.
 */
package com.ixtanix.module_mine.ui.setting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import databinding.BR
import app.misc.RouteNavigator
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.ixtanix.module_mine.databinding.ActivitySettingBinding
import com.ixtanix.module_mine.model.MineViewModel
import com.ixtanix.module_mine.model.MineViewModelFactory
import com.ixtanix.module_mine.ui.LogoutPoup
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup

@Route(path = "/mine/setting")
class SettingActivity : BaseSupportRepoActivity<ActivitySettingBinding, MineViewModel>() {

    override fun initVariableId(): Int {
        return BR.viewModel
    }

    override fun getLayoutId(): Int {
        return com.ixtanix.module_mine.R.layout.activity_setting
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false, 0.2F).init()
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Uses the base class's titleBar.
        titleBar.setTitle("系统设置")
        titleBar.setIcon(com.ixtanix.module_mine.R.mipmap.icon_left_back)

        // Each route string must match the @Route path of its target activity, for example
        // /mine/password on SettingPasswordActivity.
        binding.tvSettingPhone.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/setting/phone")
        }

        binding.tvSettingPwd.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/password")
        }

        binding.tvLogout.setOnClickNoDelay {
            // A new popup is built on each click with this activity as context; the logout
            // handling sits in LogoutPoup.
            XPopup.Builder(this).asCustom(LogoutPoup(this)).show()
        }

        binding.tvRevoked.setOnClickNoDelay {
            RouteNavigator.navigate("/mine/revoked")
        }
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun createViewModel(): MineViewModel {
        // The !! throws a NullPointerException if the factory singleton is null. Scoping the
        // provider to this activity keeps one MineViewModel across configuration changes.
        return ViewModelProvider(
            this,
            MineViewModelFactory.getInstance(CustomBaseApplication.getInstance())!!
        ).get(MineViewModel::class.java)
    }

}
