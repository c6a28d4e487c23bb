package com.elmevex.royalq.net.grpc

import io.grpc.Channel
import io.grpc.ManagedChannelBuilder
import app.grpc.HeaderClientInterceptor

class GrpcClient {

    companion object {
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { GrpcClient() }
    }

    /**
     * The channel is built eagerly with TLS to port 10051, and every call passes through
     * HeaderClientInterceptor. The JVM system property royalq.grpc ("host:port") points it at
     * that server in plaintext instead.
     */
    val channel: Channel  = System.getProperty("royalq.grpc").let { target ->
        if (target.isNullOrEmpty()) ManagedChannelBuilder.forAddress("grpc.service.example", 10051).intercept(HeaderClientInterceptor()).useTransportSecurity().build()
        else ManagedChannelBuilder.forTarget(target).intercept(HeaderClientInterceptor()).usePlaintext().build()
    }

    val stub: ApiGrpc.Stub

    init {
        // The value passed here is 10 * 1024 * 1024 = 10,485,760.
        stub =
            ApiGrpc.newStub(10 * 1024 * 1024)
    }
}
