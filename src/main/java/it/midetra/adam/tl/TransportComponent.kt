package it.midetra.adam.tl

import it.midetra.eime.core.component.EimeMessageHeader
import app.config2.AppConfig
import android.content.Context
import it.midetra.adam.tl.http.HTTPTransportComponent
import it.midetra.eime.core.component.EimeMessage
import it.midetra.eime.core.component.EimeMessageObject
import it.midetra.eime.core.component.active.EimeActiveComponent
import it.midetra.eime.core.component.active.isResult
import it.midetra.eime.core.foundations.errors.EimeError
import it.midetra.eime.core.runtime.EimeRuntime
import it.midetra.eime.core.services.logging.AdamLogger
import okhttp3.ConnectionPool
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors

/**
 * The adam transport layer: the component that talks to the chat server for the IM, login and
 * pushcamp components (their TL_OUTPUT/OUTPUT ports are connected to its INPUT; its OUTPUT is
 * connected to their INPUT).
 *
 * Protocol with the chat server (base URL [serverUrl]):
 * - AUTHORIZE (arguments AUTH_PARAMS {node, token, domain, url, resource}): HTTP POST of AUTH_PARAMS
 *   as JSON to AUTH_PARAMS.url (moved onto the server); the JSON answer is the result's "body".
 * - LOGIN (USERNAME, PASSWORD, DOMAIN, RESOURCE): opens the WebSocket `<server>/ws` and sends the
 *   message as its first frame. The server answers with the result frame; on OK the transport keeps
 *   the credentials and logs in again by itself when a later message needs the session.
 * - UPLOAD (arguments path, mime): HTTP multipart POST `<server>/api/v1/upload` (field "file"); the
 *   JSON answer (with "url") becomes the result's arguments, with path and mime kept.
 * - DOWNLOAD (arguments url, path): HTTP GET of url, written to path.
 * - INITIALIZE: relayed on OUTPUT to the other components, answered OK.
 * - Messages of the push-campaign server (domain "pushcamp", which needs no chat session): HTTP POST
 *   of the message as JSON to [PUSHCAMP_URL] (moved onto the app's base-URL setting); the answer
 *   {result, code, details, arguments} becomes the result.
 * - Any other message goes to the server as a JSON text frame. Frames from the server are either
 *   results (isResult, with "source" = the request) that answer pending requests, or messages
 *   (RECV, RECV_ERROR...) that the transport emits on OUTPUT. LOGIN results are emitted on OUTPUT
 *   too, so the other components learn about the session.
 * Without a session a request fails with code TL_NOT_CONNECTED; a session that drops fails the
 * requests still waiting with TL_DISCONNECTED.
 */
