/*
 * Checks the mine tab for a logged-in user. The header must show the stored user's name, masked
 * mobile, user type and app version, and the VIP prompt must show only for non-members. Each entry
 * must start its own screen, the update row must post on the event bus, and the two agreement
 * links must open the web page with their URL.
 */
package com.ixtanix.module_mine.ui

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import backend.BackendRule
import backend.login
import backend.openMineTab
import cn.ralberex.module_base.common.web.CommonWebActivity
import com.ixtanix.module_mine.ui.setting.SettingActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineFragmentTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun headerShowsTheStoredUserAndEachEntryOpensItsScreen() {
        backend.login("13800000001")
        val (main, mine) = openMineTab()
        val b = mine.binding
        assertEquals("13800000001", b.layoutLogin.tvUsername.text.toString())
        // The mobile keeps its first three and last four digits, with four asterisks between.
        assertEquals("138****0001", b.layoutLogin.tvMobile.text.toString())
        assertEquals("普通用户", b.layoutLogin.tvUserType.text.toString())
        // The upgrade prompt is shown for an ordinary user.
        assertEquals(View.VISIBLE, b.tvShowVip.visibility)
        assertEquals("当前版本1.0.0", b.tvVersionInfo.text.toString())

        val entries = listOf(
            b.clMineHeader to UserInfoActivity::class.java,
            b.tvShowVip to VipPowerActivity::class.java,
            b.tvVipPower to VipPowerActivity::class.java,
            b.tvSetting to SettingActivity::class.java,
            b.tvPublishList to PublishListActivity::class.java,
            b.tvCustomerService to CustomerServiceActivity::class.java,
        )
        // Each click's intent is taken off the queue before the next, so each entry is matched to
        // its own screen.
        for ((view, screen) in entries) {
            view.performClick()
            assertEquals(screen.name, shadowOf(main).nextStartedActivity.component!!.className)
        }

        var asked: Int? = null
        // The observer is registered before the click, so the posted value is caught.
        LiveEventBus.get<Int>("KEY_UPDATE_VERSION").observeForever { asked = it }
        b.rlUpdateInfo.performClick()
        // Runs the main looper so the bus delivers the post before the check.
        shadowOf(Looper.getMainLooper()).idle()
        // The update row asks for a check by posting 0 under "KEY_UPDATE_VERSION".
        assertEquals(0, asked)

        fun open(link: TextView): String? {
            (link.text as Spanned).getSpans(0, link.text.length, ClickableSpan::class.java).single().onClick(link)
            return shadowOf(main).nextStartedActivity.getStringExtra(CommonWebActivity.EXTRA_URL)
        }
        assertEquals("https://service.example/static/yin.html", open(b.tvPrivacyPolice))
        assertEquals("https://service.example/static/UserAgreement.html", open(b.tvUserAgreement))
    }

    @Test
    fun aMemberIsShownAsSuchWithoutTheUpgradePrompt() {
        // This account comes back from the backend as a member.
        backend.login("19900001111")
        val b = openMineTab().second.binding
        assertEquals("会员用户", b.layoutLogin.tvUserType.text.toString())
        assertEquals(View.GONE, b.tvShowVip.visibility)
    }
}
