/*
 * Tests the main screen's bottom navigation, its double back press to exit, and the system info
 * check that runs each time the screen resumes. Tabs are found as the fragments held in the main
 * container. Each is created on first use and afterwards reused, so the count stays at four and
 * the same instance comes back.
 */
package com.syneren.exe.ui

import android.os.Looper
import androidx.fragment.app.Fragment
import backend.BackendRule
import backend.assertExits
import backend.opened
import backend.showed
import backend.waitUntil
import backend.withText
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galnevo.module_home.ui.HomeFragment
import com.galnevo.module_home.ui.RecommendListFragment
import com.galnevo.module_home.ui.SaleListFragment
import com.galnevo.module_home.ui.publish.PublishHomeActivity
import com.ixtanix.module_mine.ui.MineFragment
import com.syneren.exe.R
import com.syneren.exe.ui.nav.NavigationButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
    }

    private fun startMain() = opened(Robolectric.buildActivity(MainActivity::class.java).setup()).get()

    @Test
    fun eachTabShowsItsFragmentCreatedOnceAndPublishOpensItsRoute() {
        val main = startMain()
        val nav = main.navFragment!!.binding
        // Only fragments placed in main_container count as tabs; any other fragment in the manager
        // is left out.
        fun tabs() = main.supportFragmentManager.fragments.filter { it.id == R.id.main_container }
        // Exactly one tab may be visible; single throws if none or more than one is.
        fun shown(): Fragment = tabs().single { !it.isHidden }
        fun click(tab: NavigationButton): Fragment {
            tab.performClick()
            // The main looper is drained so any switch posted to it is done before the selection
            // and visible fragment are read.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(tab.isSelected)
            return shown()
        }

        val home = shown()
        assertTrue(home is HomeFragment)
        val mine = click(nav.navItemMe)
        assertTrue(mine is MineFragment)
        assertFalse(nav.navItemHome.isSelected)
        assertTrue(click(nav.navItemStore) is RecommendListFragment)
        assertTrue(click(nav.navItemVideo) is SaleListFragment)
        // There are four tabs after visiting each once and still four after revisiting, so
        // switching reuses fragments rather than adding them.
        assertEquals(4, tabs().size)
        assertSame(home, click(nav.navItemHome))
        assertSame(mine, click(nav.navItemMe))
        assertEquals(4, tabs().size)
        // the tabs by index: 3 is Me, the last one shown
        main.navFragment!!.clickTab(0)
        main.navFragment!!.clickTab(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(mine, shown())

        nav.ivPublish.performClick()
        assertEquals(PublishHomeActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun backOnceWarnsAndTwiceWithinThreeSecondsLeaves() {
        val main = startMain()
        main.onBackPressed()
        assertEquals("再按一次返回键退出程序", lastToast())
        assertFalse(main.isFinishing)

        // The second press follows at once, inside the window, and is expected to exit.
        assertExits { main.onBackPressed() }
        assertTrue(main.isFinishing)
    }

    @Test
    fun eachHomeOpenAsksTheServerForTheSystemInfoAndMaintenanceEndsTheApp() {
        val controller = opened(Robolectric.buildActivity(MainActivity::class.java).setup())
        val home = controller.get().supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The first open fetches system info, and no network failure toast appears.
        waitUntil { home.viewModel.uiEvents.systemInfo.value != null }
        assertFalse(showed("网络连接失败"))

        // With check set to 1, the next fetch is expected to bring up the maintenance dialog.
        // Pausing and resuming triggers that fetch again.
        backend.server.check = 1
        controller.pause().resume()
        val decor = controller.get().window.decorView
        waitUntil { runCatching { decor.withText("系统维护中...") }.isSuccess }
        decor.withText("系统提示")
        // Confirming the maintenance dialog ends the app.
        assertExits { decor.withText("确定").performClick() }
    }
}
