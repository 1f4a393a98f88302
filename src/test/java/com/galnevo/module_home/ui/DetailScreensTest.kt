/*
 * Opens the home module's detail screens with data in their intents and checks what each shows,
 * against the BackendRule server. One NewsInfoData post serves the merchant, sale, publish and
 * item screens, with copies for the phone visibility, post option and picture cases; a
 * RecommendInfoData feeds the info screen. Tapping a phone row shows a customer service number
 * from the server, and the publish test then changes the server's number to show the first one is
 * kept. The screens are registered with backend.opened so BackendRule's after step closes them.
 */
package com.galnevo.module_home.ui

import backend.opened
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.bean.RecommendInfoData
import cn.ralberex.module_base.views.widgets.XWebView
import com.blankj.utilcode.util.GsonUtils
import com.galnevo.module_home.R
import com.galnevo.module_home.ui.detail.CompanyDetailActivity
import com.galnevo.module_home.ui.detail.InfoDetailActivity
import com.galnevo.module_home.ui.detail.ItemDetailActivity
import com.galnevo.module_home.ui.detail.PublishDetailActivity
import com.galnevo.module_home.ui.detail.SaleDetailActivity
import com.galnevo.module_home.ui.detail.WorkerDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * mobileVisit 2 masks the phone, option 1 labels the content as 出售内容, and descImage lists two
     * comma-separated pictures.
     */
    private val post = NewsInfoData(title = "废铜回收", time = "8:00-18:00", province = "江苏省", city = "苏州市",
        district = "张家港市", detail = "港城大道1号", mobile = "13900000002", mobileVisit = 2, option = "1",
        desc = "<p>长期<b>高价</b>回收</p>", descImage = "a.png,b.png")

    /**
     * opened records each screen so it is closed after the test.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent = Intent()) =
        opened(Robolectric.buildActivity(type, intent).setup()).get()

    /**
     * Reads the title from the title_bar view within the screen's window.
     */
    private fun Activity.barTitle() = window.decorView.findViewById<View>(cn.ralberex.module_base.R.id.title_bar)
        .findViewById<TextView>(cn.ralberex.module_base.R.id.tvTitle).text.toString()

    /**
     * Null while no tvCustomerService view is in the window.
     */
    private fun Activity.servicePhone() = window.decorView.findViewById<TextView>(R.id.tvCustomerService)?.text?.toString()

    @Test
    fun merchantSaleAndInfoDetailsShowWhatTheyAreHanded() {
        val merchant = open(CompanyDetailActivity::class.java, Intent().putExtra("EXTRA_DATA_BEAN", post))
        with(merchant.binding) {
            assertEquals("商家详情", merchant.barTitle())
            assertEquals("废铜回收", tvTitle.text.toString())
            assertEquals("营业时间：8:00-18:00", tvOpenTime.text.toString())
            // Province, city, district and detail are joined without separators.
            assertEquals("江苏省苏州市张家港市港城大道1号", tvAddressInfo.text.toString())
            // With mobileVisit 2 the middle four digits are masked.
            assertTrue(tvPhoneNum.text.contains("139****0002"))
            assertEquals("出售内容", tvContentTag.text.toString())
            // The HTML description shows as plain text with its tags removed; trim allows for
            // whitespace around it.
            assertEquals("长期高价回收", tvContent.text.toString().trim())
            // One picture row for each name in descImage.
            assertEquals(2, rvContentImages.count())
            assertEquals(View.VISIBLE, bottomLine.visibility)
        }

        // A number shown openly, a buy post and no pictures.
        val shown = post.copy(mobileVisit = 1, option = "0", descImage = "")
        val sale = open(SaleDetailActivity::class.java, Intent().putExtra("EXTRA_DATA_BEAN", shown))
        with(sale.binding) {
            assertEquals("出售详情", sale.barTitle())
            assertEquals("标题：废铜回收", tvTitle.text.toString())
            // mobileVisit 1 shows the full number.
            assertTrue(tvPhoneNum.text.contains("13900000002"))
            assertEquals(0, rvContentImages.count())
            // In this variant the bottom line is hidden.
            assertEquals(View.GONE, bottomLine.visibility)
        }
        // Option 0 labels the content 回收内容 on the merchant screen.
        assertEquals("回收内容", open(CompanyDetailActivity::class.java, Intent().putExtra("EXTRA_DATA_BEAN", shown))
            .binding.tvContentTag.text.toString())

        val news = RecommendInfoData(detail = "<p>重废上调</p>", title = "今日行情", user = "1", username = "回收资讯", createTime = "2025-05-12 09:30:00")
        val info = open(InfoDetailActivity::class.java, Intent().putExtra("KEY_CONTENT_INFO", news))
        // The title is prefixed with the user field in brackets.
        assertEquals("[1]今日行情", info.binding.tvTitleInfo.text.toString())
        // A non-breaking space separates the publisher from the time.
        assertEquals("发布者：1\u00A0发布时间：2025-05-12 09:30:00", info.binding.tvPublishInfo.text.toString())
        // The HTML detail is loaded into an XWebView added as the container's first child.
        assertTrue(info.binding.flWebContainer.getChildAt(0) is XWebView)
    }

    @Test
    fun publishAndWorkerDetailsShowTheServicePhoneFetchingItWhenNotKept() {
        // This screen takes the post as a JSON string, where the others get the bean itself.
        val mine = open(PublishDetailActivity::class.java, Intent().putExtra("EXTRA_DATA_BEAN", GsonUtils.toJson(post)))
        with(mine.binding) {
            assertEquals("废铜回收", tvTitle.text.toString())
            assertEquals("营业时间：8:00-18:00", tvOpenTime.text.toString())
            assertTrue(tvPhoneNum.text.contains("139****0002"))
            assertEquals("出售内容", tvContentTag.text.toString())
            assertEquals(2, rvContentImages.count())
            tap(tvPhoneNum)
        }
        // The number comes from the server, so the test waits for it.
        waitUntil { mine.servicePhone() == "400-820-6688" }
        // Closes the dialog before the next tap.
        tap(mine.window.decorView.findViewById(R.id.iv_close))

        // Once kept, the number is shown without asking the server again.
        backend.server.customerServicePhone = "400-000-0000"
        tap(mine.binding.tvPhoneNum)
        // Checked at once: the kept number is shown, not the server's new one.
        assertEquals("400-820-6688", mine.servicePhone())

        // Opened with no extras, the worker screen shows an empty title and a masked number of its
        // own.
        val worker = open(WorkerDetailActivity::class.java)
        assertEquals("标题：", worker.binding.titleText.text.toString())
        assertTrue(worker.binding.tvPhoneNum.text.contains("155****8888"))
        tap(worker.binding.tvPhoneNum)
        // The number kept from the earlier fetch is shown here too, with no wait.
        assertEquals("400-820-6688", worker.servicePhone())
    }

    @Test
    fun saleAndItemDetailPhoneRowsShowTheServicePhone() {
        val sale = open(SaleDetailActivity::class.java, Intent().putExtra("EXTRA_DATA_BEAN", post))
        tap(sale.binding.tvPhoneNum)
        // In this test the number has to be fetched, so the first tap is awaited.
        waitUntil { sale.servicePhone() == "400-820-6688" }

        val item = open(ItemDetailActivity::class.java, Intent().putExtra(ItemDetailActivity.CONTENT_INFO_KEY, post))
        tap(item.binding.tvPhoneNum)
        // The item screen then shows the number at once.
        assertEquals("400-820-6688", item.servicePhone())
    }
}
