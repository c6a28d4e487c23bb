/*
 * Adds request metadata to each gRPC call made through a channel using this interceptor. It wraps
 * the next channel's call, and when that call starts it writes the entries of its own map, then a
 * language value and, if a session token exists, an authorization value, before handing off to the
 * real start.
 */
package app.grpc

import app.util.LanguageManager
import app.util.LogUtils
import com.elmevex.royalq.data.UserDataCenter
import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.ForwardingClientCall
import io.grpc.Metadata
import io.grpc.MethodDescriptor

class HeaderClientInterceptor : ClientInterceptor {
    private val headers = HashMap<String, String>()

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        val call = next.newCall(method, callOptions)
        return object : ForwardingClientCall.SimpleForwardingClientCall<ReqT, RespT>(call) {
            override fun start(
                responseListener: ClientCall.Listener<RespT>,
                headers: Metadata
            ) {
                if (this@HeaderClientInterceptor.headers.size > 0) {
                    this@HeaderClientInterceptor.headers.forEach {
                        headers.put(Metadata.Key.of(it.key, Metadata.ASCII_STRING_MARSHALLER), it.value)
                        LogUtils.logDebug("${it.key}: ${it.value}", "Grpc")
                    }
                }
                // The language entry is added on every call, whatever the map holds.
                val lang = LanguageManager.getLanguage()
                headers.put(Metadata.Key.of("language", Metadata.ASCII_STRING_MARSHALLER), lang)
                LogUtils.logDebug("language: $lang", "Grpc")

                val token = UserDataCenter.getInstance().token
                // A null or empty token adds no authorization entry, so such calls go out without
                // one.
                if (!token.isNullOrEmpty()) {
                    headers.put(Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER), "Basic ${token}")
                    // the token itself is kept out of the log
                    LogUtils.logDebug("authorization: Basic ***", "Grpc")
                }
                // Entries must be in place before the delegate starts, since start is where the
                // headers are handed on.
                super.start(responseListener, headers)
            }
        }

    }
}
