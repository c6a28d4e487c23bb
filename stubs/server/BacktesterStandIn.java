/*
 * Stand-in for the app backend's gRPC service talvivel.Backtester (the robots' settings, API keys,
 * copy trading, orders and events), served by StandInServer over plaintext HTTP/2 with
 * grpc-okhttp's server. It keeps what the app sends per user and reads it back; no exchange is
 * reached, so balances are zero and no order is ever placed. The RPCs the app never calls are not
 * bound (the client gets UNIMPLEMENTED). Callers are known by the metadata
 * "authorization: Basic <token>", the token of a REST login.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.MessageLite;

import io.grpc.Context;
import io.grpc.Contexts;
import io.grpc.InsecureServerCredentials;
import io.grpc.Metadata;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerCall;
import io.grpc.ServerCallHandler;
import io.grpc.ServerInterceptor;
import io.grpc.ServerInterceptors;
import io.grpc.ServerServiceDefinition;
import io.grpc.Status;
import io.grpc.StatusRuntimeException;
import io.grpc.okhttp.OkHttpServerBuilder;
import io.grpc.protobuf.lite.ProtoLiteUtils;
import io.grpc.stub.ServerCalls;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import talvivel.Talvivel;

final class BacktesterStandIn {

    static final String SERVICE = "talvivel.Backtester";
    private static final Metadata.Key<String> AUTHORIZATION =
            Metadata.Key.of("authorization", Metadata.ASCII_STRING_MARSHALLER);
    private static final Context.Key<StandInServer.User> USER = Context.key("stand-in-user");

    private final StandInServer s;

    private BacktesterStandIn(StandInServer s) {
        this.s = s;
    }

    static Server startServer(StandInServer s, int port) throws IOException {
        BacktesterStandIn b = new BacktesterStandIn(s);
        return OkHttpServerBuilder.forPort(port, InsecureServerCredentials.create())
                .maxInboundMessageSize(10 * 1024 * 1024)
                .addService(ServerInterceptors.intercept(b.definition(), b.auth()))
                .build()
                .start();
    }

    /** Finds the user of the call; an unknown or missing token ends it as UNAUTHENTICATED. */
    private ServerInterceptor auth() {
        return new ServerInterceptor() {
            @Override
            public <Q, R> ServerCall.Listener<Q> interceptCall(ServerCall<Q, R> call, Metadata headers,
                                                               ServerCallHandler<Q, R> next) {
                String h = headers.get(AUTHORIZATION);
                String token = h == null ? null : h.startsWith("Basic ") ? h.substring(6).trim() : h.trim();
                StandInServer.User u = s.userByToken(token);
                if (u == null) {
                    call.close(Status.UNAUTHENTICATED.withDescription("token.expired"), new Metadata());
                    return new ServerCall.Listener<Q>() {
                    };
                }
                return Contexts.interceptCall(Context.current().withValue(USER, u), call, headers, next);
            }
        };
    }

    private ServerServiceDefinition definition() {
        ServerServiceDefinition.Builder b = ServerServiceDefinition.builder(SERVICE);
        add(b, "GetApiKey", Talvivel.Request.getDefaultInstance(), Talvivel.GetApiKeyResponse.getDefaultInstance(), this::getApiKey);
        add(b, "SetApiKey", Talvivel.SetRequest.getDefaultInstance(), Talvivel.Response.getDefaultInstance(), this::setApiKey);
        add(b, "GetStrategyPermission", Talvivel.Request.getDefaultInstance(), Talvivel.StrategyPermissionResp.getDefaultInstance(), this::getStrategyPermission);
        add(b, "ApplyStrategyPermission", Talvivel.Request.getDefaultInstance(), Talvivel.Response.getDefaultInstance(), this::applyStrategyPermission);
        add(b, "GetExchangeBalance", Talvivel.GetExchangeBalanceRequest.getDefaultInstance(), Talvivel.ExchangeBalanceResponse.getDefaultInstance(), this::getExchangeBalance);
        add(b, "GetTradingStrategies", Talvivel.Request.getDefaultInstance(), Talvivel.GetStrategiesResponse.getDefaultInstance(), this::getTradingStrategies);
        add(b, "SetTradingStrategy", Talvivel.SetRequest.getDefaultInstance(), Talvivel.Response.getDefaultInstance(), this::setTradingStrategy);
        add(b, "BatchSetTradingStrategy", Talvivel.BatchSetRequest.getDefaultInstance(), Talvivel.Response.getDefaultInstance(), this::batchSetTradingStrategy);
        add(b, "GetPosition", Talvivel.Request.getDefaultInstance(), Talvivel.GetPositionResponse.getDefaultInstance(), this::getPosition);
        add(b, "GetStrategyOrders", Talvivel.OrderListRequest.getDefaultInstance(), Talvivel.GetOrdersResponse.getDefaultInstance(), this::getStrategyOrders);
        add(b, "GetStrategyEvents", Talvivel.ListRequest.getDefaultInstance(), Talvivel.GetEventsResponse.getDefaultInstance(), this::getStrategyEvents);
        add(b, "GetSyncSet", Talvivel.Request.getDefaultInstance(), Talvivel.GetSyncSetResponse.getDefaultInstance(), this::getSyncSet);
        add(b, "SetSync", Talvivel.SetRequest.getDefaultInstance(), Talvivel.Response.getDefaultInstance(), this::setSync);
        add(b, "GetSyncFans", Talvivel.ListRequest.getDefaultInstance(), Talvivel.GetSyncFansResponse.getDefaultInstance(), this::getSyncFans);
        add(b, "GetSyncFanCount", Talvivel.Request.getDefaultInstance(), Talvivel.GetSyncFanCountResponse.getDefaultInstance(), this::getSyncFanCount);
        add(b, "GetSymbolRobots", Talvivel.Request.getDefaultInstance(), Talvivel.GetSymbolRobotsResponse.getDefaultInstance(), this::getSymbolRobots);
        add(b, "GetMigrateStrategyDataLimit", Talvivel.StrategyDataMigrate.getDefaultInstance(), Talvivel.StrategyDataMigrateLimitResp.getDefaultInstance(), this::getMigrateStrategyDataLimit);
        add(b, "MigrateStrategyData", Talvivel.StrategyDataMigrate.getDefaultInstance(), Talvivel.Response.getDefaultInstance(), this::migrateStrategyData);
        return b.build();
    }

    private <Q extends MessageLite, R extends MessageLite> void add(ServerServiceDefinition.Builder b, String name, Q req, R res,
                                                                    BiFunction<StandInServer.User, Q, R> handler) {
        MethodDescriptor<Q, R> m = MethodDescriptor.<Q, R>newBuilder()
                .setType(MethodDescriptor.MethodType.UNARY)
                .setFullMethodName(MethodDescriptor.generateFullMethodName(SERVICE, name))
                .setRequestMarshaller(ProtoLiteUtils.marshaller(req))
                .setResponseMarshaller(ProtoLiteUtils.marshaller(res))
                .build();
        b.addMethod(m, ServerCalls.asyncUnaryCall((request, observer) -> {
            try {
                R r;
                synchronized (s) {
                    r = handler.apply(USER.get(), request);
                }
                observer.onNext(r);
                observer.onCompleted();
            } catch (StatusRuntimeException e) {
                observer.onError(e);
            } catch (RuntimeException e) {
                e.printStackTrace();
                observer.onError(Status.INTERNAL.withDescription(String.valueOf(e)).asRuntimeException());
            }
        }));
    }

    // ---------------------------------------------------------------- helpers

    private static Talvivel.Response response(long code, String message) {
        return Talvivel.Response.newBuilder().setCode(code).setMessage(message).build();
    }

    private static final Talvivel.Response OK = response(200, "success");

    private static JsonObject parse(String json) {
        try {
            JsonElement e = JsonParser.parseString(json == null || json.isEmpty() ? "{}" : json);
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static String key(String exchange, String asset, String strategy, String symbol) {
        return exchange + "|" + asset + "|" + strategy + "|" + symbol;
    }

    private boolean emailCodeOk(StandInServer.User u, String code) {
        return code != null && !code.isEmpty() && code.equals(s.emailCodes.get(u.email));
    }

    // ---------------------------------------------------------------- API keys

    private Talvivel.GetApiKeyResponse getApiKey(StandInServer.User u, Talvivel.Request r) {
        Talvivel.GetApiKeyResponse.Builder b = Talvivel.GetApiKeyResponse.newBuilder();
        for (JsonObject k : u.apiKeys.values()) {
            b.addData(Talvivel.ApiKey.newBuilder()
                    .setExchange(k.get("exchange").getAsString())
                    .setApiKeyOverride(k.get("masked").getAsString())
                    .setAgentGroup(k.get("agent_group").getAsInt()));
        }
        return b.build();
    }

    /** Binds the key in set (apiKey_override …); a set without a key unbinds the exchange. */
    private Talvivel.Response setApiKey(StandInServer.User u, Talvivel.SetRequest r) {
        if (!emailCodeOk(u, r.getEmailCode())) return response(400, "code.error");
        JsonObject set = parse(r.getSet());
        String exchange = r.getExchange().isEmpty() ? RestApi.str(set, "exchange", "") : r.getExchange();
        String apiKey = RestApi.str(set, "apiKey_override", "");
        if (apiKey.isEmpty()) {
            u.apiKeys.remove(exchange);
            return OK;
        }
        if (RestApi.str(set, "api_secret_override", "").isEmpty()) return response(400, "apikey.secret_empty");
        JsonObject k = new JsonObject();
        k.addProperty("exchange", exchange);
        k.addProperty("masked", apiKey.substring(0, Math.min(4, apiKey.length())) + "********");
        k.addProperty("agent_group", Integer.parseInt(RestApi.str(set, "agent_group", "1")));
        u.apiKeys.put(exchange, k);
        return OK;
    }

    // ---------------------------------------------------------------- permission and balance

    /** Only a futures hedged grid needs approval, which the maker's staff gave; here a test's call (StandInServer.approveStrategyPermission) does. */
    private Talvivel.StrategyPermissionResp getStrategyPermission(StandInServer.User u, Talvivel.Request r) {
        boolean check = "ufutures".equals(r.getAsset()) && r.getStrategy().toLowerCase().contains("hedged");
        String k = r.getExchange() + "|" + r.getAsset() + "|" + r.getStrategy();
        return Talvivel.StrategyPermissionResp.newBuilder()
                .setIsCheckPermission(check)
                .setApplyStatus(u.strategyPermissionApproved.contains(k) ? "pass" : u.strategyPermissionApplied.contains(k) ? "review" : "")
                .build();
    }

    private Talvivel.Response applyStrategyPermission(StandInServer.User u, Talvivel.Request r) {
        u.strategyPermissionApplied.add(r.getExchange() + "|" + r.getAsset() + "|" + r.getStrategy());
        return OK;
    }

    /** No exchange account is reached: every asset asked for is free 0, once a key is bound. */
    private Talvivel.ExchangeBalanceResponse getExchangeBalance(StandInServer.User u, Talvivel.GetExchangeBalanceRequest r) {
        if (!u.apiKeys.containsKey(r.getExchange())) {
            throw Status.FAILED_PRECONDITION.withDescription("apikey.not_bound").asRuntimeException();
        }
        Talvivel.ExchangeBalanceResponse.Builder b = Talvivel.ExchangeBalanceResponse.newBuilder();
        for (String asset : r.getAssetsList()) {
            b.addData(Talvivel.ExchangeBalance.newBuilder().setAsset(asset).setFree("0"));
        }
        return b.build();
    }

    // ---------------------------------------------------------------- strategies

    private Talvivel.GetStrategiesResponse getTradingStrategies(StandInServer.User u, Talvivel.Request r) {
        // a robot never set yet is answered as an entry with no settings, so its set screen opens
        JsonObject st = u.strategies.get(key(r.getExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()));
        return Talvivel.GetStrategiesResponse.newBuilder()
                .addData(Talvivel.Strategy.newBuilder().setStrategySettings(
                        Talvivel.StrategySettings.newBuilder().setCustomSettings(
                                Talvivel.CustomSettings.newBuilder().setTradeSet(st == null ? "{}" : st.get("trade_set").toString()))))
                .build();
    }

    private Talvivel.Response setTradingStrategy(StandInServer.User u, Talvivel.SetRequest r) {
        return store(u, r.getExchange(), r.getAsset(), r.getStrategy(), r.getSymbol(), r.getSet());
    }

    private Talvivel.Response batchSetTradingStrategy(StandInServer.User u, Talvivel.BatchSetRequest r) {
        for (Talvivel.Base base : r.getBaseList()) {
            if (gate(u, base.getExchange()) != null) return gate(u, base.getExchange());
        }
        for (Talvivel.Base base : r.getBaseList()) {
            store(u, base.getExchange(), base.getAsset(), base.getStrategy(), base.getSymbol(),
                    base.getSet().isEmpty() ? r.getSet() : base.getSet());
        }
        return OK;
    }

    /** A robot runs only for a member with a key bound on its exchange. */
    private Talvivel.Response gate(StandInServer.User u, String exchange) {
        if (!u.isMember()) return response(403, "user.not_activated");
        if (!u.apiKeys.containsKey(exchange)) return response(400, "apikey.not_bound");
        return null;
    }

    /**
     * Merges the set's strategy_settings.custom_settings.trade_set (or the set itself) into the
     * robot's trade set, and logs it as an event.
     */
    private Talvivel.Response store(StandInServer.User u, String exchange, String asset, String strategy, String symbol, String setJson) {
        Talvivel.Response refused = gate(u, exchange);
        if (refused != null) return refused;
        JsonObject set = parse(setJson);
        JsonObject part = set;
        JsonObject ss = set.has("strategy_settings") && set.get("strategy_settings").isJsonObject() ? set.getAsJsonObject("strategy_settings") : null;
        JsonObject cs = ss != null && ss.has("custom_settings") && ss.get("custom_settings").isJsonObject() ? ss.getAsJsonObject("custom_settings") : null;
        if (cs != null && cs.has("trade_set") && cs.get("trade_set").isJsonObject()) part = cs.getAsJsonObject("trade_set");
        String k = key(exchange, asset, strategy, symbol);
        long now = System.currentTimeMillis();
        JsonObject st = u.strategies.get(k);
        if (st == null) {
            st = new JsonObject();
            st.addProperty("id", s.nextId());
            st.addProperty("exchange", exchange);
            st.addProperty("asset", asset);
            st.addProperty("strategy", strategy);
            st.addProperty("symbol", symbol);
            st.addProperty("createdAt", now);
            st.add("trade_set", new JsonObject());
            st.add("events", new com.google.gson.JsonArray());
            u.strategies.put(k, st);
        }
        st.addProperty("updatedAt", now);
        JsonObject tradeSet = st.getAsJsonObject("trade_set");
        for (Map.Entry<String, JsonElement> e : part.entrySet()) tradeSet.add(e.getKey(), e.getValue());
        // the grid and hedged sets are read back with these nested values as strings holding the JSON
        for (String n : new String[]{"invest", "long_grid_set", "short_grid_set"}) {
            if (part.has(n) && (part.get(n).isJsonObject() || part.get(n).isJsonArray())) tradeSet.addProperty(n, part.get(n).toString());
        }
        if ("grid2".equals(strategy)) tradeSet.addProperty("grid", gridLevels(tradeSet));
        JsonObject reason = new JsonObject();
        reason.addProperty("set", set.toString());
        reason.addProperty("action", "TRADE SET");
        JsonObject ev = new JsonObject();
        ev.addProperty("reason", reason.toString());
        ev.addProperty("timestamp", now);
        st.getAsJsonArray("events").add(ev);
        return OK;
    }

    /**
     * A grid2 set's level prices, as the real server returns them in "grid": grid_num + 1 prices
     * from low_price to high_price, equal steps for type "0" and equal ratios for type "1", as a
     * JSON list of strings ("[]" when the range can't be read).
     */
    private static String gridLevels(JsonObject set) {
        com.google.gson.JsonArray prices = new com.google.gson.JsonArray();
        try {
            BigDecimal low = new BigDecimal(RestApi.str(set, "low_price", "")), high = new BigDecimal(RestApi.str(set, "high_price", ""));
            int n = Integer.parseInt(RestApi.str(set, "grid_num", ""));
            for (int i = 0; n > 0 && i <= n; i++) {
                BigDecimal p = "1".equals(RestApi.str(set, "type", "0"))
                        ? low.multiply(BigDecimal.valueOf(Math.pow(high.doubleValue() / low.doubleValue(), (double) i / n)), new MathContext(10))
                        : low.add(high.subtract(low).multiply(BigDecimal.valueOf(i)).divide(BigDecimal.valueOf(n), 10, RoundingMode.HALF_UP));
                prices.add((i == n ? high : p).stripTrailingZeros().toPlainString());
            }
        } catch (RuntimeException e) {
            prices = new com.google.gson.JsonArray();
        }
        return prices.toString();
    }

    /**
     * The robot's settings as strings; no position is ever opened here, so cycle_num is the number
     * of its finished cycles, as strategy_finish_result lists them.
     */
    private Talvivel.GetPositionResponse getPosition(StandInServer.User u, Talvivel.Request r) {
        Talvivel.GetPositionResponse.Builder b = Talvivel.GetPositionResponse.newBuilder();
        JsonObject st = u.strategies.get(key(r.getExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()));
        if (st != null) {
            for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("trade_set").entrySet()) {
                b.putData(e.getKey(), RestApi.str(st.getAsJsonObject("trade_set"), e.getKey(), ""));
            }
        }
        b.putData("qty", "0");
        b.putData("avgPrice", "0");
        b.putData("cycle_num", String.valueOf(RestApi.finishedCycles(u, r.getExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()).size()));
        return b.build();
    }

    private Talvivel.GetOrdersResponse getStrategyOrders(StandInServer.User u, Talvivel.OrderListRequest r) {
        return Talvivel.GetOrdersResponse.getDefaultInstance();
    }

    private Talvivel.GetEventsResponse getStrategyEvents(StandInServer.User u, Talvivel.ListRequest r) {
        Talvivel.GetEventsResponse.Builder b = Talvivel.GetEventsResponse.newBuilder();
        JsonObject st = u.strategies.get(key(r.getExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()));
        if (st == null) return b.build();
        List<JsonElement> events = new ArrayList<>();
        st.getAsJsonArray("events").forEach(events::add);
        long end = Math.min(events.size(), r.getOffset() + (r.getLimit() > 0 ? r.getLimit() : events.size()));
        for (long i = r.getOffset(); i < end; i++) {
            JsonObject e = events.get(events.size() - 1 - (int) i).getAsJsonObject(); // newest first
            b.addData(Talvivel.EventDetail.newBuilder()
                    .setExchange(r.getExchange()).setAsset(r.getAsset()).setSymbol(r.getSymbol())
                    .setReason(e.get("reason").getAsString())
                    .setDirection("TRADE SET")
                    .setTimestamp(e.get("timestamp").getAsLong()));
        }
        return b.build();
    }

    private Talvivel.GetSymbolRobotsResponse getSymbolRobots(StandInServer.User u, Talvivel.Request r) {
        Talvivel.GetSymbolRobotsResponse.Builder b = Talvivel.GetSymbolRobotsResponse.newBuilder();
        for (JsonObject st : u.strategies.values()) {
            if (st.get("exchange").getAsString().equals(r.getExchange()) && st.get("asset").getAsString().equals(r.getAsset())
                    && st.get("symbol").getAsString().equals(r.getSymbol())) {
                BigDecimal[] rates = RestApi.profitRates(u, st);
                b.addData(Talvivel.SymbolRobotDetail.newBuilder()
                        .setStrategy(st.get("strategy").getAsString())
                        .setCost("0")
                        .setExt(st.get("trade_set").toString())
                        .setSevenDayProfitRate(rates[1].toPlainString())
                        .setTotalProfitRate(rates[0].toPlainString()));
            }
        }
        return b.build();
    }

    // ---------------------------------------------------------------- copy trading

    /** Stores the user's sync set on the exchange: as "fan" of a star, or as "star". */
    private Talvivel.Response setSync(StandInServer.User u, Talvivel.SetRequest r) {
        JsonObject set = parse(r.getSet());
        String status = RestApi.str(set, "status", "open");
        if (!"close".equals(status)) {
            Talvivel.Response refused = gate(u, r.getExchange());
            if (refused != null) return refused;
        }
        String star = RestApi.str(set, "star", "");
        if (star.equals(u.id)) return response(400, "sync.self");
        JsonObject old = u.syncSets.get(r.getExchange());
        JsonObject m = old == null ? new JsonObject() : old;
        for (Map.Entry<String, JsonElement> e : set.entrySet()) m.add(e.getKey(), e.getValue());
        m.addProperty("exchange", r.getExchange());
        m.addProperty("status", status);
        m.addProperty("role", RestApi.str(set, "role", star.isEmpty() ? "star" : "fan"));
        String now = String.valueOf(System.currentTimeMillis());
        if (old == null) m.addProperty("join_at", now);
        m.addProperty("update_at", now);
        u.syncSets.put(r.getExchange(), m);
        return OK;
    }

    private Talvivel.SyncSetMessage syncMessage(StandInServer.User u, JsonObject m) {
        String star = RestApi.str(m, "star", "");
        StandInServer.User su = s.usersById.get(star);
        return Talvivel.SyncSetMessage.newBuilder()
                .setUserId(u.id)
                .setUserNickname(u.nickname)
                .setStar(star)
                .setStarNickname(su == null ? "" : su.nickname)
                .setExchange(RestApi.str(m, "exchange", ""))
                .setStatus(RestApi.str(m, "status", ""))
                .setRole(RestApi.str(m, "role", ""))
                .setRate(RestApi.str(m, "rate", ""))
                .setNum(RestApi.str(m, "num", ""))
                .setBlacklist(RestApi.str(m, "blacklist", ""))
                .setQuoteOption(RestApi.str(m, "quote_option", ""))
                .setSyncOpenDouble(RestApi.str(m, "sync_open_double", ""))
                .setJoinAt(RestApi.str(m, "join_at", ""))
                .setUpdateAt(RestApi.str(m, "update_at", ""))
                .build();
    }

    private Talvivel.GetSyncSetResponse getSyncSet(StandInServer.User u, Talvivel.Request r) {
        StandInServer.User who = r.getUserId().isEmpty() ? u : s.usersById.getOrDefault(r.getUserId(), u);
        Talvivel.GetSyncSetResponse.Builder b = Talvivel.GetSyncSetResponse.newBuilder();
        for (JsonObject m : who.syncSets.values()) {
            if (r.getExchange().isEmpty() || r.getExchange().equals(RestApi.str(m, "exchange", ""))) {
                b.addData(syncMessage(who, m));
            }
        }
        return b.build();
    }

    private List<Talvivel.SyncSetMessage> fans(String starId, String exchange) {
        List<Talvivel.SyncSetMessage> l = new ArrayList<>();
        for (StandInServer.User f : s.usersById.values()) {
            for (JsonObject m : f.syncSets.values()) {
                if (starId.equals(RestApi.str(m, "star", "")) && "fan".equals(RestApi.str(m, "role", ""))
                        && (exchange.isEmpty() || exchange.equals(RestApi.str(m, "exchange", "")))) {
                    l.add(syncMessage(f, m));
                }
            }
        }
        return l;
    }

    private Talvivel.GetSyncFansResponse getSyncFans(StandInServer.User u, Talvivel.ListRequest r) {
        List<Talvivel.SyncSetMessage> all = fans(r.getUserId().isEmpty() ? u.id : r.getUserId(), r.getExchange());
        long end = Math.min(all.size(), r.getOffset() + (r.getLimit() > 0 ? r.getLimit() : all.size()));
        Talvivel.GetSyncFansResponse.Builder b = Talvivel.GetSyncFansResponse.newBuilder();
        for (long i = r.getOffset(); i < end; i++) b.addData(all.get((int) i));
        return b.build();
    }

    private Talvivel.GetSyncFanCountResponse getSyncFanCount(StandInServer.User u, Talvivel.Request r) {
        return Talvivel.GetSyncFanCountResponse.newBuilder().setData(Talvivel.SyncFanCountMessage.getDefaultInstance()).build();
    }

    // ---------------------------------------------------------------- moving a robot to another exchange

    private Talvivel.StrategyDataMigrateLimitResp getMigrateStrategyDataLimit(StandInServer.User u, Talvivel.StrategyDataMigrate r) {
        boolean targetHas = u.strategies.containsKey(key(r.getToExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()));
        return Talvivel.StrategyDataMigrateLimitResp.newBuilder()
                .setIsHaveMigrating(false)
                .setToExchangeHavePosition(targetHas)
                .setIsNotNeedAuthCheck(false)
                .build();
    }

    private Talvivel.Response migrateStrategyData(StandInServer.User u, Talvivel.StrategyDataMigrate r) {
        if (!emailCodeOk(u, r.getEmailCode())) return response(400, "code.error");
        Talvivel.Response refused = gate(u, r.getToExchange());
        if (refused != null) return refused;
        JsonObject st = u.strategies.remove(key(r.getExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()));
        if (st == null) return response(400, "strategy.not_found");
        st.addProperty("exchange", r.getToExchange());
        u.strategies.put(key(r.getToExchange(), r.getAsset(), r.getStrategy(), r.getSymbol()), st);
        return OK;
    }
}
