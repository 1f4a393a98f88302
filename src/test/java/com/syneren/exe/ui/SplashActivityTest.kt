/*
 * Tests the splash screen. On first start, a consent popup's confirm stores consent and routes to
 * login after a delay. Stored consent with a token skips the popup and routes to main. Exit stores
 * nothing, and both agreement links open a web page. Each test clears the shared store first, so
 * consent and token start unset.
 */
package com.syneren.exe.ui

import backend.assertExits
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import app.misc.CacheConfig
import app.misc.MmkvStore
import cn.ralberex.module_base.common.web.CommonWebActivity
import cn.ralberex.module_login.ui.LoginActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.syneren.exe.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        // MmkvStore keeps its handle for the whole process, which outlives one test's application.
        MmkvStore.shared!!.clearAll()
        // With ARouter's debug mode a route that is asked for but not (yet) in the build shows a
        // toast naming its path (the main screen, /app/page/main, comes with its own issue).
        ARouter.openDebug()
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due, which is how tests get
     * past the splash delays.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    @Test
    fun firstStartAsksForConsentAndConfirmRoutesToLogin() {
        val activity = startSplash()
        val confirm = activity.window.decorView.findViewById<TextView>(R.id.tvConfirm)
        assertNotNull(confirm)

        // Consent is stored at once, but the screen waits: it has not finished right after the
        // click and has finished after 1200 ms.
        confirm!!.performClick()
        assertTrue(CacheConfig.privacyFlag.isAgreed())
        assertFalse(activity.isFinishing)
        idle(1200)
        assertTrue(activity.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun storedConsentSkipsThePopupAndATokenRoutesToMain() {
        CacheConfig.privacyFlag.setAgreed(true)
        MmkvStore.shared!!.putValue(MmkvStore.keyUserToken, "token-1")
        val activity = startSplash()
        // With stored consent no popup is built, so tvConfirm is absent.
        assertNull(activity.window.decorView.findViewById<TextView>(R.id.tvConfirm))

        // Here the delay is over 1200 ms but no more than 2400: the screen is still there after
        // the first step and gone after the second.
        idle(1200)
        assertFalse(activity.isFinishing)
        idle(1200)
        assertTrue(activity.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun exitStoresNothingAndLeaves() {
        val activity = startSplash()
        val exit = activity.window.decorView.findViewById<TextView>(R.id.tvExit)!!
        assertExits { exit.performClick() }
        assertTrue(activity.isFinishing)
        // Leaving through exit must leave consent unset.
        assertFalse(CacheConfig.privacyFlag.isAgreed())
    }

    @Test
    fun agreementLinksOpenTheirPages() {
        val activity = startSplash()
        val desc = activity.window.decorView.findViewById<TextView>(R.id.tvPrivacyDesc)!!
        // The privacy text must carry exactly two clickable spans, one per agreement.
        val links = (desc.text as Spanned).getSpans(0, desc.text.length, ClickableSpan::class.java)
        assertEquals(2, links.size)

        val pages = links.map { link ->
            link.onClick(desc)
            // Each click starts one activity, read back in the same order as the spans.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(CommonWebActivity::class.java.name, intent.component!!.className)
            // The web screen is built from the link's intent so the URL it loaded can be read; its
            // content view's first child is taken as the WebView.
            val web = Robolectric.buildActivity(CommonWebActivity::class.java, intent).setup().get()
            shadowOf(web.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView).lastLoadedUrl
        }
        assertEquals(listOf("https://newapp.example/static/UserAgreement.html", "https://newapp.example/static/yin.html"), pages)
    }
}
