package backend

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.StringFormatter
import app.misc.CacheConfig
import cn.ralberex.module_base.R
import cn.ralberex.module_base.bean.RegisterReqData
import cn.ralberex.module_base.bean.UserInfoBean
import com.blankj.utilcode.util.GsonUtils
import com.ixtanix.module_mine.ui.MineFragment
import com.syneren.exe.ui.MainActivity
import kotlinx.coroutines.runBlocking
import network.ApiServiceProvider
import network.ImageParts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * Registers [mobile] with the SMS code the stand-in sent, logs in through the app's own network
 * layer and stores the session as LoginActivity does.
 */
fun BackendRule.login(mobile: String = "13800000001", password: String = "password1"): UserInfoBean = runBlocking {
    // Each step needs the one before it: the code is sent before registering, and the user exists
    // before login.
    val api = ApiServiceProvider.userAuthApi
    api.getSmsCode(mobile)
    val json = GsonUtils.toJson(RegisterReqData(mobile, password, password, server.smsCode(mobile), ""))
    api.register(ImageParts.createJsonBody(json))
    val info = api.login(mobile, password).data
    CacheConfig.loginInfoCache.save(info)
    // A successful login is expected to carry userInfo; the !! fails the test otherwise.
    CacheConfig.userInfoCache.save(info.userInfo!!)
    // Stored in the formatted form, not the raw token the server returned.
    CacheConfig.userTokenCache.save(StringFormatter.formatToken(RuntimeEnvironment.getApplication(), info.token))
    info.userInfo!!
}

/** The shown view under [root] whose text is [text]. */
fun View.withText(text: String): View =
    all().firstOrNull { it is TextView && it.text.toString() == text && it.isShown }
        ?: error("no view shows \"$text\"")

/**
 * Depth-first, each parent before its children, so the first match is the outermost in layout
 * order.
 */
private fun View.all(): List<View> =
    if (this is ViewGroup) listOf(this) + (0 until childCount).flatMap { getChildAt(it).all() } else listOf(this)

/** Starts the main screen and opens its Mine tab. */
fun openMineTab(): Pair<MainActivity, MineFragment> {
    val main = opened(Robolectric.buildActivity(MainActivity::class.java).setup()).get()
    // Opens the tab as a tap would, then idles so the fragment is attached before the lookup.
    main.navFragment!!.binding.navItemMe.performClick()
    shadowOf(Looper.getMainLooper()).idle()
    // single() fails if no Mine fragment is attached, or more than one.
    return main to main.supportFragmentManager.fragments.filterIsInstance<MineFragment>().single()
}

/** The activity [activity] started last, created and resumed. */
fun <T : Activity> next(activity: Activity, type: Class<T>): T {
    // nextStartedActivity removes the intent it returns, so each call checks the next start.
    val intent = shadowOf(activity).nextStartedActivity
    assertEquals(type.name, intent.component!!.className)
    return opened(Robolectric.buildActivity(type, intent).setup()).get()
}

/** Whether one of the app's own toasts showed [text]. */
fun showed(text: String): Boolean = shadowOf(RuntimeEnvironment.getApplication()).shownToasts
    .any { it.view?.findViewById<TextView>(R.id.tv_show_value)?.text?.toString() == text }

/** Clicks [view] after the half second in which it drops repeated clicks. */
fun clickLater(view: View) {
    // Moves the looper clock 600 ms, just past the window, so the click is not dropped.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600))
    view.performClick()
}

/**
 * Shared by every test in the run; closeAll empties it after each one.
 */
private val opened = ArrayList<ActivityController<*>>()

/** Keeps [controller] to be closed by closeAll: the event bus outlives a test, its screens must not. */
fun <A : Activity> opened(controller: ActivityController<A>) = controller.also { opened.add(it) }

fun closeAll() {
    // Newest first, so a screen goes before the one that opened it; runCatching stops one failure
    // from leaving the rest open.
    opened.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}

/** Runs [action], which must end the app: System.exit is caught and stopped. */
fun assertExits(action: () -> Unit) {
    // Kept so finally can put it back even when the assertion fails.
    val previous = System.getSecurityManager()
    System.setSecurityManager(object : SecurityManager() {
        // Every other permission is allowed, so installing this manager does not break the test
        // itself.
        override fun checkPermission(perm: java.security.Permission) {}
        // Turns System.exit into an exception the assertion catches, and the JVM keeps running.
        override fun checkExit(status: Int) = throw SecurityException("exit $status")
    })
    try {
        assertThrows(SecurityException::class.java) { action() }
    } finally {
        System.setSecurityManager(previous)
    }
}
