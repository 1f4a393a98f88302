/*
 * Exercises the car, worker, auction and calculator pages in Robolectric against a local backend.
 * List tests publish posts with a chosen option and region, open the page, and check paging, the
 * region picker, pull to refresh, the search page's extras and the detail screen. Calculator tests
 * drive the category picker, dimension fields and steppers and read the computed labels and
 * toasts. A final test shuts the server down before opening each page and expects the failure
 * toast, both on loading and on refresh.
 */
package com.galnevo.module_home.ui

import backend.opened
import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.next
import backend.waitUntil
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.views.widgets.XWebView
import cn.ralberex.module_login.ui.lastToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.galnevo.module_home.R
import com.galnevo.module_home.ui.detail.AuctionDetailActivity
import com.galnevo.module_home.ui.detail.ItemDetailActivity
import com.galnevo.module_home.ui.items.AuctionInformationActivity
import com.galnevo.module_home.ui.items.CarInformationActivity
import com.galnevo.module_home.ui.items.ToolInformationActivity
import com.galnevo.module_home.ui.items.WorkerInformationActivity
import com.galnevo.module_home.ui.items.calc.CalcPriceFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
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
class InformationPagesTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() = resetHome()

    /**
     * Each page is built, set up and passed through opened before its activity is returned.
     */
    private fun <A : Activity> open(type: Class<A>) = opened(Robolectric.buildActivity(type).setup()).get()

    /**
     * The load-more module whose status tells whether paging is loading, ended or failed.
     */
    private fun RecyclerView.more() = (adapter as BaseQuickAdapter<*, *>).loadMoreModule

    /** The search page [activity] opened: its target list and page type. */
    private fun searched(activity: Activity): Pair<String?, String?> =
        shadowOf(activity).nextStartedActivity.let { it.getStringExtra("EXTRA_TARGET_URL") to it.getStringExtra("EXTRA_PAGE_TYPE") }

    @Test
    fun carAndWorkerListsPageFilterRefreshSearchAndOpenTheItem() {
        val token = backend.signIn("13900000002")
        // 21 cars in 慈溪市 plus 张家港货车 make 22 option-2 posts; 叉车司机 (option 3) and 出售废铝 (option 1)
        // belong to other pages.
        repeat(21) { backend.post(token, "货车$it", "2", "浙江省/宁波市/慈溪市") }
        backend.post(token, "张家港货车", "2")
        backend.post(token, "叉车司机", "3")
        backend.post(token, "出售废铝", "1")

        val cars = open(CarInformationActivity::class.java)
        val list = cars.binding.rvCarList
        waitUntil { list.count() >= 20 }
        // The end of the first page asks for the next one, which is the last.
        list.scrollToPosition(list.count() - 1)
        waitUntil { list.more().loadMoreStatus == LoadMoreStatus.End }
        // 20 from the first page and 2 from the second.
        assertEquals(22, (list.adapter as BaseQuickAdapter<*, *>).data.size)

        tap(cars.binding.tvArea)
        // Positions 1, 1, 1 pick 江苏省苏州市张家港市, where the only car is 张家港货车.
        cars.pick(1, 1, 1)
        waitUntil { list.titles() == listOf("张家港货车") }
        cars.binding.refreshLayout.autoRefresh()
        // The header closes after its animation: the clock is moved on while waiting.
        waitUntil { idle(); list.titles().size == 20 && cars.binding.refreshLayout.state == RefreshState.None }
        // The refresh brought back the unfiltered first page of 20 and reset the area label.
        assertEquals("区域", cars.binding.tvArea.text.toString())

        tap(cars.binding.tvTopSearch)
        assertEquals("/indexes/indexes/" to "2", searched(cars))
        // Newest first, row 0 is 张家港货车 and row 1 is 货车20, which the detail shows with the
        // publisher's number and 慈溪市.
        list.tapRow(1)
        val item = next(cars, ItemDetailActivity::class.java)
        assertEquals("标题：货车20", item.binding.tvTitle.text.toString())
        assertTrue(item.binding.tvPhoneNum.text.contains("13900000002"))
        assertEquals("浙江省宁波市慈溪市", item.binding.tvAddressInfo.text.toString())
        assertTrue(item.binding.flWebContainer.getChildAt(0) is XWebView)

        val workers = open(WorkerInformationActivity::class.java)
        // The worker page lists only the option-3 post.
        waitUntil { workers.binding.carList.titles() == listOf("叉车司机") }
        // Pull to refresh reloads and ends.
        workers.binding.refreshLayout.autoRefresh()
        waitUntil { idle(); workers.binding.refreshLayout.state == RefreshState.None }
        tap(workers.binding.tvTopSearch)
        assertEquals("/indexes/indexes/" to "3", searched(workers))
        workers.binding.carList.tapRow(0)
        val opened = shadowOf(workers).nextStartedActivity
        // The worker row passes the whole NewsInfoData to the next screen as a serializable extra.
        assertEquals("叉车司机", (opened.getSerializableExtra("KEY_CONTENT_INFO") as NewsInfoData).title)
        tap(workers.binding.ivLeftBack)
        assertTrue(workers.isFinishing)

        // A next page that fails can be asked for again.
        backend.server.shutdown()
        // The car list from the first page is still reachable; with the server down its next-page
        // request fails and the module reports Fail.
        list.scrollToPosition(list.count() - 1)
        waitUntil { list.more().loadMoreStatus == LoadMoreStatus.Fail }
    }

    @Test
    fun auctionsByRegionSearchAndTheirDetail() {
        val page = open(AuctionInformationActivity::class.java)
        val list = page.binding.rvCarList
        // The three auctions come from the backend itself; this test publishes nothing.
        waitUntil { list.titles().size == 3 }
        tap(page.binding.tvArea)
        page.pick(1, 1, 1)
        waitUntil { list.titles() == listOf("某钢厂停产设备及废钢一批公开拍卖") }
        tap(page.binding.tvTopSearch)
        // The auction search passes its own list path and no page type.
        assertEquals("/tools/auction/" to null, searched(page))

        list.tapRow(0)
        val detail = next(page, AuctionDetailActivity::class.java)
        assertEquals("某钢厂停产设备及废钢一批公开拍卖", detail.binding.tvTitleInfo.text.toString())
        assertEquals("发布者：江苏产权交易所\u00A0发布时间：2025-05-12 10:00:00", detail.binding.tvPublishInfo.text.toString())
        assertTrue(detail.binding.flWebContainer.getChildAt(0) is XWebView)
    }

    private fun calculator(): Pair<ToolInformationActivity, CalcPriceFragment> {
        val page = open(ToolInformationActivity::class.java)
        val calc = page.supportFragmentManager.findFragmentById(R.id.fcvCalcPrice) as CalcPriceFragment
        // The category list must have arrived before the picker can show anything.
        waitUntil { calc.viewModel.uiEvents.calcList.value != null }
        return page to calc
    }

    @Test
    fun theCalculatorPricesTheVolumeTimesPiecesAtTheChosenCategorysPriceAndBackCloses() {
        val (page, calc) = calculator()
        tap(calc.binding.tvSelectCategory)
        page.pick(2)
        assertEquals("光亮铜", calc.binding.tvSelectCategory.text.toString())
        // Position 2 is 光亮铜 at 535780 per cubic metre.
        assertEquals("535780 元/m³", calc.binding.thirdLabel.text.toString())
        calc.binding.etThickness.setText("0.05")
        calc.binding.etWidth.setText("0.2")
        calc.binding.etLength.setText("4")
        // The volume is thickness × width × length: 0.05 × 0.2 × 4 = 0.040, shown to three places.
        assertEquals("0.040", calc.binding.secondLabel.text.toString())
        calc.binding.etUnitNum.setText("3")
        tap(calc.binding.tvCalc)
        assertEquals("0.120m³", calc.binding.fifthLabel.text.toString())
        // Three pieces give 0.040 × 3 = 0.120 m³, and 0.120 × 535780 = 64293.600.
        assertEquals("64293.600元", calc.binding.sixthLabel.text.toString())

        tap(page.titleBar.findViewById(cn.ralberex.module_base.R.id.ivIcon))
        assertTrue(page.isFinishing)
    }

    @Test
    fun theCalculatorAsksForCategoryVolumeAndPiecesInTurnAndItsSteppersStopAtZero() {
        val (page, calc) = calculator()
        val b = calc.binding
        tap(b.tvCalc)
        // With nothing chosen, calculating only asks for the category.
        assertEquals("请选择你要计算的物品", lastToast())
        tap(b.tvSelectCategory)
        page.pick(0)
        tap(b.tvCalc)
        assertEquals("请设置物品的体积", lastToast())

        // The volume steps by one and not below zero.
        listOf(b.flAdd, b.flAdd, b.flSub, b.flSub, b.flSub).forEach { tap(it) }
        // Two adds and three subtracts go 1, 2, 1, 0, 0: the last subtract is ignored at zero.
        assertEquals("0", b.secondLabel.text.toString())
        tap(b.flAdd)
        tap(b.tvCalc)
        assertEquals("请设置物品的件数", lastToast())
        listOf(b.flUnitAdd, b.flUnitAdd, b.flUnitSub).forEach { tap(it) }
        assertEquals("1", b.etUnitNum.text.toString())
        tap(b.tvCalc)
        // One piece of 1 m³ at the position-0 price gives 18840.
        assertEquals("1m³" to "18840元", b.fifthLabel.text.toString() to b.sixthLabel.text.toString())
        tap(b.flAdd)
        // Stepping the volume to 2 clears both totals until the next calculation.
        assertEquals("0m³" to "0元", b.fifthLabel.text.toString() to b.sixthLabel.text.toString())
        tap(b.tvCalc)
        // 2 × 18840 = 37680.
        assertEquals("2m³" to "37680元", b.fifthLabel.text.toString() to b.sixthLabel.text.toString())

        // A stepped volume or a new piece count clears the totals; a missing dimension counts as zero.
        b.etUnitNum.setText("2")
        assertEquals("0m³" to "0元", b.fifthLabel.text.toString() to b.sixthLabel.text.toString())
        b.etThickness.setText("2")
        b.etWidth.setText("3")
        // With no length entered, 2 × 3 × 0 is 0.
        assertEquals("0", b.secondLabel.text.toString())
        b.etLength.setText("0.5")
        // 2 × 3 × 0.5 = 3.0.
        assertEquals("3.0", b.secondLabel.text.toString())
    }

    @Test
    fun anUnreachableServerIsReportedOnTheListsAndTheCalculator() {
        backend.server.shutdown()
        for (type in listOf(CarInformationActivity::class.java, WorkerInformationActivity::class.java,
            AuctionInformationActivity::class.java, ToolInformationActivity::class.java)) {
            // Clearing the toasts keeps lastToast from matching the previous page's failure.
            org.robolectric.shadows.ShadowToast.reset()
            val page = open(type)
            waitUntil { lastToast() == "网络连接失败" }
            // A pull to refresh that fails ends as well.
            val refresh = page.window.decorView.all(SmartRefreshLayout::class.java).firstOrNull() ?: continue
            org.robolectric.shadows.ShadowToast.reset()
            refresh.autoRefresh()
            // idle keeps the clock moving so the failed refresh can settle to None.
            waitUntil { idle(); lastToast() == "网络连接失败" && refresh.state == RefreshState.None }
        }
    }
}
