/*
 * Shows a static publishing guide reached through the /home/fragment/publish_guide route, with a
 * transparent title bar whose back icon finishes the activity. The base activity drives setup
 * through the overridden hooks: layout id, binding variable, view model, immersion bar and
 * parameter check. checkParams always accepts, the event bus is off and initData does nothing, so
 * the screen loads no data.
 */
package com.galnevo.module_home.ui.publish

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import cn.ralberex.module_base.base.CustomBaseApplication
import cn.ralberex.module_base.base.binding.BaseSupportRepoActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.galnevo.module_home.R
import com.galnevo.module_home.databinding.ActivityPublishGuideBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import databinding.BR

/**
 * This path must match the string PublishHomeActivity passes to RouteNavigator.navigate for the
 * guide button.
 */
@Route(path = "/home/fragment/publish_guide")
class PublishGuideActivity : BaseSupportRepoActivity<ActivityPublishGuideBinding, HomeViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_publish_guide

    override fun initVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.run {
            setIconOnClickListener {
                onBackClick(it)
            }
            setTitle("发布指南")
            // The transparent bar with a white title and white back icon suits content drawn under
            // the status bar, since initImmersionBar sets fitsSystemWindows(false).
            setThemeColor(R.color.transparent)
            setTitleColor(R.color.color_white)
            setIcon(R.mipmap.left_back_white)

        }
    }
    private fun onBackClick(v: View) {
        finish()
    }
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .statusBarDarkFont(false, 0.2f)
            .init()
    }

    override fun checkParams(savedInstanceState: Bundle?): Boolean =true
    override fun useEventBus(): Boolean = false

    override fun initData() {
    }
    override fun createViewModel(): HomeViewModel {
        val factory = HomeViewModelFactory.getInstance(CustomBaseApplication.getInstance())
        // The !! throws NullPointerException if the factory instance is null; the provider is
        // scoped to this activity.
        return ViewModelProvider(this,factory!!).get(HomeViewModel::class.java)
    }


}
