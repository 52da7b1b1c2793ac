/*
 * Abstract base for a websocket GraphQL client that reads raw frames from a WebSocketConnection,
 * decodes each one into a JSON object map and hands it to the subclass's onMessage. Outgoing maps
 * are encoded as compact JSON and sent as text or binary frames. start() repeats
 * receive-then-handle until a non-cancellation exception occurs; that exception goes to
 * listener.onFailure once and ends the loop. Subclasses implement connect, subscribe, unsubscribe
 * and message handling, and report results through the Listener callbacks, most of which are keyed
 * by an operation id.
 */
package app.socket

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.BufferedSinkJsonWriter
import com.apollographql.apollo3.api.json.BufferedSourceJsonReader
import com.apollographql.apollo3.api.json.writeAny
import com.apollographql.apollo3.network.ws.WebSocketConnection
import com.apollographql.apollo3.network.ws.WsFrameType
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import okio.Buffer
import okio.ByteString

abstract class BaseWebSocketClient(
    val webSocketConnection: WebSocketConnection,
    val listener: Listener
) {
    interface Factory {
        val name: String
        fun create(webSocketConnection: WebSocketConnection, listener: Listener, scope: CoroutineScope): BaseWebSocketClient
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
                // Errors thrown by receive, such as a closed connection, or by the subclass's
                // onMessage end the loop after a single onFailure call. Parse errors never reach
                // here because parseJson returns null instead.
                listener.onFailure(e)
                break
            }
        }
    }

    open fun close() {
        webSocketConnection.close()
    }

    abstract suspend fun connect()
    abstract fun <D : Operation.Data> subscribe(request: ApolloRequest<D>)
    abstract fun <D : Operation.Data> unsubscribe(request: ApolloRequest<D>)
    abstract fun onMessage(messageMap: Map<String, Any?>)

    /**
     * If frames keep arriving that are not JSON objects, this keeps suspending. Exceptions from
     * receive propagate to the caller.
     */
    suspend fun receiveMessage(): Map<String, Any?> {
        while (true) {
            val raw = webSocketConnection.receive()
            // Frames that don't parse to a map are skipped
            parseJson(raw)?.let { return it }
        }
    }

    /**
     * Frame types other than Binary and Text send nothing and raise no error.
     */
    fun dispatchFrame(messageMap: Map<String, Any?>, frameType: WsFrameType) {
        when (frameType) {
            WsFrameType.Binary -> sendBinary(messageMap)
            WsFrameType.Text -> sendText(messageMap)
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun parseJson(json: String): Map<String, Any?>? {
        return try {
            // AnyAdapter reads any JSON value, and the safe cast turns arrays, strings and numbers
            // into null. For example, "[1]" gives null, and malformed text throws and also gives
            // null.
            AnyAdapter.fromJson(BufferedSourceJsonReader(Buffer().writeUtf8(json)), CustomScalarAdapters.Empty) as? Map<String, Any?>
        } catch (e: Exception) {
            null
        }
    }

    fun encodeText(messageMap: Map<String, Any?>): String {
        val buffer = Buffer()
        // A null indent produces compact single-line JSON.
        BufferedSinkJsonWriter(buffer, null).writeAny(messageMap)

        return buffer.readUtf8()
    }

    /**
     * Produces the same JSON as encodeText, returned as bytes for a binary frame. Reading the
     * buffer consumes it.
     */
    fun encodeBinary(messageMap: Map<String, Any?>): ByteString {
        val buffer = Buffer()
        BufferedSinkJsonWriter(buffer, null).writeAny(messageMap)

        return buffer.readByteString()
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
