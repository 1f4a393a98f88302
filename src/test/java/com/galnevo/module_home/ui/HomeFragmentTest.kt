/*
 * Drives the home tab in Robolectric against a local backend that setUp seeds with posts varying
 * in owner, region, option and category, then signs in a third user to browse. The hosted
 * HomeFragment holds two child lists, nearby and VIP, found through its child fragment manager.
 * Each test opens the tab, waits until the lists reach counts that follow from the seeded data,
 * then changes paging, filters or the server and checks the lists, labels and started activities.
 */
package com.galnevo.module_home.ui

import amap.device.LocationDevice
import android.Manifest
import android.view.View
import androidx.lifecycle.viewModelScope
import app.misc.CacheConfig
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galnevo.module_home.R
import com.scwang.smart.refresh.layout.constant.RefreshState
import kotlinx.coroutines.job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import com.galnevo.module_home.ui.detail.CompanyDetailActivity
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertFalse

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * JUnit applies the rule around each test, so every test seeds and uses its own backend;
     * shutting its server down makes the screen's later requests fail.
     */
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
        // Filters, location listeners and the fix would otherwise carry over from an earlier test
        // into what the lists show.
        resetHome()
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val vip = backend.signIn("19900001111")
        backend.post(vip, "优质铜厂", "4", category = "2")
        backend.post(vip, "优质铁厂", "4", "浙江省/杭州市/萧山区")
        val plain = backend.signIn("13900000002")
        // Of the 24 option-4 posts, 21 are in 张家港市 (20 plain plus 优质铜厂 by default), 2 are in 慈溪市
        // and 1 is in 萧山区; 出售废铝 uses option 1 and is in none of the expected counts.
        repeat(22) { backend.post(plain, "普通商家$it", "4", if (it < 2) "浙江省/宁波市/慈溪市" else "江苏省/苏州市/张家港市") }
        backend.post(plain, "出售废铝", "1")
        // The final sign-in leaves a third user as the one browsing.
        backend.signIn("13900000003")
    }

    private fun open(): HomeFragment = host(HomeFragment())
    private val HomeFragment.nearby get() = childFragmentManager.findFragmentById(R.id.fcvNearbyList) as NearbyListFragment
    private val HomeFragment.vip get() = childFragmentManager.findFragmentById(R.id.fcvVipList) as VipListFragment

    @Test
    fun theTabLoadsBothListsPagesOnAndOpensSearchAndDetails() {
        val home = open()
        val list = home.nearby.binding.rvItemList
        // 20 is the first page of the 24 option-4 posts; the VIP strip holds the two posts of the
        // first number signed in.
        waitUntil { list.count() == 20 && home.vip.binding.rvVipList.count() == 2 }
        assertEquals("定位信息搜索中...", home.binding.tvAddressInfo.text.toString())
        // The update check and the customer-service request ran on opening.
        waitUntil { CacheConfig.customerServiceCache.value == "400-820-6688" }
        assertTrue(CacheConfig.updateVersionCache.value.contains("versionCode"))

        home.binding.refreshLayout.autoLoadMore()
        // Load-more adds the remaining 4 (24 − 20).
        waitUntil { list.count() == 24 }
        // The last page turned load-more off.
        assertFalse(home.binding.refreshLayout.autoLoadMore())

        list.tapRow(0)
        assertEquals(CompanyDetailActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component!!.className)
        tap(home.binding.tvTopSearch)
        val search = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        // The search page gets the list path and the same page type "4" as the option the tab
        // lists.
        assertEquals("/indexes/indexes/", search.getStringExtra("EXTRA_TARGET_URL"))
        assertEquals("4", search.getStringExtra("EXTRA_PAGE_TYPE"))
    }

    @Test
    fun aNextPageThatFailsEndsTheLoadingFooter() {
        val home = open()
        waitUntil { home.nearby.binding.rvItemList.count() == 20 }
        backend.server.shutdown()
        home.binding.refreshLayout.autoLoadMore()
        // idle runs inside the condition so the clock keeps moving while waiting for the footer to
        // settle back to None.
        waitUntil { idle(); home.binding.refreshLayout.state == RefreshState.None }
    }

    @Test
    fun theFixAndTheRegionMerchantAndCategoryFiltersNarrowBothListsUntilARefresh() {
        // With the fix in 张家港市, 21 posts match, so the first page shows 20, and only 优质铜厂 among
        // the VIP posts is there.
        LocationDevice.fix = fix("江苏省", "苏州市", "张家港市")
        val home = open()
        val nearby = home.nearby.binding.rvItemList
        val vip = home.vip.binding.rvVipList
        waitUntil { home.binding.tvArea.text.toString() == "江苏省苏州市张家港市" && nearby.count() == 20 && vip.count() == 1 }
        assertEquals("江苏省苏州市张家港市", home.binding.tvAddressInfo.text.toString())

        tap(home.binding.tvArea)
        // Opening the picker asks for a new fix; its loads finish before the region changes.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // Picker positions 2, 2, 1 give 浙江省宁波市慈溪市, where only 普通商家0 and 普通商家1 were posted; they
        // are listed newest first.
        home.requireActivity().pick(2, 2, 1)
        assertEquals("浙江省宁波市慈溪市", home.binding.tvArea.text.toString())
        waitUntil { nearby.titles() == listOf("普通商家1", "普通商家0") }
        // No VIP merchant there: the strip is hidden.
        waitUntil { home.binding.flVipList.visibility == View.GONE }

        home.binding.refreshLayout.autoRefresh()
        waitUntil { nearby.count() == 20 && home.binding.flVipList.visibility == View.VISIBLE }
        // A refresh drops the picked region and shows the 区域 label again.
        assertEquals("区域", home.binding.tvArea.text.toString())

        tap(home.binding.tvStore)
        // Store position 2 keeps only the VIP merchants' two posts, newest first.
        home.requireActivity().pick(2)
        assertEquals("优质商家", home.binding.tvStore.text.toString())
        // The strip reloads too; its answer is awaited so it can't land after the next filter's.
        waitUntil { nearby.titles() == listOf("优质铁厂", "优质铜厂") && home.vip.viewModel.viewModelScope.coroutineContext.job.children.none() }
        tap(home.binding.tvClassify)
        // Category position 3 keeps only the post published with category "2", in both lists.
        home.requireActivity().pick(3)
        waitUntil { nearby.titles() == listOf("优质铜厂") && vip.titles() == listOf("优质铜厂") }
    }
}
