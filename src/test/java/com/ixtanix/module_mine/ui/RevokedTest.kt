/*
 * Walks through account deletion from settings: the intro screen, then a form that sends a code to
 * the stored phone. Confirming needs both a code and agreement to the privacy terms. A wrong code
 * is rejected. The right code deletes the user on the server, finishes the form and starts login;
 * afterwards the old password no longer logs in.
 */
package com.ixtanix.module_mine.ui

import android.os.Looper
import backend.BackendRule
import backend.clickLater
import cn.ralberex.module_login.ui.lastToast
import backend.login
import backend.next
import backend.openMineTab
import backend.showed
import backend.waitUntil
import backend.withText
import cn.ralberex.module_login.ui.LoginActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.ixtanix.module_mine.ui.setting.SettingActivity
import java.time.Duration
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RevokedTest {
    @get:Rule
    val backend = BackendRule()

    @Test
    fun withTheCodeSentToTheStoredPhoneAndTheAgreementTheServerDeletesTheUser() {
        ARouter.openDebug()
        backend.login("13800000004", "password1")
        val (main, mine) = openMineTab()
        mine.binding.tvSetting.performClick()
        val setting = next(main, SettingActivity::class.java)
        setting.binding.tvRevoked.performClick()
        val intro = next(setting, RevokedActivity::class.java)
        intro.binding.tvNext.performClick()
        val form = next(intro, RevokedFormActivity::class.java)
        val b = form.binding
        assertEquals("验证码发送到手机138****0004", b.phoneInfoText.text.toString())
        // Confirm stays disabled until a code is entered.
        assertFalse(b.tvConfirm.isEnabled)

        b.tvGetCode.performClick()
        waitUntil { lastToast() == "验证码发送成功" }
        // One second in, the resend button shows a 60-second countdown and is disabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("60s后重新获取", b.tvGetCode.text.toString())
        assertFalse(b.tvGetCode.isEnabled)
        val code = backend.server.smsCode("13800000004")!!
        // Picks a six-digit code that cannot equal the real one: "111111" if the real code is
        // "000000", otherwise "000000".
        b.etVerifyCode.setText(if (code == "000000") "111111" else "000000")
        assertTrue(b.tvConfirm.isEnabled)

        // not agreed yet: the agreement popup comes first, and agreeing there ticks it
        b.tvConfirm.performClick()
        form.window.decorView.withText("同意").performClick()
        assertTrue(b.tvPrivacyPolice.isSelected)
        clickLater(b.tvConfirm)
        // With the agreement ticked, the wrong code reaches the server and is rejected.
        waitUntil { lastToast() == "验证码错误或已失效" }

        b.etVerifyCode.setText(code)
        clickLater(b.tvConfirm)
        waitUntil { form.isFinishing }
        // A success notice is shown before login starts.
        assertTrue(showed("success"))
        assertEquals(LoginActivity::class.java.name, shadowOf(form).nextStartedActivity.component!!.className)
        val login = runCatching { runBlocking { ApiServiceProvider.userAuthApi.login("13800000004", "password1") } }
        // Logging in with the old credentials must now fail.
        assertTrue(login.isFailure)
    }
}
