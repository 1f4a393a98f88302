/*
 * Drives the profile edit flow against the backend rule's server. It logs in, opens the screen
 * from the Mine header and feeds the picker a generated picture. It then saves a new name and
 * checks the server copy, the cached user and the Mine header after the screen closes.
 */
package com.ixtanix.module_mine.ui

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import app.misc.CacheConfig
import backend.BackendRule
import cn.ralberex.module_login.ui.lastToast
import backend.login
import backend.next
import backend.openMineTab
import backend.waitUntil
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun aNewNameAndAvatarAreStoredAndTheMineHeaderShowsThemAfterReturn() {
        backend.login("13800000002")
        val (main, mine) = openMineTab()
        mine.binding.clMineHeader.performClick()
        val screen = next(main, UserInfoActivity::class.java)
        // The name field is expected to open holding the login phone number as the current name.
        assertEquals("13800000002", screen.binding.etInputUserName.text.toString())

        // the gallery answers the picker with a picture file
        screen.binding.tvSelectAvatar.performClick()
        val pick = shadowOf(screen).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        // This writes a 10×10 PNG into the screen's cache directory. Its width of 10 is what the
        // last check looks for in the header's avatar bitmap.
        val picture = File(screen.cacheDir, "avatar.png").also { ImageIO.write(BufferedImage(10, 10, BufferedImage.TYPE_INT_RGB), "png", it) }
        // The result answers the very intent the screen started, so it reaches that request with a
        // file URI as the chosen picture.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        screen.binding.etInputUserName.setText("回收老王")
        screen.binding.tvSave.performClick()
        // Saving finishes later than the click, so the test waits on the cached user before
        // reading the toast.
        waitUntil { CacheConfig.userInfoCache.get()?.username == "回收老王" }
        assertEquals("修改成功", lastToast())
        // The user is read back from the server through the app's own API, so the check does not
        // rest on the cache alone.
        val stored = runBlocking { ApiServiceProvider.userApi.getUserInfo("").data }
        assertEquals("回收老王", stored.username)
        // The avatar is expected on the test server, so its URL starts with that server's address,
        // and the cache must hold the same URL.
        assertTrue(stored.image!!.startsWith(backend.url))
        assertEquals(stored.image, CacheConfig.userInfoCache.get()!!.image)

        // back (Robolectric's back press skips the screen's own finish())
        screen.finish()
        // The header refreshes after the return. It is checked first by name, then by the decoded
        // avatar's width.
        waitUntil { mine.binding.layoutLogin.tvUsername.text.toString() == "回收老王" }
        waitUntil { (mine.binding.ivAvatar.drawable as? BitmapDrawable)?.bitmap?.width == 10 }
    }
}
