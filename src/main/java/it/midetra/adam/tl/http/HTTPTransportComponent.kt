package it.midetra.adam.tl.http

import app.config2.AppConfig
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.foundations.result.EimeResult
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * The HTTP side of the adam transport: the authorization call, file uploads and downloads.
 *
 * When [serverUrl] is set, every request goes to that server (scheme, host and port), keeping the
 * path of the URL it was given; so the chat server is chosen by setting, whatever host a caller
 * names.
 */
class HTTPTransportComponent @JvmOverloads constructor(
    serverUrl: String? = null,
    val client: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()
) {
    /** The app's base-URL setting (AppConfig.baseUrl) as it is at each call, as for the app's other clients; else the given server. */
    val serverUrl: String? = serverUrl
        get() = AppConfig.baseUrl ?: field

    /** [url] moved onto [serverUrl] when one is set. */
    fun resolve(url: String): HttpUrl? {
        val target = url.toHttpUrlOrNull() ?: serverUrl?.toHttpUrlOrNull()?.resolve(url) ?: return null
        val server = serverUrl?.toHttpUrlOrNull() ?: return target
        return target.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
    }

    /** The URL of [path] on the configured server. */
    fun serverPath(path: String): HttpUrl? = serverUrl?.toHttpUrlOrNull()?.resolve(path)

    /** POSTs [body] as JSON to [url]; the answer is the JSON object the server returns. */
    fun postJson(url: String, body: EimeMessageObject): EimeResult<EimeMessageObject> {
        val target = resolve(url) ?: return EimeResult(EimeError("TL_HTTP_URL", "Invalid URL $url"))
        val request = Request.Builder()
            .url(target)
            .post(body.toString().toRequestBody(JSON))
            .build()
        return execute(request)
    }

    /** Uploads [file] with its [mime] type as multipart field "file"; the server answers with JSON (the file's "url"). */
    fun upload(file: File, mime: String?, url: String? = null): EimeResult<EimeMessageObject> {
        if (!file.exists()) return EimeResult(EimeError("TL_UPLOAD_FILE", "File not found: ${file.path}"))
        val target = (url?.let { resolve(it) } ?: serverPath(UPLOAD_PATH))
            ?: return EimeResult(EimeError("TL_HTTP_URL", "No upload URL"))
        val body = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("file", file.name, file.asRequestBody((mime ?: "application/octet-stream").toMediaTypeOrNull()))
            .build()
        return execute(Request.Builder().url(target).post(body).build())
    }

    /** Downloads [url] into [path]. */
    fun download(url: String, path: String): EimeResult<File> {
        val target = resolve(url) ?: return EimeResult(EimeError("TL_HTTP_URL", "Invalid URL $url"))
        return try {
            client.newCall(Request.Builder().url(target).get().build()).execute().use { response ->
                if (!response.isSuccessful) {
                    return EimeResult(EimeError(response.code.toString(), response.message))
                }
                val file = File(path)
                file.parentFile?.mkdirs()
                response.body?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                EimeResult(file)
            }
        } catch (e: Exception) {
            EimeError("TL_HTTP_IO", e.message, e).let { EimeResult<File>(it) }
        }
    }

    private fun execute(request: Request): EimeResult<EimeMessageObject> = try {
        client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            if (!response.isSuccessful) {
                EimeResult(EimeError(response.code.toString(), text.ifEmpty { response.message }))
            } else {
                EimeResult(if (text.isBlank()) EimeMessageObject() else EimeMessageObject(JSONObject(text)))
            }
        }
    } catch (e: Exception) {
        EimeResult(EimeError("TL_HTTP_IO", e.message, e))
    }

    companion object {
        const val UPLOAD_PATH = "/api/v1/upload"
        private val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
    }
}
