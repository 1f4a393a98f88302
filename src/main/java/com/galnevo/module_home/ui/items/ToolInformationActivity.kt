/*
 * Shows a screen titled "实用小工具", with a back icon in its title bar that closes it. It loads no
 * data and shows its layout as is. It has the same immersive status bar, theme and view-model
 * setup as the car list screen.
 */
package com.galnevo.module_home.ui.items

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.ActivityToolInformationBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import databinding.BR

@Route(path = "/home/fragment/item/tool")
class ToolInformationActivity :
    BaseSupportRepoActivity<ActivityToolInformationBinding, HomeViewModel>() {

    override fun initImmersionBar() {
        ImmersionBar.with(this).transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(false,0.2f).init()
    }

    override fun initVariableId(): Int = BR.viewModel

    override fun createViewModel(): HomeViewModel {
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The !! throws if the factory lookup returns null.
        return ViewModelProvider(this, factory!!)[HomeViewModel::class.java]
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Unlike the car list, this screen keeps the base title bar and configures it here.
        titleBar.apply {
            setTitle("实用小工具")
            setIcon(R.mipmap.icon_left_back)
            setIconOnClickListener { finish() }
        }

    }

    override fun getThemeId(): Int {
        return R.style.GreenTheme
    }

    /**
     * Always accepts the launch, so no extras are required.
     */
    override fun checkParams(savedInstanceState: Bundle?): Boolean {
        return true
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tool_information
    }
}
