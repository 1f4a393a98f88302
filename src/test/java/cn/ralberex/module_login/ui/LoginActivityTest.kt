/*
 * Drives LoginActivity against the BackendRule server: a correct login, each local input check, a
 * password the server rejects, the session wipe on open, and the links to other screens. logIn
 * fills both fields, sets the agreement box and clicks login after a one-second idle. Results are
 * read from toasts through lastToast, from CacheConfig and MmkvStore, and from the activity the
 * screen starts next.
 */
package cn.ralberex.module_login.ui

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import app.misc.CacheConfig
import app.misc.MmkvStore
import backend.BackendRule
import backend.waitUntil
import cn.ralberex.module_base.R
import cn.ralberex.module_base.common.web.CommonWebActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.syneren.exe.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The text of the newest toast, whether plain or the app's own toast view. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.tv_show_value)?.text?.toString()
    ?: ShadowToast.getTextOfLatestToast()

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    @get:Rule
    val backend = BackendRule()

    @Before
    fun setUp() = ARouter.openDebug()

    private fun open() = Robolectric.buildActivity(LoginActivity::class.java).setup().get()

    private fun LoginActivity.logIn(username: String, password: String, agree: Boolean = true) {
        binding.etUsername.editText.setText(username)
        binding.etPassword.editText.setText(password)
        // The box is set directly, so no popup is involved when it is ticked.
        binding.cbAgreement.isChecked = agree
        // Clicks closer together than the throttle interval are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        binding.tvLogin.performClick()
    }

    @Test
    fun theRightPasswordStoresTheSessionAndOpensTheMainScreen() {
        backend.register("13900000001", "password1")
        val activity = open()
        activity.logIn("13900000001", "password1")
        // Login goes through the server, so the test waits for the screen to finish.
        waitUntil { activity.isFinishing }

        // The saved token carries a Token prefix.
        assertTrue(CacheConfig.userTokenCache.getToken().startsWith("Token "))
        // User info and login info are saved as strings under their own keys.
        assertTrue(MmkvStore.shared!!.getString(MmkvStore.keyUserInfo)!!.contains("13900000001"))
        assertTrue(MmkvStore.shared!!.getString(MmkvStore.keyLoginInfo)!!.contains("token"))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachInputCheckStopsWithItsMessage() {
        val activity = open()
        activity.logIn("", "password1")
        // These checks run without the server, so each toast is read at once.
        assertEquals("请输入用户名或手机号", lastToast())
        activity.logIn("13900000002", "")
        assertEquals("请输入您的登录密码", lastToast())
        // Spaces around seven digits fail the format check.
        activity.logIn("13900000002", " 1234567 ")
        assertEquals("您输入的密码格式不正确", lastToast())

        // An unticked agreement opens the privacy popup, whose confirm ticks the box.
        activity.logIn("13900000002", "password1", agree = false)
        // The popup's confirm view is found in the window, not in the activity's binding.
        val confirm = activity.window.decorView.findViewById<TextView>(com.syneren.exe.R.id.tvConfirm)
        assertNotNull(confirm)
        confirm!!.performClick()
        assertTrue(activity.binding.cbAgreement.isChecked)
        // Confirming ticks the box and the screen stays open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aWrongPasswordShowsTheServersError() {
        backend.register("13900000003", "password1")
        val activity = open()
        activity.logIn("13900000003", "password2")
        // The server's error text becomes the toast.
        waitUntil { lastToast() == "密码错误" }
        assertFalse(activity.isFinishing)
        // A refused login leaves no token.
        assertEquals("", CacheConfig.userTokenCache.getToken())
    }

    @Test
    fun openingTheScreenClearsTheStoredSession() {
        // A stale token and agreement flag are saved before the screen opens.
        CacheConfig.userTokenCache.save("Token old")
        CacheConfig.vipFlag.setAgreed(true)
        open()
        // Opening the screen alone resets both.
        assertEquals("", CacheConfig.userTokenCache.getToken())
        assertFalse(CacheConfig.vipFlag.isAgreed())
    }

    @Test
    fun theLinksOpenTheirScreensAndPages() {
        val activity = open()
        activity.binding.tvRegister.performClick()
        assertEquals(RegisterActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        activity.binding.tvForgetPassword.performClick()
        assertEquals(ForgotPasswordActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // The agreement text is a Spanned whose first clickable span opens the user agreement
        // page.
        val text = activity.binding.tvAgreement.text as android.text.Spanned
        val links = text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java)
        links[0].onClick(activity.binding.tvAgreement)
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(CommonWebActivity::class.java.name, page.component!!.className)
        // The page's URL is passed under CommonWebActivity.EXTRA_URL.
        assertEquals("https://app.example/static/UserAgreement.html", page.getStringExtra(CommonWebActivity.EXTRA_URL))
    }
}
