/*
 * Tests the sale tab in Robolectric: a VIP strip over a paged factory list, both filtered by
 * category and region pickers and reset by a refresh. setUp seeds posts whose options, regions and
 * categories fix every expected count. A second test adds a location fix and checks that the first
 * page is not duplicated, and that a picked area survives the activity being paused, stopped and
 * resumed.
 */
package com.galnevo.module_home.ui

import amap.device.LocationDevice
import android.Manifest
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import backend.BackendRule
import backend.opened
import backend.waitUntil
import cache.CategoryCache
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.galnevo.module_home.ui.detail.SaleDetailActivity

@RunWith(RobolectricTestRunner::class)
class SaleListFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
        resetHome()
        val vip = backend.signIn("19900001111")
        // VIP铝厂 and VIP铜厂 use options 1 and 0, so both count as sales; VIP铜厂 is in 萧山区 with
        // category "2".
        backend.post(vip, "VIP铝厂", "1", category = "1")
        backend.post(vip, "VIP铜厂", "0", "浙江省/杭州市/萧山区", "2")
        val plain = backend.signIn("13900000002")
        // Options alternate 0 and 1 in 张家港市, so all 20 factories are sales.
        repeat(20) { backend.post(plain, "工厂$it", "${it % 2}") }
        repeat(2) { backend.post(plain, "铜厂$it", "1", "浙江省/宁波市/慈溪市", "2") }
        // Option 4 keeps 附近商家 out of the sale counts.
        backend.post(plain, "附近商家", "4")
        // The final sign-in leaves a third user as the one browsing.
        backend.signIn("13900000003")
    }

    @Test
    fun vipFactoriesAndPagedFactoriesFilterResetAndOpenTheirDetail() {
        val tab = host(SaleListFragment())
        val list = tab.binding.rvSecondList
        val vip = tab.binding.rvFirstList
        // The first page has 20; reaching its end loads the last 4, after which paging ends.
        waitUntil { list.count() >= 24 && vip.count() == 2 }
        val more = (list.adapter as BaseQuickAdapter<*, *>).loadMoreModule
        // 2 VIP + 20 factories + 2 copper posts = 24 sale posts.
        assertEquals(24, (list.adapter as BaseQuickAdapter<*, *>).data.size)
        assertEquals(LoadMoreStatus.End, more.loadMoreStatus)

        tap(tab.binding.tvClassify)
        tab.requireActivity().pick(3)
        assertEquals("铜", CategoryCache.category())
        // Category position 3 is 铜, matching the three posts published with category "2", newest
        // first.
        waitUntil { list.titles() == listOf("铜厂1", "铜厂0", "VIP铜厂") && vip.titles() == listOf("VIP铜厂") }

        tap(tab.binding.tvArea)
        tab.requireActivity().pick(1, 1, 1)
        assertEquals("江苏省苏州市张家港市", tab.binding.tvArea.text.toString())
        // Those copper posts are in 慈溪市 and 萧山区, so 张家港市 leaves both lists empty and hides the
        // strip.
        waitUntil { list.titles().isEmpty() && tab.binding.flVipList.visibility == View.GONE }

        tab.binding.refreshLayout.autoRefresh()
        waitUntil { (list.adapter as BaseQuickAdapter<*, *>).data.size == 24 && vip.count() == 2 }
        assertEquals("分类", tab.binding.tvClassify.text.toString())
        // The refresh clears the category filter as well as the area.
        assertEquals("", CategoryCache.category())

        vip.tapRow(0)
        assertEquals(SaleDetailActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
    }

    @Test
    fun withALocationFixTheFirstPageShowsOnceAndLoadingMoreAddsTheSecond() {
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // With the fix in 张家港市, VIP铝厂 and the 20 factories match: 21 posts.
        LocationDevice.fix = fix("江苏省", "苏州市", "张家港市")
        val screen = opened(Robolectric.buildActivity(AppCompatActivity::class.java).setup())
        val tab = host(SaleListFragment(), screen)
        val list = tab.binding.rvSecondList
        val adapter = list.adapter as BaseQuickAdapter<*, *>
        // The first load and the fix's reload both answer page 1; reaching its end adds page 2.
        waitUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // Page 1 gives 20 and page 2 gives 1; 21 distinct titles show the second answer for page 1
        // replaced the first instead of adding to it.
        assertEquals(21, adapter.data.size)
        assertEquals(21, list.titles().distinct().size)

        // An area picked by hand stays the filter after a detail screen and back.
        tap(tab.binding.tvArea)
        tab.requireActivity().pick(2, 2, 1)
        // Positions 2, 2, 1 give 慈溪市, where only the two copper posts are.
        waitUntil { list.titles() == listOf("铜厂1", "铜厂0") }
        screen.pause().stop().restart().resume()
        assertEquals("浙江省宁波市慈溪市", tab.binding.tvArea.text.toString())
        tap(tab.binding.tvClassify)
        tab.requireActivity().pick(2)
        // Category position 2 is not the one these copper posts carry, so together with the kept
        // area nothing matches.
        waitUntil { list.titles().isEmpty() }
    }
}
