/*
 * Covers the publish form end to end. A post made from the main screen, with a compressed cover
 * and an uploaded description photo, must reach the server, the sale tab and the user's own
 * publication list. A missing field must stop the submit with its own message while the progress
 * bar counts filled fields. An existing post can be edited from the publication list. Photos are
 * supplied by answering the gallery intent with temp PNG files, and the server's state is read
 * back through myPosts().
 */
package com.galnevo.module_home.ui.publish

import backend.opened
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import app.misc.CacheConfig
import backend.BackendRule
import backend.next
import backend.waitUntil
import backend.withText
import cn.ralberex.module_base.bean.NewsInfoData
import cn.ralberex.module_base.views.widgets.bga.BGASortableNinePhotoLayout
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.galnevo.module_home.ui.SaleListFragment
import com.galnevo.module_home.ui.host
import com.galnevo.module_home.ui.pick
import com.galnevo.module_home.ui.resetHome
import com.galnevo.module_home.ui.signIn
import com.galnevo.module_home.ui.tap
import com.galnevo.module_home.ui.titles
import com.ixtanix.module_mine.adapter.PublishListAdapter
import com.ixtanix.module_mine.ui.PublishListActivity
import android.view.ViewGroup
import backend.openMineTab
import com.galnevo.module_home.ui.post
import com.syneren.exe.ui.MainActivity
import java.awt.image.BufferedImage
import java.io.File
import java.util.Random
import javax.imageio.ImageIO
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A picture of [size]×[size] noise (about 3 bytes a pixel as PNG). */
fun picture(size: Int): File = File.createTempFile("picture", ".png").also { file ->
    val random = Random(size.toLong())
    val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
    // Random noise keeps PNG from compressing the image, so size tracks area. At 600 that is
    // 360,000 pixels, roughly 1 MB. The seed is the size, so equal sizes give equal files.
    for (x in 0 until size) for (y in 0 until size) image.setRGB(x, y, random.nextInt())
    ImageIO.write(image, "png", file)
}

