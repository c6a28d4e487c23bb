package com.elmevex.royalq.net.grpc

/**
 * Call settings shared by the calls that GrpcInterceptor wraps: the largest response message
 * the client accepts.
 */
object ApiGrpc {

    class Stub(val maxInboundMessageSize: Int)

    fun newStub(maxInboundMessageSize: Int): Stub = Stub(maxInboundMessageSize)
}
