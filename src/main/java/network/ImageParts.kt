/*
 * Builds OkHttp request bodies: a string body typed as UTF-8 JSON, and a multipart form part made
 * from a file path.
 */
package network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/**
 * Request bodies: JSON text, and files as multipart parts.
 */
object ImageParts {
    private val jsonType = "application/json; charset=utf-8".toMediaType()

    fun createJsonBody(json: String): RequestBody = json.toRequestBody(jsonType)

    fun createFilePart(path: String, name: String = "file"): MultipartBody.Part {
        val file = File(path)
        return MultipartBody.Part.createFormData(name, file.name, file.asRequestBody("image/*".toMediaType()))
    }
}
