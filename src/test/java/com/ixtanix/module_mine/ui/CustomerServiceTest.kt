/*
 * Checks the service phone on the VIP rights screen and the customer service screen. The phone is
 * fetched from the server when nothing is cached, then stored in the customer-service cache and
 * shown from there afterwards. Each number can be copied through a clickable span that fills the
 * clipboard and shows a toast.
 */
package com.ixtanix.module_mine.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import app.misc.CacheConfig
import backend.BackendRule
import cn.ralberex.module_login.ui.lastToast
import backend.login
import backend.next
import backend.openMineTab
import backend.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The VIP rights and customer service screens: the service phone, and copying it. */
@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * Looked up on each use through the application context.
     */
    private val clipboard get() = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    private fun tapToCopy(phone: TextView): String {
        // Empties the clipboard first, so the returned text can only come from the tap.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""))
        (phone.text as Spanned).getSpans(0, phone.text.length, ClickableSpan::class.java).single().onClick(phone)
        assertEquals("复制成功", lastToast())
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    @Test
    fun thePhoneComesFromTheServerThenFromTheCacheAndATapCopiesIt() {
        backend.login()
        val (main, mine) = openMineTab()
        mine.binding.tvVipPower.performClick()
        val vip = next(main, VipPowerActivity::class.java)
        waitUntil { vip.binding.tvServicePhone.text.toString() == "400-820-6688" }
        // Loading the phone also stores it in the cache.
        assertEquals("400-820-6688", CacheConfig.customerServiceCache.value)
        assertEquals("400-820-6688", tapToCopy(vip.binding.tvServicePhone))

        // The server's phone changes, yet the customer service screen still shows the old one at
        // once, so it reads the cache before the server.
        backend.server.customerServicePhone = "400-000-0000"
        mine.binding.tvCustomerService.performClick()
        val service = next(main, CustomerServiceActivity::class.java)
        assertEquals("400-820-6688", service.binding.servicePhoneText.text.toString())
        assertEquals("400-820-6688", tapToCopy(service.binding.servicePhoneText))
    }

    @Test
    fun customerServiceLoadsThePhoneWhenNoneIsCached() {
        backend.login()
        val (main, mine) = openMineTab()
        mine.binding.tvCustomerService.performClick()
        val service = next(main, CustomerServiceActivity::class.java)
        // Nothing is cached in this test, so the screen must fetch the number and is polled for
        // it.
        waitUntil { service.binding.servicePhoneText.text.toString() == "400-820-6688" }
        assertEquals("400-820-6688", tapToCopy(service.binding.servicePhoneText))
    }
}
