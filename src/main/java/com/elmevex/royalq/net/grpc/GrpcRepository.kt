/*
 * Wraps the backtester gRPC service in one synchronous method per remote call: each method builds
 * a protobuf request from its arguments, logs it at debug level under the "Grpc" tag, and returns
 * the server's reply. All calls share one channel, taken from GrpcClient.INSTANCE the first time
 * getGrpcChannel runs and reused after that, while a new blocking stub is made for every call.
 * Every method blocks its calling thread until the reply arrives, and gRPC failures surface as
 * exceptions thrown from the stub call. The events listing and the executed-order listing take a
 * separate path that wraps the channel with GrpcInterceptor and marks the method descriptor as
 * safe.
 */
package com.elmevex.royalq.net.grpc

import talvivel.BacktesterGrpc
import talvivel.Talvivel

import com.elmevex.royalq.data.UserDataCenter
import com.elmevex.royalq.ui.strategy.model.GrpcBaseRequest

import io.grpc.CallOptions
import io.grpc.Channel
import io.grpc.ClientInterceptors
import io.grpc.stub.ClientCalls

import app.util.LogUtils

class GrpcRepository {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls still read
     * GrpcClient.INSTANCE.channel only once; the cached channel is kept even if that property
     * later returns a different one.
     */
    private val grpcChannel: Lazy<Channel> = lazy {
        GrpcClient.INSTANCE.channel
    }

    fun getGrpcChannel(): Channel {
        return grpcChannel.value
    }

    fun getStrategyPermission2(
        exchange: String,
        asset: String,
        strategy: String
    ): Talvivel.StrategyPermissionResp {
        // The user id comes from the current user held by UserDataCenter; symbol is not set, so it
        // stays at its protobuf default.
        val request =
            Talvivel.Request.newBuilder().setExchange(exchange).setAsset(asset).setStrategy(strategy)
                .setUserId(UserDataCenter.getInstance().user?.id).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getStrategyPermission(request)
    }

