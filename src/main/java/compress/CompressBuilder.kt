/*
 * A builder that collects picture Uris and, when launch runs, compresses each one on the calling
 * thread, reporting through one CompressCallback. compress copies a non-file Uri into the cache
 * first, returns files at or under the size limit unchanged, and otherwise decodes the picture
 * with a power-of-two sample size before writing a JPEG at quality 60. An error for one source
 * goes to onError, and the loop moves on to the next source.
 */
package compress

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import java.io.File

/**
 * Compresses pictures as Luban does: a picture of at most [ignoreBy] KB is kept as it is, a larger
 * one is scaled down to at most 1280 px on its longer side and saved as a JPEG in the cache.
 */
class CompressBuilder private constructor(private val context: Context?) {
    private val sources = ArrayList<Uri>()
    /**
     * Limit in KB; 100 means files up to 102400 bytes are returned as they are.
     */
    private var ignoreSize = 100
    private var listener: CompressCallback? = null

    /**
     * A null list adds nothing, and repeated calls append, so the same Uri can be compressed
     * twice.
     */
    fun load(list: ArrayList<Uri>?) = apply { list?.let { sources.addAll(it) } }

    fun ignoreBy(size: Int) = apply { ignoreSize = size }

    fun setCompressListener(listener: CompressCallback) = apply { this.listener = listener }

    fun launch() {
        listener?.onStart()
        for (uri in sources) {
            val source = uri.toString()
            try {
                listener?.onSuccess(source, compress(uri))
            } catch (e: Exception) {
                listener?.onError(source, e)
            }
        }
    }

    private fun compress(uri: Uri): File {
        val context = context ?: throw IllegalStateException("no context")
        // Only file Uris are read in place; any other Uri is copied to the cache first, and that
        // copy is what comes back when it is small.
        val file = if (uri.scheme == "file") File(uri.path!!) else copy(context, uri)
        if (file.length() <= ignoreSize * 1024L) {
            return file
        }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        // Halves until the longer side fits: 4000x3000 gives 4000, 2000, then 1000, so the sample
        // is 4 and the bitmap is 1000x750.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 1280) {
            sample *= 2
        }
        val bitmap = BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw IllegalArgumentException("not a picture: $uri")
        // The nanoTime name keeps successive outputs in the shared directory from overwriting each
        // other.
        val target = File(File(context.cacheDir, "luban_disk_cache").apply { mkdirs() }, "${System.nanoTime()}.jpg")
        target.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it) }
        return target
    }

    private fun copy(context: Context, uri: Uri): File {
        val copy = File(context.cacheDir, "compress_${System.nanoTime()}")
        context.contentResolver.openInputStream(uri)!!.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy
    }

    companion object {
        @JvmStatic
        fun with(context: Context?) = CompressBuilder(context)
    }
}
