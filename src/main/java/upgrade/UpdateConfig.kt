/*
 * Holds the update flow's settings in one shared instance and also runs the flow. Start-up code
 * chains the setters on get() and then calls init. Later, update checks the network and the
 * version, asks the user in a confirm popup, downloads through the configured UpdateHttpService
 * and hands the file to the configured InstallListener. Each stop along the way becomes an error
 * code and message sent through UpdateNotifier, which reads the failure listener back from this
 * same instance, so setting the listener on a different object would not reach it. Outside code
 * can only read the properties.
 */
package upgrade

import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import cn.ralberex.module_base.bean.AppUpdateInfoData
import com.blankj.utilcode.util.AppUtils
import com.lxj.xpopup.XPopup
import com.xuexiang.xupdate.entity.DownloadEntity
import com.xuexiang.xupdate.entity.UpdateError
import java.io.File
import listener.InstallListener
import update.UpdateHttpService
import updater.UpdateNotifier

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
    /**
     * While this is null, UpdateNotifier's safe call drops every error.
     */
    var failureListener: ((UpdateError) -> Unit)? = null
        private set
    var installer: InstallListener? = null
        private set
    /**
     * Without a service, download does nothing and reports no error either.
     */
    var httpService: UpdateHttpService? = null
        private set
    var application: Application? = null
        private set

    fun debug(debug: Boolean) = apply { isDebug = debug }

    fun isWifiOnly(wifiOnly: Boolean) = apply { this.wifiOnly = wifiOnly }

    fun isGet(get: Boolean) = apply { useGet = get }

    /**
     * Each setter returns this instance so the start-up chain can continue.
     */
    fun setOnUpdateFailureListener(listener: (UpdateError) -> Unit) = apply { failureListener = listener }

    fun supportSilentInstall(support: Boolean) = apply { silentInstall = support }

    fun setUpdateInstaller(installer: InstallListener) = apply { this.installer = installer }

    fun setUpdateHttpService(service: UpdateHttpService) = apply { httpService = service }

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Offers [info]'s version when it is newer than this app (on Wi-Fi only when so set); taken, it
     * is downloaded and handed to the installer. What stops it goes to the failure listener.
     */
    fun update(activity: Activity, info: AppUpdateInfoData) {
        // activeNetworkInfo is null when there is no connection, so with wifiOnly set an offline
        // device also gets CHECK_NO_WIFI.
        val network = (activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        // Cases are tried in order, network before version. A versionCode that is null or not a
        // whole number counts as 0 and is never newer; "15" against an installed 14 goes on to the
        // popup.
        when {
            wifiOnly && network?.type != ConnectivityManager.TYPE_WIFI ->
                UpdateNotifier.onUpdateError(CHECK_NO_WIFI, "不在WiFi网络下，不检查更新")
            (info.versionCode?.toIntOrNull() ?: 0) <= AppUtils.getAppVersionCode() ->
                UpdateNotifier.onUpdateError(CHECK_NO_NEW_VERSION, "已经是最新版本了")
            else -> XPopup.Builder(activity)
                .asConfirm("是否升级到${info.versionName}版本？", info.modifyContent, "取消", "升级", { download(activity, info) }, null, false)
                .show()
        }
    }

    private fun download(activity: Activity, info: AppUpdateInfoData) {
        // Falls back to the internal cache when externalCacheDir is null, such as when external
        // storage is unavailable.
        val dir = File(activity.externalCacheDir ?: activity.cacheDir, "update").path
        // A null download address becomes empty text. The file is named after versionName, so
        // downloading one version twice writes to the same file.
        httpService?.download(info.downloadUrl.orEmpty(), dir, "app-${info.versionName}.apk", object : UpdateHttpService.DownloadCallback {
            override fun onSuccess(file: File) {
                // The server's MD5 travels in a DownloadEntity; onInstallFinished runs only when
                // the installer returns true, and a null installer skips both calls.
                if (installer?.onInstallApk(activity, file, DownloadEntity().setMd5(info.md5)) == true) {
                    installer?.onInstallFinished()
                }
            }

            // Failed requests and non-success HTTP codes arrive here on the main thread, because
            // UpdateHttpService switches to it before calling back.
            override fun onError(throwable: Throwable) {
                UpdateNotifier.onUpdateError(DOWNLOAD_FAILED, "新版本下载失败：${throwable.message}")
            }
        })
    }

    companion object {
        // XUpdate's error codes for these cases
        const val CHECK_NO_WIFI = 2002
        const val CHECK_NO_NEW_VERSION = 2004
        const val DOWNLOAD_FAILED = 4000

        /**
         * Created eagerly with the class, so every get returns the settings that start-up filled
         * in.
         */
        private val config = UpdateConfig()

        @JvmStatic
        fun get(): UpdateConfig {
            return config
        }
    }
}
