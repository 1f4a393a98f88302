package update

import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Carries the update check's requests to the app's server: downloads the new version's APK.
 */
class UpdateHttpService {
    private val client = OkHttpClient()

    interface DownloadCallback {
        fun onSuccess(file: File)

        fun onError(throwable: Throwable)
    }

    /** Downloads [url] into [path]/[fileName] off the main thread; the callback runs on it. */
    fun download(url: String, path: String, fileName: String, callback: DownloadCallback) {
        // GlobalScope is tied to no screen, so the download is not cancelled when the starting
        // activity ends.
        GlobalScope.launch(Dispatchers.IO) {
            // Any failure here, whether an HTTP status, I/O or a missing body, is caught and
            // passed to onError.
            val result = runCatching {
                // A non-2xx answer fails the download instead of being saved as a file.
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                    // Creates the folder if it is missing. An existing file with the same name is
                    // overwritten.
                    File(path).mkdirs()
                    File(path, fileName).also { file -> file.outputStream().use { response.body!!.byteStream().copyTo(it) } }
                }
            }
            // Both callbacks run on the main thread, after the response has been closed.
            withContext(Dispatchers.Main) {
                result.fold(callback::onSuccess, callback::onError)
            }
        }
    }
}
