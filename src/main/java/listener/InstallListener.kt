package listener

import android.content.Context
import com.xuexiang.xupdate.entity.DownloadEntity
import java.io.File

/**
 * Installs a downloaded APK for the update check.
 */
interface InstallListener {
    /**
     * Returns true when installing went ahead. onInstallFinished is called only then.
     */
    fun onInstallApk(context: Context, apkFile: File, downloadEntity: DownloadEntity): Boolean

    fun onInstallFinished()
}
