package compress

import java.io.File

/** Hears a compression: its start, then each source with its file, or the error it met. */
interface CompressCallback {
    fun onStart()

    /**
     * source is the URI as text. compressFile may be the original file when it was small enough to
     * keep.
     */
    fun onSuccess(source: String?, compressFile: File)

    fun onError(source: String, e: Throwable)
}
