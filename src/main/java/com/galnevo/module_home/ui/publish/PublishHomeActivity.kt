/*
 * Serves as the entry screen for publishing: one row opens the guide and two rows open the publish
 * form in sale or buy mode. Every target is reached by a route string through RouteNavigator.
 * Setup follows the same base-activity hooks as the guide screen: the transparent status bar, a
 * check that always passes, no event bus and no data loading.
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
import com.galnevo.module_home.databinding.ActivityPublishHomeBinding
import com.galnevo.module_home.model.HomeViewModel
import com.galnevo.module_home.model.HomeViewModelFactory
import app.misc.RouteNavigator
import databinding.BR

/**
 * PublishFinishPopup's close button navigates to the same form route but passes no PAGE_TYPE.
 */
@Route(path = "/home/fragment/publish_home")
class PublishHomeActivity : BaseSupportRepoActivity<ActivityPublishHomeBinding, HomeViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_publish_home

    override fun initVariableId(): Int = BR.viewModel

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        binding.titleBar.run {
            setIconOnClickListener {
                onBackClick(it)
            }
            setTitleColor(R.color.color_white)

        }

        binding.llPublishGuide.setOnClickNoDelay {
            RouteNavigator.navigate("/home/fragment/publish_guide")
        }

        // PAGE_TYPE is the post's option: 1 sale, 0 buy (LabelDictionary.transactionTypeLabels).
        binding.llPublishSale.setOnClickNoDelay {
            // Sale rows pass PAGE_TYPE as the Int 1, so the form must read it as an Int.
            RouteNavigator.navigateWithParams(
                "/home/fragment/publish_form",
                "PAGE_TYPE" to 1
            )
        }

        binding.llPublishBuy.setOnClickNoDelay {
            // Same form route as the sale row; only the PAGE_TYPE value of 0 differs.
            RouteNavigator.navigateWithParams(
                "/home/fragment/publish_form",
                "PAGE_TYPE" to 0
            )
        }
    }
    /**
     * Finishing simply returns to whatever screen launched this one.
     */
    private fun onBackClick(v: View) {
        finish()
    }
    override fun initImmersionBar() {
        // Light status bar icons are requested because the page draws under a transparent status
        // bar.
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
        // The !! throws NullPointerException if getInstance returns null, so the factory must be
        // available before this screen opens.
        return ViewModelProvider(this,factory!!).get(HomeViewModel::class.java)
    }



}
