/*
 * Runs the main screen that holds the bottom tab bar. After super.onCreate, it finds the
 * NavFragment in the layout and gives it this activity, the fragment manager and the content
 * container, where the fragment swaps the tab pages. initData calls AppManager.clearStack. Back
 * presses go through a two-step exit that uses lastBackPressTime.
 */
package com.syneren.exe.ui

import android.os.Bundle

import cn.ralberex.module_base.base.binding.BaseBindingBaseActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.syneren.exe.R
import com.syneren.exe.databinding.ActivityMainBinding
import com.syneren.exe.ui.nav.NavFragment

import app.misc.AppManager

@Route(path = "/app/page/main")
class MainActivity : BaseBindingBaseActivity<ActivityMainBinding>() {
    var navFragment: NavFragment? = null

    @Volatile
    var lastBackPressTime = 0L

    override fun checkParams(savedInstanceState: Bundle?): Boolean = true

    override fun isSwipeBackEnabled(): Boolean = false
    override fun getLayoutId() = R.layout.activity_main

    override fun initData(bundle: Bundle?) {
        AppManager.clearStack()
    }

    // A second back press within 3 seconds exits the app
    override fun onBackPressed() {
        // Example: a press at t=10000 stores 10000. A press at 12500 gives 2500, which is not
        // above 3000, so the app exits. A press at 14000 instead gives 4000, so the toast shows
        // again and the time is reset.
        if (System.currentTimeMillis() - this.lastBackPressTime > 3000L) {
            showToast("再按一次返回键退出程序")
            this.lastBackPressTime = System.currentTimeMillis()
        } else {
            super.onBackPressed()
            AppUtils.exitApp()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setFullScreen(false)
        // The non-null cast throws if fag_nav is missing or is not a NavFragment.
        navFragment = supportFragmentManager.findFragmentById(R.id.fag_nav) as NavFragment
        // attachTo also selects the home tab, so the first page appears as soon as the activity is
        // created.
        navFragment?.attachTo(
            this@MainActivity,
            supportFragmentManager,
            R.id.main_container
        )
    }
}
