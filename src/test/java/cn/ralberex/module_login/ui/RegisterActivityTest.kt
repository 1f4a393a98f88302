/*
 * Tests RegisterActivity against the BackendRule server: a full registration with an invite code,
 * then each check that stops the form. open passes an optional invite code as EXTRA_DATA_ID, fill
 * sets the four text fields, and submit clicks after a one-second idle so the click is not
 * dropped. Server steps are awaited with waitUntil, while local checks show their toast at once.
 */
package cn.ralberex.module_login.ui

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_login.repository.LoginRepository
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RegisterActivityTest {
    @get:Rule
    val backend = BackendRule()

    private fun open(inviteCode: String? = null): RegisterActivity {
        // A null code still puts the key, with a null value.
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterActivity::class.java).putExtra("EXTRA_DATA_ID", inviteCode)
        return Robolectric.buildActivity(RegisterActivity::class.java, intent).setup().get()
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun RegisterActivity.fill(phone: String, password: String, confirm: String, code: String) {
        binding.etPhone.editText.setText(phone)
        binding.etPassword.editText.setText(password)
        binding.etConfirmPassword.editText.setText(confirm)
        binding.etVerifyCode.editText.setText(code)
    }

    private fun RegisterActivity.submit() {
        idle(1)
        binding.tvSubmit.performClick()
    }

    @Test
    fun aNewUserRegistersWithTheSmsCodeAndCanLogIn() {
        val activity = open(inviteCode = "INV01")
        // The invite code from the intent is shown in its field on open.
        assertEquals("INV01", activity.binding.etInviteCode.text)

        activity.binding.etPhone.editText.setText("13700000001")
        activity.binding.tvGetCode.performClick()
        waitUntil { lastToast() == "验证码短信发送成功" }
        // The code button stays disabled while its countdown runs.
        assertFalse(activity.binding.tvGetCode.isEnabled)
        idle(1)
        // One second after the send, the label reads 60s后重新获取.
        assertEquals("60s后重新获取", activity.binding.tvGetCode.text.toString())

        // The real code is read back from the server.
        activity.fill("13700000001", "password1", "password1", backend.server.smsCode("13700000001")!!)
        activity.binding.cbAgreement.isChecked = true
        activity.submit()
        waitUntil { activity.isFinishing }
        assertEquals("注册成功！", lastToast())
        // The registration is confirmed by logging in with the new password.
        val login = runBlocking { LoginRepository().loginWithPassword("13700000001", "password1") }
        assertEquals("13700000001", login.data.userInfo!!.mobile)
    }

    @Test
    fun eachFieldAndTheAgreementStopWithTheirMessage() {
        val activity = open()
        activity.binding.tvGetCode.performClick()
        // An empty phone is refused before any request.
        assertEquals("请输入手机号码", lastToast())
        // A seven-digit number fails the phone format check.
        activity.fill("1370000", "", "", "")
        idle(1)
        activity.binding.tvGetCode.performClick()
        assertEquals("您输入的手机号码格式不正确", lastToast())

        activity.fill("13700000002", "", "", "")
        activity.submit()
        // With the phone filled and the password empty, the new-password check stops the form.
        assertEquals("请输入您的新密码", lastToast())
        activity.fill("13700000002", "password1", "password2", "123456")
        activity.submit()
        // Both password fields are filled but differ.
        assertEquals("您输入的两次密码不一致,请重新输入", lastToast())

        activity.fill("13700000002", "password1", "password1", "123456")
        activity.submit()
        // Submitting with the agreement unticked opens the privacy popup, whose confirm ticks the
        // box.
        val confirm = activity.window.decorView.findViewById<TextView>(com.syneren.exe.R.id.tvConfirm)
        assertNotNull(confirm)
        confirm!!.performClick()
        assertTrue(activity.binding.cbAgreement.isChecked)

        // A wrong code is the server's to refuse.
        activity.submit()
        // The made-up code 123456 passes every local check and is refused only by the server.
        waitUntil { lastToast() == "验证码错误或已失效" }
        assertFalse(activity.isFinishing)
    }
}
