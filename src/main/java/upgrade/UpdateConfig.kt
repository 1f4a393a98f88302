package upgrade

import android.app.Application
import com.xuexiang.xupdate.entity.UpdateError
import listener.InstallListener
import update.UpdateHttpService

/**
 * The update check's settings, set once at start-up through a chain of setters.
 */
class UpdateConfig private constructor() {
    var isDebug = false
        private set
    var wifiOnly = false
        private set
    var useGet = true
        private set
    var silentInstall = false
        private set
    var failureListener: ((UpdateError) -> Unit)? = null
        private set
    var installer: InstallListener? = null
        private set
    var httpService: UpdateHttpService? = null
        private set
    var application: Application? = null
        private set

    fun debug(debug: Boolean) = apply { isDebug = debug }

    fun isWifiOnly(wifiOnly: Boolean) = apply { this.wifiOnly = wifiOnly }

    fun isGet(get: Boolean) = apply { useGet = get }

    fun setOnUpdateFailureListener(listener: (UpdateError) -> Unit) = apply { failureListener = listener }

    fun supportSilentInstall(support: Boolean) = apply { silentInstall = support }

    fun setUpdateInstaller(installer: InstallListener) = apply { this.installer = installer }

    fun setUpdateHttpService(service: UpdateHttpService) = apply { httpService = service }

    fun init(application: Application) {
        this.application = application
    }

    companion object {
        private val config = UpdateConfig()

        @JvmStatic
        fun get(): UpdateConfig {
            return config
        }
    }
}
