/*
 * Installs a downloaded APK for the update flow: the file is first checked against its
 * DownloadEntity, then installed through ApkInstallUtils, falling back to launching the install
 * intent; failures go to UpdateNotifier with code 5000.
 */
package update

import android.app.Activity
import android.content.Context
import android.content.Intent
import apkutils.ApkInstallUtils
import com.xuexiang.xupdate.entity.DownloadEntity
import listener.InstallListener
import updater.UpdateNotifier
import java.io.File
import java.io.IOException

class ApkInstallHandler : InstallListener {

    override fun onInstallApk(
        context: Context,
        apkFile: File,
        downloadEntity: DownloadEntity,
    ): Boolean {
        if (verifyApkFile(downloadEntity, apkFile)) {
            val installApk = installApk(context, apkFile)
            // A failed direct install still returns true once the system install intent is
            // launched; an Activity context starts it for result with request code 999.
            if (!installApk) {
                val intent: Intent = ApkInstallUtils.getInstallIntent(apkFile)
                if (context is Activity) {
                    context.startActivityForResult(intent, 999)
                } else {
                    context.startActivity(intent)
                }
                return true
            }
            return installApk
        } else {
            UpdateNotifier.onUpdateError(
                5000,
                "Apk file verify failed, please check whether the MD5 value you set is correct！"
            )
        }
        return false
    }

    override fun onInstallFinished() {

    }

    fun installApk(context: Context?, apkFile: File?): Boolean {
        // Only IOException is reported and mapped to false; other exceptions propagate to
        // onInstallApk.
        return try {
            ApkInstallUtils.install(context, apkFile)
        } catch (e: IOException) {
            UpdateNotifier.onUpdateError(5000, "An error occurred while install apk:" + e.message)
            false
        }
    }

    /**
     * 校验apk文件
     *
     * @param downloadEntity apk下载实体
     * @param apkFile        apk文件
     * @return true:校验成功，否则校验失败
     */
    fun verifyApkFile(downloadEntity: DownloadEntity?, apkFile: File): Boolean {
        // A null entity fails verification without the file being checked.
        return downloadEntity != null && downloadEntity.isApkFileValid(apkFile)
    }
}