    /**
     * Builds the same request as getStrategyPermission2; the two differ only in the RPC called and
     * the response type.
     */
    fun applyStrategyPermission2(exchange: String, asset: String, strategy: String): Talvivel.Response {
        val request =
            Talvivel.Request.newBuilder().setExchange(exchange).setAsset(asset).setStrategy(strategy)
                .setUserId(UserDataCenter.getInstance().user?.id).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel())
            .applyStrategyPermission(request)
    }

    fun getExchangeBalance2(
        exchange: String,
        asset: String,
        balanceAsset: String,
        mode: String
    ): Talvivel.ExchangeBalanceResponse {
        // balanceAsset becomes the single entry of the repeated assets list, separate from the
        // asset field, so exactly one balance asset is requested.
        val request =
            Talvivel.GetExchangeBalanceRequest.newBuilder().setExchange(exchange).setAsset(asset)
                .addAssets(balanceAsset).setMode(mode).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getExchangeBalance(request)
    }

    /**
     * Each GrpcBaseRequest becomes one Base entry carrying its own set value, so entries in one
     * batch may use different sets; batchSetTradingStrategyBySet instead shares one set across the
     * batch. An empty list still sends a request, with no Base entries.
     */
    fun batchSetTradingStrategy2(requestList: List<GrpcBaseRequest>): Talvivel.Response {
        val base = mutableListOf<Talvivel.Base>()
        requestList.forEach {
            base.add(
                Talvivel.Base.newBuilder().setExchange(it.exchange).setAsset(it.asset)
                    .setStrategy(it.strategy).setSymbol(it.symbol).setSet(it.set).build()
            )
        }
        // The builder stays unbuilt and is built twice, once for the log and once for the call;
        // both builds carry the same fields.
        val request = Talvivel.BatchSetRequest.newBuilder().addAllBase(base)
        LogUtils.logDebug("--> ${request.build()}", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel())
            .batchSetTradingStrategy(request.build())
    }

    fun setTradingStrategy2(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        set: String
    ): Talvivel.Response {
        // Single-target form of the batch setters, using SetRequest fields directly instead of a
        // list of Base entries.
        val request =
            Talvivel.SetRequest.newBuilder().setExchange(exchange).setAsset(asset).setStrategy(
                strategy
            )
                .setSymbol(symbol).setSet(set).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).setTradingStrategy(request)
    }

    fun batchSetTradingStrategyBySet(
        requestList: List<GrpcBaseRequest>,
        set: String
    ): Talvivel.Response {
        // Base entries here leave set unset; the shared set is placed once on the BatchSetRequest
        // itself.
        val base = mutableListOf<Talvivel.Base>()
        requestList.forEach {
            base.add(
                Talvivel.Base.newBuilder().setExchange(it.exchange).setAsset(it.asset)
                    .setStrategy(it.strategy).setSymbol(it.symbol).build()
            )
        }
        val request = Talvivel.BatchSetRequest.newBuilder().addAllBase(base).setSet(set)
        LogUtils.logDebug("--> ${request.build()}", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel())
            .batchSetTradingStrategy(request.build())
    }

    fun getPosition2(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String
    ): Talvivel.GetPositionResponse {
        // No user id is attached here, unlike the permission calls; the request names only
        // exchange, asset, strategy and symbol.
        val request =
            Talvivel.Request.newBuilder().setExchange(exchange).setAsset(asset).setStrategy(strategy)
                .setSymbol(symbol).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getPosition(request)
    }

    fun getStrategyEvents(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        offset: Long,
        limit: Long
    ): Talvivel.GetEventsResponse {
        // offset and limit page through the events; for example offset 20 with limit 10 asks for
        // items 21 to 30.
        val request =
            Talvivel.ListRequest.newBuilder().setExchange(exchange).setAsset(asset)
                .setStrategy(strategy).setSymbol(symbol).setLimit(limit).setOffset(offset).build()
        LogUtils.logDebug("--> $request", "Grpc")
        val callOptions = CallOptions.DEFAULT
        // setSafe(true) marks a copy of the generated descriptor as side-effect free in gRPC's
        // MethodDescriptor; the generated stub would use the unmodified descriptor.
        val method = BacktesterGrpc.getGetStrategyEventsMethod().toBuilder().setSafe(true).build()
        // The channel is wrapped anew on each call with an interceptor built from
        // GrpcClient.INSTANCE.stub and 5; the wrapped channel is not cached.
        val channel =
            ClientInterceptors.intercept(getGrpcChannel(), GrpcInterceptor.create(GrpcClient.INSTANCE.stub, 5))
        // blockingUnaryCall is typed by the descriptor's response type, and the cast restates it
        // for the declared return type.
        return ClientCalls.blockingUnaryCall(channel, method, callOptions, request) as Talvivel.GetEventsResponse
    }

    fun getStrategyOrders2(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String,
        offset: Long,
        limit: Long,
        side: String? = null,
        status: String? = null,
        date: String? = null,
        executed: Int? = null,
        cycleNum: Long? = null,
        trade_id: Long? = null,
        positionSide: String? = null,
    ): Talvivel.GetOrdersResponse {
        // Each optional filter is copied into the builder only when non-null, so an omitted
        // argument leaves its field at the default instead of reaching a generated setter that
        // rejects null.
        val item = Talvivel.OrderListRequest.newBuilder()
        val request = item.setExchange(exchange).setAsset(asset).setStrategy(strategy)
            .setSymbol(symbol).setLimit(limit).setOffset(offset)
        if (side != null) {
            request.side = side
        }
        if (status != null) {
            request.status = status
        }
        if (date != null) {
            request.date = date
        }
        if (executed != null) {
            request.executed = executed
        }
        if (cycleNum != null) {
            request.cycleNum = cycleNum
        }
        if (trade_id != null) {
            request.setTradeId(trade_id)
        }

        if (positionSide != null) {
            request.setPosition(positionSide)
        }
        LogUtils.logDebug("--> ${request.build().toString()}", "Grpc")
        // 已成交订单走带拦截器的通道
        return if (executed == 1) {
            // Only executed == 1 takes this route; executed 0, 2 or null goes to the plain stub
            // below. Both routes send the same built request.
            val callOptions = CallOptions.DEFAULT
            val method = BacktesterGrpc.getGetStrategyOrdersMethod().toBuilder().setSafe(true).build()
            val channel =
                ClientInterceptors.intercept(getGrpcChannel(), GrpcInterceptor.create(GrpcClient.INSTANCE.stub, 5))
            ClientCalls.blockingUnaryCall(channel, method, callOptions, request.build()) as Talvivel.GetOrdersResponse
        } else {
            BacktesterGrpc.newBlockingStub(getGrpcChannel())
                .getStrategyOrders(request.build())
        }
    }

    fun getSyncFans2(
        exchange: String,
        asset: String,
        strategy: String,
        userId: String?,
        offset: Long,
        limit: Long
    ): Talvivel.GetSyncFansResponse {
        // Pages through sync fans with offset and limit like getStrategyEvents, but over the plain
        // stub without the interceptor.
        val request = Talvivel.ListRequest.newBuilder().setExchange(exchange).setAsset(asset)
            .setStrategy(strategy).setUserId(userId).setLimit(limit).setOffset(offset).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getSyncFans(request)
    }

    fun getSyncFanCount2(
        exchange: String,
        asset: String,
        strategy: String,
        userId: String?
    ): Talvivel.GetSyncFanCountResponse {
        // Count counterpart of getSyncFans2: the same filters without offset or limit.
        val request = Talvivel.Request.newBuilder().setExchange(exchange).setAsset(asset)
            .setStrategy(strategy).setUserId(userId).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getSyncFanCount(request)
    }

    fun getSyncSet2(
        exchange: String?,
        asset: String,
        strategy: String,
        userId: String?
    ): Talvivel.GetSyncSetResponse {
        // Asset and strategy are always set; exchange and userId are added only when present,
        // because generated protobuf setters throw on null.
        val request = Talvivel.Request.newBuilder().setAsset(asset).setStrategy(strategy)
        if (exchange != null) {
            request.exchange = exchange
        }
        if (userId != null) {
            request.setUserId(userId)
        }
        LogUtils.logDebug("--> ${request.build().toString()}", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getSyncSet(request.build())
    }

    fun getSymbolRobots2(
        exchange: String,
        asset: String,
        symbol: String
    ): Talvivel.GetSymbolRobotsResponse {
        // Looks up by symbol rather than strategy, so no strategy field is sent.
        val request = Talvivel.Request.newBuilder().setExchange(exchange).setAsset(asset)
            .setSymbol(symbol).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getSymbolRobots(request)
    }

    fun setSync2(
        exchange: String,
        asset: String,
        strategy: String,
        set: String
    ): Talvivel.Response {
        // Uses the same SetRequest type as setTradingStrategy2 but without a symbol, and sends it
        // to setSync.
        val request =
            Talvivel.SetRequest.newBuilder().setExchange(exchange).setAsset(asset).setStrategy(
                strategy
            )
                .setSet(set).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).setSync(request)
    }

    fun getTradingStrategies2(
        exchange: String,
        asset: String,
        strategy: String,
        symbol: String
    ): Talvivel.GetStrategiesResponse {
        val request = Talvivel.Request.newBuilder().setExchange(exchange).setAsset(asset)
            .setStrategy(strategy)
            .setSymbol(symbol).build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getTradingStrategies(request)
    }

    fun migrateStrategyData2(
        exchange: String,
        strategy: String,
        asset: String,
        symbol: String,
        toExchange: String,
        needAuth:Boolean?=null,
        emailCode:String?=null
    ): Talvivel.Response {
        // Left as a builder so the two optional fields can be added before build; when needAuth or
        // emailCode is null, that field keeps its default.
        val request = Talvivel.StrategyDataMigrate.newBuilder()
            .setExchange(exchange)
            .setStrategy(strategy)
            .setAsset(asset)
            .setSymbol(symbol)
            .setToExchange(toExchange)

        if (needAuth!=null){
            request.isNextNotNeedAuthCheck = needAuth
        }
        if (emailCode!=null){
            request.emailCode = emailCode
        }

        LogUtils.logDebug("--> ${request.build()}", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel())
            .migrateStrategyData(request.build())
    }

    fun getApiKey2(): Talvivel.GetApiKeyResponse {
        // Sends a Request with no fields set.
        val request =
            Talvivel.Request.newBuilder()
                .build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).getApiKey(request)
    }

    fun setApiKey2(exchange: String,set: String?,emailCode: String): Talvivel.Response {
        // Exchange, email code and set all go into one SetRequest, finished in a single chain
        // since no field here is conditional.
        val request =
            Talvivel.SetRequest.newBuilder()
                .setExchange(exchange)
                .setEmailCode(emailCode)
                .setSet(set)
                .build()
        // 请求中含密钥与验证码，只记录交易所
        LogUtils.logDebug("--> setApiKey $exchange", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel()).setApiKey(request)
    }

    fun getMigrateStrategyDataLimit2(
        exchange: String,
        strategy: String,
        asset: String,
        symbol: String,
        toExchange: String
    ): Talvivel.StrategyDataMigrateLimitResp {
        // Same StrategyDataMigrate message as migrateStrategyData2 without the auth flag or email
        // code, sent to getMigrateStrategyDataLimit.
        val request = Talvivel.StrategyDataMigrate.newBuilder()
            .setExchange(exchange)
            .setStrategy(strategy)
            .setAsset(asset)
            .setSymbol(symbol)
            .setToExchange(toExchange)
            .build()
        LogUtils.logDebug("--> $request", "Grpc")
        return BacktesterGrpc.newBlockingStub(getGrpcChannel())
            .getMigrateStrategyDataLimit(request)
    }
}
