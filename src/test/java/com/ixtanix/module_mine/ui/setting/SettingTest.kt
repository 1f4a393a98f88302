/*
 * Covers the settings screens reached from the Mine tab: changing the password, changing the phone
 * number with an SMS code, and logging out behind a confirm dialog. Each test starts logged in as
 * 13800000003 with password1. Password outcomes are checked by logging in through the API
 * directly, and form checks by the toast each submit leaves.
 */
package com.ixtanix.module_mine.ui.setting

import android.widget.EditText
import android.widget.TextView
import app.misc.CacheConfig
import backend.BackendRule
import backend.clickLater
import cn.ralberex.module_login.ui.lastToast
import backend.login
import backend.next
import backend.openMineTab
import backend.showed
import backend.waitUntil
import backend.withText
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import cn.ralberex.module_login.ui.LoginActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() {
        ARouter.openDebug()
        backend.login("13800000003", "password1")
    }

    private fun openSetting(): SettingActivity {
        val (main, mine) = openMineTab()
        mine.binding.tvSetting.performClick()
        return next(main, SettingActivity::class.java)
    }

    /**
     * Only a thrown exception counts as a failed login. Any call that returns normally counts as
     * success, whatever its body says.
     */
    private fun canLogIn(password: String) =
        runCatching { runBlocking { ApiServiceProvider.userAuthApi.login("13800000003", password) } }.isSuccess

    /** Fills the fields in order, confirms, and returns the toast shown. */
    private fun submit(confirm: TextView, vararg fields: Pair<EditText, String>): String? {
        // Texts set by earlier calls stay in their fields, so each submit in a test builds on what
        // the previous one left.
        fields.forEach { (field, text) -> field.setText(text) }
        clickLater(confirm)
        return lastToast()
    }

    @Test
    fun changingThePasswordRetiresTheOldOneAndAsksToLogInAgain() {
        val setting = openSetting()
        setting.binding.tvSettingPwd.performClick()
        val screen = next(setting, SettingPasswordActivity::class.java)
        val b = screen.binding
        // secondPasswordInput holds the old password, thirdPasswordInput the new one and
        // firstPasswordInput the repeat, as the order of checks in the next test shows.
        screen.binding.secondPasswordInput.setText("password1")
        b.thirdPasswordInput.setText("password2")
        b.firstPasswordInput.setText("password2")
        b.tvConfirm.performClick()
        // The screen closes itself once the server accepts the change; only then are the toast and
        // the next screen checked.
        waitUntil { screen.isFinishing }
        assertTrue(showed("密码修改成功，请重新登录"))
        assertEquals(LoginActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // The old password must now fail and the new one pass, both checked straight against the
        // server.
        assertFalse(canLogIn("password1"))
        assertTrue(canLogIn("password2"))
    }

    @Test
    fun passwordChecksRunInOrderAndTheServerChecksTheOldOne() {
        val setting = openSetting()
        setting.binding.tvSettingPwd.performClick()
        val b = next(setting, SettingPasswordActivity::class.java).binding
        val old = b.secondPasswordInput
        val new = b.thirdPasswordInput
        val repeat = b.firstPasswordInput
        // Each step fills only what the previous toast named: first the old password, then the new
        // one, then the mismatched repeat. pass1 is then rejected as the old format, and with
        // password9 as old, pass2 fails as the new format. So five-letter passwords fail while
        // password9 and password2 pass.
        assertEquals("请输入旧密码", submit(b.tvConfirm))
        assertEquals("请输入新密码", submit(b.tvConfirm, old to "pass1"))
        assertEquals("两次密码输入不一致", submit(b.tvConfirm, new to "pass2", repeat to "pass3"))
        assertEquals("旧密码格式不正确", submit(b.tvConfirm, repeat to "pass2"))
        assertEquals("新密码格式不正确", submit(b.tvConfirm, old to "password9"))
        // These values are well formed but the old password is wrong, so only the server can
        // reject them, and the stored password stays password1.
        submit(b.tvConfirm, new to "password2", repeat to "password2")
        waitUntil { lastToast() == "原密码错误" }
        assertTrue(canLogIn("password1"))
    }

    @Test
    fun changingThePhoneSendsACodeToTheNewNumberThenStoresIt() {
        val (main, mine) = openMineTab()
        mine.binding.tvSetting.performClick()
        val setting = next(main, SettingActivity::class.java)
        setting.binding.tvSettingPhone.performClick()
        val screen = next(setting, SettingPhoneActivity::class.java)
        val b = screen.binding
        // Phone checks run before any request. For the code button they are an empty number, then
        // a short one. For confirm they are an empty number, a missing code, then a short number
        // even with a code filled in.
        assertEquals("请输入您的手机号码", submit(b.tvGetCode))
        assertEquals("您输入的手机号码格式不正确", submit(b.tvGetCode, b.etInputPhone to "1380000"))
        assertEquals("请输入您的新手机号码", submit(b.tvConfirm, b.etInputPhone to ""))
        assertEquals("请输入您的验证码", submit(b.tvConfirm, b.etInputPhone to "13800000013"))
        assertEquals("您输入的手机号码格式不正确", submit(b.tvConfirm, b.etInputPhone to "1380000", b.etVerifyCode to "1"))

        submit(b.tvGetCode, b.etInputPhone to "13800000013")
        // Waits until the server has issued a code for the new number and the app has reported
        // success; the code button then stays disabled.
        waitUntil { backend.server.smsCode("13800000013") != null && lastToast() == "验证码发送成功" }
        assertFalse(b.tvGetCode.isEnabled)
        val code = backend.server.smsCode("13800000013")!!
        // Picks a code sure to differ from the real one: 111111 when the real one happens to be
        // 000000, otherwise 000000.
        submit(b.tvConfirm, b.etVerifyCode to if (code == "000000") "111111" else "000000")
        waitUntil { lastToast() == "验证码错误或已失效" }
        submit(b.tvConfirm, b.etVerifyCode to code)
        waitUntil { screen.isFinishing }
        assertTrue(showed("修改成功"))
        // The cache holds the new number, and the header shows it masked to its first three and
        // last four digits, 138****0013.
        assertEquals("13800000013", CacheConfig.userInfoCache.get()!!.mobile)
        waitUntil { mine.binding.layoutLogin.tvMobile.text.toString() == "138****0013" }
    }

    @Test
    fun logOutAsksFirstThenGoesToLogin() {
        val setting = openSetting()
        val window = setting.window.decorView
        setting.binding.tvLogout.performClick()
        // Cancel closes the dialog, which shows as its tvCancel view being gone from the window.
        window.withText("取消").performClick()
        assertNull(window.findViewById(com.ixtanix.module_mine.R.id.tvCancel))
        clickLater(setting.binding.tvLogout)
        window.withText("确认").performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(setting).nextStartedActivity.component!!.className)
    }
}
