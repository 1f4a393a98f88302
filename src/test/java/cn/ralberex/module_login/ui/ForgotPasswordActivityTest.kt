/*
 * Registers a user through BackendRule, then walks ForgotPasswordActivity from an unregistered
 * number, through the SMS code, to a new password. A mismatched confirmation is refused before the
 * matching one is submitted. The end checks through LoginRepository that the old password fails
 * and the new one logs in.
 */
package cn.ralberex.module_login.ui

import android.os.Looper
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_login.repository.LoginRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ForgotPasswordActivityTest {
    @get:Rule
    val backend = BackendRule()

    /**
     * One second on the main looper, so the next click is not dropped as a repeat.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun aRegisteredUserSetsANewPasswordWithTheCode() {
        backend.register("13600000001", "password1")
        val activity = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()

        activity.binding.m.editText.setText("13600000009")
        activity.binding.q.performClick()
        // An unregistered number ends with a toast.
        waitUntil { lastToast() == "当前手机号还未注册" }

        activity.binding.m.editText.setText("13600000001")
        idle()
        activity.binding.q.performClick()
        waitUntil { lastToast() == "验证码发送成功" }
        // After a successful send, the clicked view stays disabled.
        assertFalse(activity.binding.q.isEnabled)

        // The code is read back from the server, as a user would read it from the SMS.
        activity.binding.o.editText.setText(backend.server.smsCode("13600000001"))
        activity.binding.n.editText.setText("newpassword")
        activity.binding.e.editText.setText("newpassword2")
        activity.binding.p.performClick()
        // Mismatched passwords are refused without waiting, so the toast is already there.
        assertEquals("两次输入的密码不一致", lastToast())
        activity.binding.e.editText.setText("newpassword")
        idle()
        activity.binding.p.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("修改成功", lastToast())

        val repository = LoginRepository()
        // The old password must now fail.
        assertTrue(runCatching { runBlocking { repository.loginWithPassword("13600000001", "password1") } }.exceptionOrNull() != null)
        assertEquals("13600000001", runBlocking { repository.loginWithPassword("13600000001", "newpassword") }.data.userInfo!!.mobile)
    }
}
