package app.misc

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import androidx.annotation.DrawableRes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Shows a picture in an ImageView: a web address is downloaded, anything else is read as a local
 * file; the placeholder, when given, shows until then and stays when there is nothing to show.
 */
object ImageLoader {
    private val client = OkHttpClient()

    fun load(context: Context, imageView: ImageView, url: String?, @DrawableRes placeholder: Int = 0) {
        if (placeholder != 0) {
            imageView.setImageResource(placeholder)
        }
        if (url.isNullOrEmpty()) {
            return
        }
        // The download and decoding run on IO; only setting the bitmap runs on the main thread.
        GlobalScope.launch(Dispatchers.IO) {
            // Any failure, whether network, decoding or a bad address, leaves the placeholder
            // showing.
            val bitmap = runCatching { decode(url) }.getOrNull() ?: return@launch
            withContext(Dispatchers.Main) {
                imageView.setImageBitmap(bitmap)
            }
        }
    }

    private fun decode(url: String): Bitmap? {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val bytes = response.body?.bytes() ?: return null
                // An error reply's body is read and dropped; only a successful reply is decoded.
                return if (response.isSuccessful) BitmapFactory.decodeByteArray(bytes, 0, bytes.size) else null
            }
        }
        // Anything else is taken as a file path. A file that can't be decoded gives null.
        return BitmapFactory.decodeFile(url)
    }
}
