// Stand-in for the app's HTTP backend, which can't be had here: one request as the server reads it
// (path, query, token, and the body's fields and files whatever its encoding).
package backend

import com.google.gson.JsonParser
import java.net.URLDecoder
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.RecordedRequest

/** A failure the user must see: HTTP [status] with body {"code":status,"message":message}. */
internal class ApiError(val status: Int, override val message: String) : RuntimeException(message)

/** A file part of a multipart body. */
internal class Upload(val filename: String, val contentType: String, val bytes: ByteArray)

internal class ApiCall(request: RecordedRequest, base: HttpUrl) {
    val method: String = request.method ?: "GET"

    /** The request's address taken against the server's own base, so paging links use it too. */
    val url: HttpUrl = base.resolve(request.path ?: "/") ?: base

    /** The path without its trailing slash: "/users/login/" and "/users/login" match alike. */
    val path: String = url.encodedPath.trimEnd('/')

    val token: String? = request.getHeader("Authorization")?.trim()
        ?.takeIf { it.startsWith("Token ", ignoreCase = true) }?.substring(6)?.trim()

    /** Text values from a form, multipart or JSON body. */
    val fields = HashMap<String, String>()

    /** File parts of a multipart body, by part name, in the order sent. */
    val files = LinkedHashMap<String, Upload>()

    init {
        val type = request.getHeader("Content-Type").orEmpty()
        val boundary = type.toMediaTypeOrNull()?.parameter("boundary")
        when {
            type.startsWith("multipart/", ignoreCase = true) && boundary != null ->
                readMultipart(request, boundary)
            type.startsWith("application/x-www-form-urlencoded", ignoreCase = true) ->
                request.body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                    val (k, v) = (it.split('=', limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, "UTF-8") }
                    fields.putIfAbsent(k, v)
                }
            else -> {
                val text = request.body.readUtf8().trim()
                if (text.startsWith("{")) {
                    val json = runCatching { JsonParser.parseString(text).asJsonObject }
                        .getOrElse { throw ApiError(400, "请求数据格式错误") }
                    json.entrySet().filter { !it.value.isJsonNull }.forEach { (k, v) ->
                        fields[k] = if (v.isJsonPrimitive) v.asString else v.toString()
                    }
                }
            }
        }
    }

    private fun readMultipart(request: RecordedRequest, boundary: String) {
        MultipartReader(request.body, boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val disposition = part.headers["Content-Disposition"].orEmpty()
                val name = NAME.find(disposition)?.groupValues?.get(1) ?: continue
                val filename = FILENAME.find(disposition)?.groupValues?.get(1)
                val bytes = part.body.readByteArray()
                if (filename == null) {
                    fields[name] = bytes.decodeToString()
                } else {
                    files[name] = Upload(filename, part.headers["Content-Type"] ?: "application/octet-stream", bytes)
                }
            }
        }
    }

    /** The first value of a query parameter, or null when it is absent. */
    fun query(name: String): String? = url.queryParameter(name)

    /** A non-blank text field, or a 400 naming what is missing. */
    fun required(name: String, what: String): String =
        fields[name]?.trim()?.takeIf { it.isNotEmpty() } ?: throw ApiError(400, "请输入$what")

    private companion object {
        val NAME = Regex("""(?:^|[;\s])name="([^"]*)"""")
        val FILENAME = Regex("""filename="([^"]*)"""")
    }
}
