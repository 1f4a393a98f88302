/*
 * Checks the in-app update flow. The backend rule serves a version code, a version name and APK
 * bytes. setUp logs in and puts the emulated device on Wi-Fi, and a test raises the server to
 * 1.1.0 when it needs a newer release. The main screen offers the upgrade dialog by itself, while
 * the mine tab's update row starts a check on demand. Whether the dialog is up is read from the
 * view tree by its text.
 */
package com.galnevo.module_home.ui

import backend.opened
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.misc.CacheConfig
import backend.BackendRule
import backend.clickLater
import backend.login
import backend.openMineTab
import backend.waitUntil
import backend.withText
import cn.ralberex.module_login.ui.lastToast
import com.alibaba.android.arouter.launcher.ARouter
import com.syneren.exe.ui.MainActivity
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
        resetHome()
        backend.login("13900000009")
        network(ConnectivityManager.TYPE_WIFI)
    }

    /**
     * Replaces the shadow's active network with a connected one of the given type; each call
     * overrides the previous one.
     */
    private fun network(type: Int) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
    }

    /**
     * withText throws when no view has the text, so runCatching turns "dialog absent" into false.
     */
    private fun offered(main: MainActivity) = runCatching { main.window.decorView.withText("是否升级到1.1.0版本？") }.isSuccess

    private fun newVersionOnTheServer() {
        backend.server.versionCode = 2
        backend.server.versionName = "1.1.0"
    }

    @Test
    fun theHomeTabOffersANewerVersionWhichIsDownloadedCheckedAndHandedToTheInstaller() {
        newVersionOnTheServer()
        val main = opened(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
        waitUntil { offered(main) }
        tap(main.window.decorView.withText("升级"))
        waitUntil { shadowOf(main).peekNextStartedActivityForResult() != null }
        val install = shadowOf(main).nextStartedActivityForResult
        // The installer is started for a result with request code 999.
        assertEquals(999, install.requestCode)
        assertEquals(Intent.ACTION_VIEW, install.intent.action)
        assertEquals("application/vnd.android.package-archive", install.intent.type)
        // The file handed to the installer must match the server's APK byte for byte, so the
        // download is proven complete.
        assertArrayEquals(backend.server.apkBytes, File(install.intent.data!!.path!!).readBytes())
    }

    @Test
    fun theMineTabSaysTheLatestVersionAndIgnoresWhatStopsAnUpdate() {
        val (main, mine) = openMineTab()
        clickLater(mine.binding.rlUpdateInfo)
        waitUntil { lastToast() == "已经是最新版本了" }
        // With nothing newer on the server, only the toast appears and no dialog.
        assertFalse(offered(main))

        // off Wi-Fi a newer version is not offered
        newVersionOnTheServer()
        // On mobile data the newer version is still fetched: the version cache ends up holding
        // "1.1.0". Yet no dialog and no toast follow.
        network(ConnectivityManager.TYPE_MOBILE)
        // Clears recorded toasts so the null check below sees only toasts from this check.
        ShadowToast.reset()
        clickLater(mine.binding.rlUpdateInfo)
        waitUntil { CacheConfig.updateVersionCache.value.contains("1.1.0") }
        idle()
        assertFalse(offered(main))
        assertNull(lastToast())

        // on Wi-Fi it is, but a download that fails its MD5 check is not installed
        network(ConnectivityManager.TYPE_WIFI)
        clickLater(mine.binding.rlUpdateInfo)
        waitUntil { offered(main) }
        // The bytes change after the offer was made. The downloaded file then differs from the
        // package the check described, which is what the MD5 check must catch.
        backend.server.apkBytes = "被篡改的安装包".toByteArray()
        tap(main.window.decorView.withText("升级"))
        // Download location: the external cache dir, or the internal cache dir when there is none,
        // under update/app-<versionName>.apk.
        val apk = File(main.externalCacheDir ?: main.cacheDir, "update/app-1.1.0.apk")
        waitUntil { apk.exists() && apk.readBytes().contentEquals(backend.server.apkBytes) }
        idle()
        // The bad package is dropped silently: no installer start and no toast.
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertNull(lastToast())
    }
}
