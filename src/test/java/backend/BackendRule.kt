package backend

import android.os.Looper
import app.misc.MmkvStore
import cn.ralberex.module_base.bean.RegisterReqData
import cn.ralberex.module_login.repository.LoginRepository
import com.blankj.utilcode.util.GsonUtils
import com.solnevik.switchenvirment.EnvType
import envswitch.EnvManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf

/**
 * Starts the backend stand-in for one test and points the app's custom server address at it, as
 * EnvSwitchDialog would; the stored session starts empty.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()
    lateinit var url: String

    override fun before() {
        url = server.start()
        // Cleared first, so no token or user kept by an earlier test reaches this one.
        MmkvStore.shared!!.clearAll()
        EnvManager.getInstance().switchCustomEnv(EnvType.Custom, url)
    }

    override fun after() {
        // Screens kept through opened() are torn down before the server stops.
        closeAll()
        server.shutdown()
    }

    /** Registers a user through the app's own repository, with the SMS code the server sent. */
    fun register(mobile: String, password: String) = runBlocking {
        val repository = LoginRepository()
        repository.sendSmsCode(mobile)
        // The password is given twice, as password and as confirmation.
        val request = RegisterReqData(mobile, password, password, server.smsCode(mobile), "")
        repository.register(GsonUtils.toJson(request)).data
    }
}

/** Idles the main looper, letting IO threads run, until [done] holds (at most 10 s). */
fun waitUntil(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        // Idling runs work posted to the main thread; the sleep gives background threads time to
        // post it.
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // Checked once more after the loop, so a timeout fails with a message instead of passing
    // silently.
    assertTrue("condition not met in time", done())
}
