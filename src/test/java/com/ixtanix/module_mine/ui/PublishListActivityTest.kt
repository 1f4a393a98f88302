/*
 * Checks the user's publication list. It shows only the user's own posts, newest first, 20 to a
 * page. Load-more fetches the next page at the end of the list, and pull-to-refresh starts again
 * from page 1. A failed request ends either action so it can be retried. Posts are created
 * straight through the home API as whoever is logged in. The tests then open the list from the
 * mine tab and poll the adapter.
 */
package com.ixtanix.module_mine.ui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.misc.CacheConfig
import backend.BackendRule
import cn.ralberex.module_login.ui.lastToast
import backend.login
import backend.next
import backend.openMineTab
import backend.waitUntil
import backend.withText
import com.alibaba.android.arouter.launcher.ARouter
import com.galnevo.module_home.ui.publish.PublishFormActivity
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.ixtanix.module_mine.adapter.PublishListAdapter
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import network.ImageParts
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.galnevo.module_home.ui.detail.PublishDetailActivity

@RunWith(RobolectricTestRunner::class)
class PublishListActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
    }

    /** Publishes posts "<prefix> 0" … as the logged-in user, oldest first. */
    private fun publish(count: Int, prefix: String = "废铜出售") = runBlocking {
        // One three-byte file serves as the cover for every post in the batch.
        val cover = File.createTempFile("cover", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        repeat(count) {
            // Titles run "<prefix> 0" to "<prefix> count-1", created in that order.
            val fields = hashMapOf("title" to "$prefix $it".toRequestBody(), "option" to "1".toRequestBody())
            ApiServiceProvider.homeApi.createNews(fields, ImageParts.createFilePart(cover.path, "image"))
        }
    }

    private fun openList(): Pair<PublishListActivity, PublishListAdapter> {
        val (main, mine) = openMineTab()
        mine.binding.tvPublishList.performClick()
        val screen = next(main, PublishListActivity::class.java)
        return screen to screen.binding.publishList.originAdapter as PublishListAdapter
    }

    @Test
    fun ownPostsComeTwentyAPageWithPullToRefreshAndLoadMoreToTheLastPage() {
        backend.login("13800000006")
        // A post by another user, which must never appear in this user's list.
        publish(1, "别人的")
        backend.login("13800000005")
        publish(25)
        val (screen, adapter) = openList()
        fun titles() = adapter.data.map { it.title }
        waitUntil { adapter.data.size == 20 }
        // With 25 posts, page 1 holds the newest 20: "废铜出售 24" down to "废铜出售 5".
        assertEquals((24 downTo 5).map { "废铜出售 $it" }, titles())

        // scrolling to the end of the list asks for the next page, the last one
        screen.binding.publishList.scrollToPosition(20)
        // Advancing the clock lets the end-of-list load-more trigger.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        waitUntil { adapter.data.size == 25 }
        assertEquals((24 downTo 0).map { "废铜出售 $it" }, titles())
        // Page 2 holds the last 5. Fewer than 20 arrived, so load-more reports End.
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)

        // pulled down at the top, the list starts again from page 1
        publish(1, "新发布")
        screen.binding.publishList.scrollToPosition(0)
        screen.binding.refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        waitUntil { adapter.data.firstOrNull()?.title == "新发布 0" }
        // The refresh replaces the list rather than appending: 20 rows, with the new post first.
        assertEquals(20, adapter.data.size)
    }

    @Test
    fun aFailedPageEndsLoadMoreAndPullToRefreshSoBothCanBeTriedAgain() {
        backend.login("13800000005")
        publish(25)
        val (screen, adapter) = openList()
        waitUntil { adapter.data.size == 20 }
        // From here every request fails.
        backend.server.shutdown()

        screen.binding.publishList.scrollToPosition(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The failed page moves load-more to Fail, which allows a retry, and shows the
        // network-error toast.
        waitUntil { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        assertEquals("网络连接失败", lastToast())

        screen.binding.publishList.scrollToPosition(0)
        screen.binding.refreshLayout.autoRefresh()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The clock is advanced inside the poll so the refresh can run and finish. The failed
        // refresh keeps the 20 rows already loaded.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); !screen.binding.refreshLayout.isRefreshing }
        assertEquals(20, adapter.data.size)
    }

    @Test
    fun aTapOpensTheDetailAndTheSwipeMenuEditsOrDeletes() {
        backend.login("13800000005")
        publish(2)
        val (screen, adapter) = openList()
        waitUntil { adapter.data.size == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        val list = screen.binding.publishList
        // Row 0 is the newer post, "废铜出售 1".
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        val title = row.findViewById<TextView>(com.ixtanix.module_mine.R.id.tvTitle)
        assertEquals("废铜出售 1", title.text.toString())

        (title.parent as View).performClick()
        assertEquals(PublishDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // the row's right menu: edit, then delete
        val menu = row.findViewById<ViewGroup>(com.ixtanix.module_mine.R.id.swipe_right)
        menu.getChildAt(0).performClick()
        assertEquals(PublishFormActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)

        // The second menu child asks for confirmation and deletes only after "确定".
        menu.getChildAt(1).performClick()
        screen.window.decorView.withText("是否删除该条发布内容？")
        screen.window.decorView.withText("确定").performClick()
        waitUntil { adapter.data.size == 1 }
        assertEquals("删除成功", lastToast())
        assertEquals("废铜出售 0", adapter.data.single().title)
        // The deleted post is gone on the server too, not only from the adapter.
        val left = runBlocking { ApiServiceProvider.homeApi.getNewsList(page = 1, user = CacheConfig.userInfoCache.get()!!.userId!!).data.results }
        assertEquals(listOf("废铜出售 0"), left.map { it.title })
    }
}
