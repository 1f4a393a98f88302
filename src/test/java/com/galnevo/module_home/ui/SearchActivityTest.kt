/*
 * Drives the search page and the search-result page under Robolectric against the backend rule,
 * with three posts seeded in setUp by one signed-in user under options "1", "0" and "4". Each test
 * builds its activity from an Intent carrying the target-URL and page-type extras, then polls the
 * bound RecyclerViews with waitUntil until the asynchronous requests settle. Search history is
 * checked both on screen, through the chips, and straight through the home API, so the stored list
 * and the displayed list must agree.
 */
package com.galnevo.module_home.ui

import android.content.Intent
import android.view.inputmethod.EditorInfo
import backend.BackendRule
import backend.opened
import backend.waitUntil
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.galnevo.module_home.R
import com.galnevo.module_home.ui.detail.CompanyDetailActivity
import com.galnevo.module_home.ui.detail.InfoDetailActivity
import com.galnevo.module_home.ui.detail.SaleDetailActivity
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
        // The result tests depend on these titles: under page type "1" the keyword "废" matches the
        // two posts with options 0 and 1 but not the option-4 merchant post, even though its title
        // also contains "废".
        val plain = backend.signIn("13900000002")
        backend.post(plain, "出售废铝", "1")
        backend.post(plain, "求购废铜", "0")
        backend.post(plain, "废铜商家", "4")
    }

    /**
     * Returns the controller rather than the activity, so the first test can drive the page's
     * lifecycle (pause, stop, restart) around the result page.
     */
    private fun search(url: String, type: String) = opened(Robolectric.buildActivity(SearchActivity::class.java,
        Intent().putExtra("EXTRA_TARGET_URL", url).putExtra("EXTRA_PAGE_TYPE", type)).setup())

    /**
     * Returns the started result activity itself, because these tests only read its views.
     */
    private fun results(keyword: String, url: String, type: String) = opened(Robolectric.buildActivity(SearchResultActivity::class.java,
        Intent().putExtra("EXTRA_KEY_WORD", keyword).putExtra("EXTRA_TARGET_URL", url).putExtra("EXTRA_PAGE_TYPE", type)).setup()).get()

    /**
     * Reads the stored history through the API, bypassing the UI, and blocks until it arrives.
     */
    private fun history() = runBlocking { ApiServiceProvider.homeApi.getSearchHistory().data.history }

    @Test
    fun historyChipsSearchAgainASearchIsSavedAndDeleteRemovesAKeyword() {
        // Saved in this order, the chips are expected newest first: "电缆" before "废铜".
        runBlocking { listOf("废铜", "电缆").forEach { ApiServiceProvider.homeApi.saveSearch(it) } }
        val page = search("/indexes/indexes/", "1")
        val chips = page.get().binding.rvHistoryList
        waitUntil { chips.titles() == listOf("电缆", "废铜") }

        page.get().binding.etKeyword.setText("铝")
        tap(page.get().binding.tvSearch)
        // nextStartedActivity takes the intent off the shadow's queue, so each later check sees
        // only later starts.
        val started = shadowOf(page.get()).nextStartedActivity
        assertEquals(SearchResultActivity::class.java.name, started.component!!.className)
        assertEquals("铝", started.getStringExtra("EXTRA_KEY_WORD"))
        // The search page is stopped so that restart() can bring it back. The result page is built
        // from the exact intent the search page started.
        page.pause().stop()
        val result = opened(Robolectric.buildActivity(SearchResultActivity::class.java, started).setup()).get()
        // Only "出售废铝" contains "铝", so exactly one row is expected.
        waitUntil { result.binding.resultList.titles() == listOf("出售废铝") }
        // Back on the search page the history is read again, with the new keyword first.
        page.restart().resume()
        waitUntil { chips.titles() == listOf("铝", "电缆", "废铜") }

        // In the list ["铝", "电缆", "废铜"], row 1 is "电缆", which must be the keyword sent.
        chips.tapRow(1)
        assertEquals("电缆", shadowOf(page.get()).nextStartedActivity.getStringExtra("EXTRA_KEY_WORD"))
        // Settles pending work before the delete, so the row views are in place.
        idle()
        // Position 2 is "废铜". Its row's delete icon removes that single keyword.
        chips.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<android.view.View>(R.id.ivDelete).performClick()
        waitUntil { chips.titles() == listOf("铝", "电缆") }
        assertEquals(listOf("铝", "电缆"), history())
        // Clearing deletes the stored history as well.
        tap(page.get().binding.tvClear)
        // Clearing must empty both the chip list and the stored history.
        waitUntil { chips.count() == 0 && history()!!.isEmpty() }
    }

    @Test
    fun theKeyboardsSearchActionSearchesLikeTheButton() {
        val page = search("/indexes/indexes/", "1").get()
        page.binding.etKeyword.setText("铝")
        // Fires the IME search action directly, with no tap on the search button.
        page.binding.etKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("铝", shadowOf(page).nextStartedActivity.getStringExtra("EXTRA_KEY_WORD"))
    }

    @Test
    fun resultsFollowTheTargetListAndANewSearchFromTheirBox() {
        val sale = results("废", "/indexes/indexes/", "1")
        // The later-posted "求购废铜" comes before "出售废铝".
        waitUntil { sale.binding.resultList.titles() == listOf("求购废铜", "出售废铝") }
        // A new search from the result page keeps to the sale options (option__in).
        sale.binding.etKeyword.setText("铜")
        // Only setText is called, with no tap, so the list is expected to refresh from the text
        // change alone.
        waitUntil { sale.binding.resultList.titles() == listOf("求购废铜") }
        // A sale-type row opens the sale detail screen.
        sale.binding.resultList.tapRow(0)
        assertEquals(SaleDetailActivity::class.java.name, shadowOf(sale).nextStartedActivity.component!!.className)

        val merchants = results("铜", "/indexes/indexes/", "4")
        waitUntil { merchants.binding.resultList.titles() == listOf("废铜商家") }
        // Under page type "4" a row opens the company detail screen instead.
        merchants.binding.resultList.tapRow(0)
        assertEquals(CompanyDetailActivity::class.java.name, shadowOf(merchants).nextStartedActivity.component!!.className)

        val recommend = results("铜", "/tools/recommend/", "")
        waitUntil { recommend.binding.resultList.count() == 3 }
        // The recommend list opens the info detail screen.
        recommend.binding.resultList.tapRow(0)
        assertEquals(InfoDetailActivity::class.java.name, shadowOf(recommend).nextStartedActivity.component!!.className)

        val auction = results("电缆", "/tools/auction/", "")
        waitUntil { auction.binding.resultList.titles() == listOf("电力公司报废电缆约120吨竞价处置") }

        val none = results("不锈钢管", "/indexes/indexes/", "4")
        // A search with no hits is still saved, and it heads the history.
        waitUntil { history()!!.first() == "不锈钢管" }
        // Lets the result request finish before the empty list is asserted, so the zero count is
        // not just the state before loading.
        idle()
        assertEquals(0, none.binding.resultList.count())
    }

    @Test
    fun anEndedSessionIsReported() {
        // Stores a token the backend treats as ended. The very first request the page makes must
        // then raise the expired-login toast.
        app.misc.CacheConfig.userTokenCache.save("Token expired")
        search("/tools/recommend/", "")
        waitUntil { lastToast() == "登录已失效，请重新登录" }
    }
}
