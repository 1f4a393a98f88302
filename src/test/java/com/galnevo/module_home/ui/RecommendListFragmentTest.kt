/*
 * Checks the recommend tab in Robolectric: once its two lists load, a row and each tile start
 * their screens. The auction tile behaves differently by user: for a member it opens the auction
 * list, for the other user it shows a tip with the customer-service number, which a tap copies to
 * the clipboard. The last test expects the failure toast when the server cannot be reached.
 */
package com.galnevo.module_home.ui

import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galnevo.module_home.R
import com.galnevo.module_home.ui.detail.InfoDetailActivity
import com.galnevo.module_home.ui.items.AuctionInformationActivity
import com.galnevo.module_home.ui.items.CarInformationActivity
import com.galnevo.module_home.ui.items.ToolInformationActivity
import com.galnevo.module_home.ui.items.WorkerInformationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RecommendListFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
        resetHome()
    }

    /** The screen a tap on [view] opened. */
    private fun RecommendListFragment.tapFor(view: TextView): String? {
        tap(view)
        // Null when the tap started no activity.
        return shadowOf(requireActivity()).nextStartedActivity?.component?.className
    }

    @Test
    fun theListsAndTilesOpenTheirPagesAndTheAuctionTileAsksOthersToBecomeMembers() {
        // A number other than the member one, so the auction tile shows the tip instead of opening
        // the list.
        backend.signIn("13900000004")
        val tab = host(RecommendListFragment())
        // Six recommended items and three hot items, both served by the backend without any posts.
        waitUntil { tab.binding.rvRecommendList.count() == 6 && tab.binding.rvHotList.count() == 3 }

        tab.binding.rvRecommendList.tapRow(1)
        assertEquals(InfoDetailActivity::class.java.name, shadowOf(tab.requireActivity()).nextStartedActivity.component!!.className)
        assertEquals(CarInformationActivity::class.java.name, tab.tapFor(tab.binding.tvItemCar))
        assertEquals(WorkerInformationActivity::class.java.name, tab.tapFor(tab.binding.tvItemWorker))
        assertEquals(ToolInformationActivity::class.java.name, tab.tapFor(tab.binding.tvItemWidgets))

        // No service number cached yet: it is asked for, then the tip shows it; a tap copies it.
        tap(tab.binding.tvItemAuction)
        val decor = tab.requireActivity().window.decorView
        waitUntil { decor.findViewById<TextView>(R.id.tvCustomerService) != null }
        val phone = decor.findViewById<TextView>(R.id.tvCustomerService)
        assertEquals("400-820-6688", phone.text.toString())
        (phone.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java)[0].onClick(phone) }
        val clipboard = tab.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("400-820-6688", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", lastToast())
        tap(decor.findViewById(R.id.iv_close))
        // Closing the tip removes its view from the window.
        assertEquals(null, decor.findViewById<TextView>(R.id.tvCustomerService))
    }

    @Test
    fun theAuctionTileOpensTheAuctionListForAMember() {
        // This number is the one whose posts the other tests treat as VIP.
        backend.signIn("19900001111")
        val tab = host(RecommendListFragment())
        assertEquals(AuctionInformationActivity::class.java.name, tab.tapFor(tab.binding.tvItemAuction))
    }

    @Test
    fun anUnreachableServerIsReported() {
        // The tab is opened after shutdown, so its first requests already fail.
        backend.server.shutdown()
        host(RecommendListFragment())
        waitUntil { lastToast() == "网络连接失败" }
    }
}
