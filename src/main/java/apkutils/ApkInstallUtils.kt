package apkutils

import android.content.Context
import android.content.Intent
import android.net.Uri
import java.io.File
import java.io.IOException

object ApkInstallUtils {

    /** The system installer's screen for the APK. */
    @JvmStatic
    fun getInstallIntent(apkFile: File): Intent {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        return Intent(Intent.ACTION_VIEW)
            .setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /**
     * Installs without the system screen where that is allowed. Silent installs need system or
     * root rights, which this app doesn't hold, so false sends the caller to the system installer.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun install(context: Context?, apkFile: File?): Boolean {
        // A null context, a null file, or a path that isn't a regular file throws rather than
        // returning false.
        if (context == null || apkFile == null || !apkFile.isFile) {
            throw IOException("apk file not found: $apkFile")
        }
        return false
    }
}
