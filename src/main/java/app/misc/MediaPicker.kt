package app.misc

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import java.io.File

/**
 * Picks a picture with the device's own picker (the gallery) and hands back the path of its file,
 * compressed by ImageCompressEngine.
 */
object MediaPicker {

    fun pickMedia(view: View, onPicked: (String) -> Unit) {
        // With no activity behind the view, nothing happens.
        val activity = view.context.findActivity() ?: return
        // A unique key per call keeps two picks from sharing a registry entry.
        val key = "MediaPicker#${System.nanoTime()}"
        lateinit var launcher: androidx.activity.result.ActivityResultLauncher<String>
        // Registered outside onCreate so it can run from a click. It unregisters itself on the
        // first result, whether picked or cancelled.
        launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.GetContent()) { uri ->
            launcher.unregister()
            val path = uri?.let { toPath(activity, it) }
            // When the pick is cancelled, the uri is null and onPicked is never called.
            if (!path.isNullOrEmpty()) {
                // Compressed as the picker's compress engine does; a picture it can't compress goes as it is.
                ImageCompressEngine().onStartCompress(activity, arrayListOf(Uri.fromFile(File(path)))) { _, compressed ->
                    onPicked(compressed ?: path)
                }
            }
        }
        launcher.launch("image/*")
    }

    /** A file the app can read: the file itself, or a copy of shared content in the cache. */
    private fun toPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") {
            return uri.path
        }
        // A content uri has no readable path, so its data is copied into the cache. Every pick
        // writes a new file.
        val copy = File(context.cacheDir, "picked_${System.currentTimeMillis()}.jpg")
        val input = context.contentResolver.openInputStream(uri) ?: return null
        input.use { source -> copy.outputStream().use { source.copyTo(it) } }
        return copy.path
    }

    /**
     * Walks the ContextWrapper chain, because a view's context may wrap the activity.
     */
    private fun Context.findActivity(): ComponentActivity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is ComponentActivity) return context
            context = context.baseContext
        }
        return null
    }
}
