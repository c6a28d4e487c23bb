package com.elmevex.royalq.net.grpc

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientCall
import io.grpc.ClientInterceptor
import io.grpc.MethodDescriptor
import java.util.concurrent.TimeUnit

/**
 * Applies the stub's message size limit and a deadline of the given seconds to every call made
 * through the wrapped channel (used for the calls whose answers can be long lists).
 */
class GrpcInterceptor private constructor(private val stub: ApiGrpc.Stub, private val deadlineSeconds: Long) :
    ClientInterceptor {

    override fun <ReqT, RespT> interceptCall(
        method: MethodDescriptor<ReqT, RespT>,
        callOptions: CallOptions,
        next: Channel
    ): ClientCall<ReqT, RespT> {
        val options = callOptions.withMaxInboundMessageSize(stub.maxInboundMessageSize)
            .withDeadlineAfter(deadlineSeconds, TimeUnit.SECONDS)
        return next.newCall(method, options)
    }

    companion object {
        fun create(stub: ApiGrpc.Stub, deadlineSeconds: Int): GrpcInterceptor =
            GrpcInterceptor(stub, deadlineSeconds.toLong())
    }
}
