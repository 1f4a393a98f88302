package com.ixtanix.module_mine.ui.setting

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import binding.BR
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

    override fun variableId(): Int {
        return BR.viewModel
    }

    override fun layoutId(): Int {
        return com.ixtanix.module_mine.R.layout.activity_setting
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).S2().u1(false).D2(false, 0.2F).P0()
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Uses the base class's titleBar, unlike screens that return false from showTitleBar.
        titleBar.setTitle("系统设置")
        titleBar.setIcon(com.ixtanix.module_mine.R.mipmap.icon_left_back)

        // Each path must match a @Route declared on the target screen; "/mine/password" is
        // SettingPasswordActivity.
        binding.tvSettingPhone.click {
            RouteNavigator.navigate("/mine/setting/phone")
        }

        binding.tvSettingPwd.click {
            RouteNavigator.navigate("/mine/password")
        }

        binding.tvLogout.click {
            // Logout confirmation is handed to LogoutPoup, shown as a custom XPopup; nothing is
            // cleared on this screen.
            XPopup.Builder(this).asCustom(LogoutPoup(this)).Y0()
        }

        binding.tvRevoked.click {
            RouteNavigator.navigate("/mine/revoked")
        }
    }

    override fun handleBundle(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun createViewModel(): MineViewModel {
        // Throws NullPointerException if the factory instance is null.
        return ViewModelProvider(
            this,
            MineViewModelFactory.getInstance(CustomBaseApplication.instance)!!
        ).get(MineViewModel::class.java)
    }

}
