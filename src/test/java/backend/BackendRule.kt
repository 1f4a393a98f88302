package backend

import app.misc.MmkvStore
import com.solnevik.switchenvirment.EnvType
import envswitch.EnvManager
import org.junit.rules.ExternalResource

/**
 * Starts the backend stand-in for one test and points the app's custom server address at it, as
 * EnvSwitchDialog would; the stored session starts empty.
 */
class BackendRule : ExternalResource() {
    val server = BackendServer()
    lateinit var url: String

    override fun before() {
        url = server.start()
        MmkvStore.shared!!.clearAll()
        EnvManager.getInstance().switchCustomEnv(EnvType.Custom, url)
    }

    override fun after() {
        server.shutdown()
    }
}
