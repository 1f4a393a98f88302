/*
 * Adds a compression step to the picture library's flow. The incoming Uri list goes to
 * CompressBuilder, and each result is reported back through the library's key-value callback,
 * keyed by its source.
 */
package app.misc

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import compress.CompressBuilder
import compress.CompressCallback
import java.io.File

class ImageCompressEngine : CompressFileEngine {
    override fun onStartCompress(
        context: Context?, list: ArrayList<Uri>?, call: OnKeyValueResultCallbackListener?
    ) {
        CompressBuilder.with(context)
            .load(list)
            .ignoreBy(100)
            .setCompressListener(ImageCompressCallback(call))
            .launch()
    }

    private class ImageCompressCallback(private val listener: OnKeyValueResultCallbackListener?) : CompressCallback {

        override fun onStart() {
        }

        /**
         * Maps the source to the compressed file's absolute path; when there is no listener, the
         * result is dropped.
         */
        override fun onSuccess(source: String?, compressFile: File) {
            if (listener != null) {
                listener.onCallback(source, compressFile.absolutePath)
            }
        }

        override fun onError(source: String, e: Throwable) {
            if (listener != null) {
                // A failed item still produces a callback, with null in place of a path.
                listener.onCallback(source, null)
            }
        }
    }
}