class TransportComponent @JvmOverloads constructor(
    val serverUrl: String,
    val http: HTTPTransportComponent = HTTPTransportComponent(serverUrl)
) : EimeActiveComponent() {

    private val io = Executors.newCachedThreadPool { r -> Thread(r, "adam-tl-io").apply { isDaemon = true } }

    private var socket: WebSocket? = null
    private val pending = LinkedHashMap<String, EimeMessage>()

    /** Whether a WebSocket session is open (or being opened). */
    val isConnected: Boolean
        get() = socket != null

    override fun start() {
        super.start()
        if (storedLogin() != null) post { openSession(null) }
    }

    override fun dispose() {
        socket?.close(1000, "dispose")
        socket = null
        super.dispose()
    }

    override fun process(message: EimeMessage) {
        if (isResult(message)) return
        if (message.domain == "pushcamp") {
            io.execute { pushcamp(message) }
            return
        }
        when (message.verb) {
            "AUTHORIZE" -> io.execute { authorize(message) }
            "LOGIN" -> login(message)
            "UPLOAD" -> io.execute { upload(message) }
            "DOWNLOAD" -> io.execute { download(message) }
            "INITIALIZE" -> {
                outPort("OUTPUT").sendMessage(EimeMessage(message).also { it.resultRequested = false })
                reply(message, true, null, null)
            }
            "LOGOUT" -> {
                clearLogin()
                socket?.let { closeSession(it, "logout") }
                reply(message, true, null, null)
            }
            else -> sendFrame(message)
        }
    }

    private fun pushcamp(message: EimeMessage) {
        val result = http.postJson(AppConfig.resolve(PUSHCAMP_URL), message)
        if (!message.resultRequested) return
        post {
            val answer = result.value
            when {
                result.error != null -> reply(message, false, result.error, null)
                answer?.getString(EimeMessageHeader.RESULT) == "OK" -> reply(message, true, null, answer.getObject("arguments"))
                else -> reply(message, false, EimeError(answer?.getString(EimeMessageHeader.CODE) ?: "KO", answer?.getString(EimeMessageHeader.DETAILS)), null)
            }
        }
    }

    private fun authorize(message: EimeMessage) {
        val params = message.arguments.getObject("AUTH_PARAMS")
        val url = params?.getString("url")
        if (params == null || url == null) {
            post { reply(message, false, EimeError("TL_AUTH_PARAMS", "Missing AUTH_PARAMS"), null) }
            return
        }
        val body = EimeMessageObject(params).apply { remove("url") }
        val result = http.postJson(url, body)
        post {
            if (result.error != null) {
                reply(message, false, result.error, null)
            } else {
                reply(message, true, null, EimeMessageObject().add("body", result.value))
            }
        }
    }

    private fun upload(message: EimeMessage) {
        val path = message.arguments.getString("path")
        val mime = message.arguments.getString("mime")
        if (path == null) {
            post { reply(message, false, EimeError("TL_UPLOAD_PATH", "Missing path"), null) }
            return
        }
        val result = http.upload(File(path), mime, message.arguments.getString("uploadUrl"))
        post {
            val error = result.error
            if (error != null) {
                reply(message, false, error, null)
            } else {
                val arguments = EimeMessageObject(message.arguments).addAll(result.value)
                reply(message, true, null, arguments)
            }
        }
    }

    private fun download(message: EimeMessage) {
        val url = message.arguments.getString("url")
        val path = message.arguments.getString("path")
        if (url == null || path == null) {
            post { reply(message, false, EimeError("TL_DOWNLOAD_ARGS", "Missing url or path"), null) }
            return
        }
        val result = http.download(url, path)
        post {
            val error = result.error
            if (error != null) {
                reply(message, false, error, null)
            } else {
                reply(message, true, null, EimeMessageObject(message.arguments).add("path", result.value?.path))
            }
        }
    }

    private fun login(message: EimeMessage) {
        socket?.let { closeSession(it, "relogin") }
        openSession(message)
    }

    /** Opens the session with [login], or with the stored credentials when it is null. */
    private fun openSession(login: EimeMessage?) {
        val request = login ?: storedLogin()?.let { stored ->
            EimeMessage("LOGIN", domain = "chat").apply {
                arguments = stored
                resultRequested = true
            }
        } ?: return
        val url = webSocketUrl()
        if (url == null) {
            reply(request, false, EimeError("TL_NOT_CONNECTED", "No chat server configured"), null)
            return
        }
        val listener = Listener()
        // A connection of its own: a pooled HTTP connection to the same host is never upgraded.
        val ws = http.client.newBuilder().connectionPool(ConnectionPool()).build()
            .newWebSocket(Request.Builder().url(url).build(), listener)
        listener.socket = ws
        socket = ws
        pending[request.identifier] = request
        ws.send(request.toString())
    }

    private fun webSocketUrl(): String? {
        val base = http.serverUrl?.toHttpUrlOrNull() ?: return null
        return base.resolve("/ws")?.toString()
    }

    private fun sendFrame(message: EimeMessage) {
        if (socket == null) openSession(null)
        val ws = socket
        if (ws == null) {
            reply(message, false, EimeError("TL_NOT_CONNECTED", "No session with the chat server"), null)
            return
        }
        if (message.resultRequested) pending[message.identifier] = message
        if (!ws.send(message.toString())) {
            pending.remove(message.identifier)
            reply(message, false, EimeError("TL_NOT_CONNECTED", "Session closed"), null)
        }
    }

    private fun onFrame(ws: WebSocket, text: String) {
        if (ws != socket) return
        val frame = try {
            EimeMessage(EimeMessageObject(JSONObject(text)))
        } catch (e: Exception) {
            AdamLogger.e("TransportComponent", "Bad frame: $text")
            return
        }
        if (isResult(frame)) {
            val requestId = frame.getObject(EimeMessageHeader.SOURCE)?.getString(EimeMessageHeader.IDENTIFIER)
            val request = requestId?.let { pending.remove(it) } ?: return
            val ok = frame.getString(EimeMessageHeader.RESULT) == "OK"
            val error = if (ok) null else EimeError(frame.getString(EimeMessageHeader.CODE) ?: "KO", frame.getString(EimeMessageHeader.DETAILS))
            if (request.verb == "LOGIN") {
                if (ok) saveLogin(request.arguments) else {
                    clearLogin()
                    closeSession(ws, "login refused")
                }
                if (request.replyTo != null || request.resultRequested) reply(request, ok, error, frame.arguments)
                val notice = EimeMessage(frame).also { it.add(EimeMessageHeader.SOURCE, EimeMessageObject(request)) }
                outPort("OUTPUT").sendMessage(notice)
            } else {
                reply(request, ok, error, frame.arguments)
            }
        } else {
            outPort("OUTPUT").sendMessage(frame)
        }
    }

    /** Closes [ws] and answers its pending requests now, not when its close callback comes. */
    private fun closeSession(ws: WebSocket, reason: String) {
        ws.close(1000, reason)
        onClosed(ws, reason)
    }

    private fun onClosed(ws: WebSocket, reason: String?) {
        if (ws != socket) return
        socket = null
        val waiting = pending.values.toList()
        pending.clear()
        waiting.forEach { reply(it, false, EimeError("TL_DISCONNECTED", reason ?: "Session closed"), null) }
    }

    private inner class Listener : WebSocketListener() {
        var socket: WebSocket? = null

        override fun onMessage(webSocket: WebSocket, text: String) {
            post { onFrame(webSocket, text) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            post { onClosed(webSocket, reason) }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            post { onClosed(webSocket, t.message) }
        }
    }

    private fun prefs() = EimeRuntime.androidContext?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    private fun saveLogin(arguments: EimeMessageObject) {
        prefs()?.edit()?.putString(KEY_LOGIN, arguments.toString())?.apply()
    }

    private fun clearLogin() {
        prefs()?.edit()?.remove(KEY_LOGIN)?.apply()
    }

    private fun storedLogin(): EimeMessageObject? =
        prefs()?.getString(KEY_LOGIN, null)?.let { runCatching { EimeMessageObject(it) }.getOrNull() }

    companion object {
        private const val PREFS = "adam_tl"
        private const val KEY_LOGIN = "login"
        /** The push-campaign server (its real host stays inside the SDK's hidden configuration). */
        private const val PUSHCAMP_URL = "https://pushcamp.example/api/v1/pushcamp"
    }
}
