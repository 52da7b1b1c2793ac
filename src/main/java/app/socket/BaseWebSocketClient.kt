package app.socket

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

abstract class BaseWebSocketClient(
    val webSocketConnection: z0.c,
    val listener: Listener
) {
    interface Factory {
        val name: String
        fun create(webSocketConnection: z0.c, listener: Listener, scope: CoroutineScope): BaseWebSocketClient
    }

    interface Listener {
        fun onData(id: String, payload: Map<String, Any?>?)
        fun onUpdate(id: String, payload: Map<String, Any?>)
        fun onComplete(id: String)
        fun onFailure(cause: Throwable)
        fun onMessage(payload: Map<String, Any?>?)
    }

    open suspend fun start() {
        while (true) {
            try {
                val message = receiveMessage()
                onMessage(message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                listener.onFailure(e)
                break
            }
        }
    }

    open fun close() {
        webSocketConnection.close()
    }

    abstract suspend fun connect()
    abstract fun <D : o0.w_2.a> subscribe(request: o0.e_2<D>)
    abstract fun <D : o0.w_2.a> unsubscribe(request: o0.e_2<D>)
    abstract fun onMessage(messageMap: Map<String, Any?>)

    suspend fun receiveMessage(): Map<String, Any?> {
        while (true) {
            val raw = webSocketConnection.receive()
            // Frames that don't parse to a map are skipped
            parseJson(raw)?.let { return it }
        }
    }

    fun dispatchFrame(messageMap: Map<String, Any?>, frameType: z0.f) {
        when (frameType) {
            z0.f.Binary -> sendBinary(messageMap)
            z0.f.Text -> sendText(messageMap)
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun parseJson(json: String): Map<String, Any?>? {
        return try {
            o0.d.g.b(s0.d(xb.c().p(json)), o0.n_2.f) as? Map<String, Any?>
        } catch (e: Exception) {
            null
        }
    }

    fun encodeText(messageMap: Map<String, Any?>): String {
        val buffer = xb.c()
        s0.b.a(s0.c(buffer, null), messageMap)

        return buffer.p0()
    }

    fun encodeBinary(messageMap: Map<String, Any?>): xb.f {
        val buffer = xb.c()
        s0.b.a(s0.c(buffer, null), messageMap)

        return buffer.T()
    }

    fun sendText(messageMap: Map<String, Any?>) {
        val messageString = encodeText(messageMap)
        webSocketConnection.send(messageString)
    }

    fun sendBinary(messageMap: Map<String, Any?>) {
        val messageString = encodeBinary(messageMap)
        webSocketConnection.send(messageString)
    }
}
