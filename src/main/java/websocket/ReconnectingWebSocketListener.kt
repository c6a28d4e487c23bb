package websocket

import android.os.Handler
import android.os.Looper
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Base of the exchange ticker/K-line socket listeners. After a failure, or a close that the app
 * did not ask for (any code but 1000), it calls onReconnect() once, RECONNECT_DELAY_MS later on
 * the main thread; the subclass opens a new socket there.
 */
abstract class ReconnectingWebSocketListener : WebSocketListener() {

    private var reconnectScheduled = false

    abstract fun onReconnect()

    override fun onOpen(webSocket: WebSocket, response: Response) {
        reconnectScheduled = false
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scheduleReconnect()
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        if (code != 1000) scheduleReconnect()
    }

    private fun scheduleReconnect() {
        if (reconnectScheduled) return
        reconnectScheduled = true
        Handler(Looper.getMainLooper()).postDelayed({ onReconnect() }, RECONNECT_DELAY_MS)
    }

    companion object {
        const val RECONNECT_DELAY_MS = 3000L
    }
}