/** Taps [grid]'s "+" tile and answers the gallery with [file]. */
fun Activity.addPhoto(grid: BGASortableNinePhotoLayout, file: File) {
    // The grid's last child is the "+" tile that opens the gallery.
    tap(grid.getChildAt(grid.childCount - 1))
    val gallery = shadowOf(this).nextStartedActivityForResult.intent
    // Drops the same launch from the plain started-activity queue, so later nextStartedActivity
    // checks do not see the gallery intent.
    shadowOf(this).nextStartedActivity
    // Returns the picture to the activity as if the gallery had picked it, as a file Uri.
    shadowOf(this).receiveResult(gallery, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
}

fun myPosts(): List<NewsInfoData> = runBlocking {
    // Page 1 of the posts by the cached user's id. It throws if no user or id is cached.
    ApiServiceProvider.homeApi.getNewsList(page = 1, user = CacheConfig.userInfoCache.get()!!.userId!!).data.results
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PublishFormActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * The signed-in token, kept so tests can seed posts as this user.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        ARouter.openDebug()
        resetHome()
        token = backend.signIn("13900000008")
    }

    /** Fills every field of [form] but the cover. */
    private fun fill(form: PublishFormActivity) = with(form.binding) {
        etInputTitle.setText("废铝出售")
        etInputPhone.setText("13900000008")
        tap(tvSelectCategory)
        form.pick(1)
        tap(tvSelectArea)
        form.pick(1, 1, 1)
        etAddressDetail.setText("工业路8号")
        tap(tvTimeStart)
        form.pick(8, 30)
        tap(tvTimeEnd)
        form.pick(17, 45)
        etInputContent.setText("大量废铝，价格面议")
    }

    @Test
    fun aPostPublishedFromTheMainScreenShowsInTheListsAndItsDetailOrANewFormFollow() {
        val main = opened(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        tap(main.navFragment!!.binding.ivPublish)
        val home = next(main, PublishHomeActivity::class.java)
        tap(home.binding.llPublishGuide)
        next(home, PublishGuideActivity::class.java).window.decorView.withText("发布指南")
        tap(home.binding.llPublishSale)
        val form = next(home, PublishFormActivity::class.java)

        // a large cover is compressed before it is kept; a description photo is uploaded at once
        val big = picture(600)
        form.addPhoto(form.binding.snpCover, big)
        val cover = File(form.binding.snpCover.data.single())
        // The kept cover is the compressed copy in the luban disk cache, smaller than the roughly
        // 1 MB source.
        assertTrue(cover.path.contains("luban_disk_cache") && cover.length() < big.length())
        form.addPhoto(form.binding.snpDetailImages, picture(20))
        // The description photo is uploaded at once, and its grid entry becomes the server URL,
        // hence the wait.
        waitUntil { form.binding.snpDetailImages.data.size == 1 }
        val descImage = form.binding.snpDetailImages.data.single()
        assertTrue(descImage.startsWith(backend.url))
        fill(form)
        // All nine counted inputs filled: cover, title, phone, category, area, address, start
        // time, end time and content.
        assertEquals("信息填写进度100%", form.binding.tvProgressTag.text.toString())
        assertEquals(100, form.binding.pbInput.progress)

        tap(form.binding.tvSubmit)
        waitUntil { myPosts().isNotEmpty() }
        val post = myPosts().single()
        // Category pick 1 is stored as "铝", and the sale entry posts option "1".
        assertEquals(listOf("废铝出售", "1", "铝", "工业路8号", "大量废铝，价格面议", descImage, "08:30-17:45"),
            listOf(post.title, post.option, post.category, post.detail, post.desc, post.descImage, post.time))
        assertTrue(post.province!!.isNotEmpty() && post.image!!.startsWith(backend.url))
        waitUntil { runCatching { form.window.decorView.withText("发布成功") }.isSuccess }

        // "show detail" asks for the publish detail with the new post
        tap(form.window.decorView.withText("查看详情"))
        // The detail launch is looked for on the application's shadow, not the form's.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Either the detail screen starts with the post serialized as JSON, or the route cannot be
        // served and the toast names its path; the test accepts both.
        if (detail != null) {
            assertEquals("com.galnevo.module_home.ui.detail.PublishDetailActivity", detail.component!!.className)
            assertEquals(post.id, GsonUtils.fromJson(detail.getStringExtra("EXTRA_DATA_BEAN"), NewsInfoData::class.java).id)
        } else {
            assertTrue(lastToast()!!.contains("/home/fragment/publish_detail"))
        }

        // closing the popup leaves a fresh form in place of this one
        tap(form.window.decorView.findViewById(com.galnevo.module_home.R.id.ivClose))
        // Closing the popup finishes this form and starts a new, empty one.
        assertTrue(form.isFinishing)
        val fresh = next(form, PublishFormActivity::class.java)
        assertEquals("", fresh.binding.etInputTitle.text.toString())
        assertTrue(fresh.binding.snpCover.data.isEmpty())

        // the post shows in the sale tab and in My publications
        val sale = host(SaleListFragment())
        waitUntil { sale.binding.rvSecondList.titles().contains("废铝出售") }
        tap(main.navFragment!!.binding.navItemMe)
        tap(main.window.decorView.findViewById(com.ixtanix.module_mine.R.id.tvPublishList))
        val mine = next(main, PublishListActivity::class.java).binding.publishList.originAdapter as PublishListAdapter
        waitUntil { mine.data.map { it.title } == listOf("废铝出售") }
    }

    @Test
    fun eachMissingFieldStopsTheSubmitWithItsMessageAndTheProgressCountsTheFilledOnes() {
        val home = opened(Robolectric.buildActivity(PublishHomeActivity::class.java).setup()).get()
        tap(home.binding.llPublishBuy)
        val form = next(home, PublishFormActivity::class.java)
        val b = form.binding
        fun submitSays(message: String) {
            tap(b.tvSubmit)
            assertEquals(message, lastToast())
        }
        // Checks run in a fixed order, cover first; each submit reports only the first missing
        // field.
        submitSays("请上传消息封面图片")
        form.addPhoto(b.snpCover, picture(20))
        submitSays("请输入标题")
        b.etInputTitle.setText("回收废铜")
        assertEquals("信息填写进度22%", b.tvProgressTag.text.toString())
        submitSays("请输入联系电话")
        b.etInputPhone.setText("13900000008")
        submitSays("请选择类别")
        tap(b.tvSelectCategory)
        // Category pick 2 is stored as "铜".
        form.pick(2)
        submitSays("请选择区域")
        tap(b.tvSelectArea)
        form.pick(1, 1, 1)
        submitSays("请输入详细地址")
        b.etAddressDetail.setText("工业路8号")
        submitSays("请输入详细内容")
        assertEquals("信息填写进度66%", b.tvProgressTag.text.toString())
        b.etInputContent.setText("长期回收废铜")
        assertEquals(77, b.pbInput.progress)

        // with no times picked the post is open all day; "buy" goes as option 0
        tap(b.tvSubmit)
        waitUntil { myPosts().isNotEmpty() }
        // No start or end time yields "0:00-24:00", and the buy entry posts option "0".
        assertEquals(listOf("回收废铜", "0", "铜", "0:00-24:00"), myPosts().single().run { listOf(title, option, category, time) })
    }

    @Test
    fun aPostEditedFromMyPublicationsIsSavedWithOrWithoutANewCover() {
        // Category "2" shows as "铜" on the edit form.
        backend.post(token, "旧标题", "0", category = "2")
        val cover = myPosts().single().image
        val (main, _) = openMineTab()
        tap(main.window.decorView.findViewById(com.ixtanix.module_mine.R.id.tvPublishList))
        val screen = next(main, PublishListActivity::class.java)
        val list = screen.binding.publishList
        val adapter = list.originAdapter as PublishListAdapter
        // Opens the edit form from row 0's right swipe menu, whose first child is the edit action.
        // It waits until the row's view holder exists.
        fun edit(): PublishFormActivity {
            waitUntil { adapter.data.size == 1 && list.findViewHolderForAdapterPosition(0) != null }
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView
            row.findViewById<ViewGroup>(com.ixtanix.module_mine.R.id.swipe_right).getChildAt(0).performClick()
            return next(screen, PublishFormActivity::class.java)
        }

        val form = edit()
        with(form.binding) {
            // The form is in edit mode: the button reads "保存", and the fields and cover are filled
            // from the stored post, the cover as its server URL.
            assertEquals(listOf("保存", "旧标题", "铜", "江苏省苏州市张家港市", cover),
                listOf(tvSubmit.text, etInputTitle.text, tvSelectCategory.text, tvSelectArea.text, snpCover.data.single()).map { it.toString() })
            etInputTitle.setText("新标题")
            etAddressDetail.setText("工业路8号")
            etInputContent.setText("回收废铜")
            tap(tvSubmit)
        }
        waitUntil { form.isFinishing }
        assertEquals("修改成功", lastToast())
        waitUntil { adapter.data.single().title == "新标题" }
        // With no new cover the stored image URL stays the same.
        assertEquals(listOf("新标题", "0", cover), myPosts().single().run { listOf(title, option, image) })

        // a new cover in place of the old one
        val again = edit()
        val coverItem = again.binding.snpCover.getChildAt(0) as ViewGroup
        // Taps the first cover tile's second child to remove the old cover, freeing the "+" tile
        // for a new one.
        tap(coverItem.getChildAt(1))
        again.addPhoto(again.binding.snpCover, picture(20))
        tap(again.binding.tvSubmit)
        waitUntil { again.isFinishing }
        val image = myPosts().single().image!!
        // The new cover is uploaded and replaces the stored image.
        assertTrue(image != cover && image.startsWith(backend.url))
    }
}
