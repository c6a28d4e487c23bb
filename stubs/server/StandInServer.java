/*
 * Stand-in for the app's backend, which can't be had here: the REST API of api.ApiService
 * (https://api.service.example: /sso, /fapi/v1, /papi/v1, /oapi/v1), the announcement service the
 * app reaches through api.AnnounceService, and the gRPC service talvivel.Backtester. The maker's
 * server, which commands trading robots on the exchanges, is not rebuilt: this one keeps per-user
 * state in memory and answers in the shapes of the app's model classes.
 *
 * It runs inside the JVM that uses it (a test, the start class) on 127.0.0.1. start() is idempotent
 * and returns the REST base URL; it also sets the system properties the app's network layer reads
 * (API_BASE_PROPERTY, GRPC_TARGET_PROPERTY), unless they are already set.
 *
 * Membership stays in force: a new user is no member (level 0, no expiry) with a zero balance, so
 * the activation the app offers is refused for want of funds. Only a test's own call on this
 * object (grantBalance, makeMember) changes that.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

public final class StandInServer {

    /** REST base the app's Retrofit clients use in place of https://api.service.example. */
    public static final String API_BASE_PROPERTY = "royalq.server";
    /** host:port the app's gRPC channel uses (plaintext) in place of grpc.service.example:10051. */
    public static final String GRPC_TARGET_PROPERTY = "royalq.grpc";
    /** Optional fixed ports; a free port is chosen when unset. */
    public static final String FEEDS_PROPERTY = "royalq.feeds";
    public static final String HTTP_PORT_PROPERTY = "royalq.standin.port";
    public static final String GRPC_PORT_PROPERTY = "royalq.standin.grpcPort";

    /** The activation fee in USDT (the app falls back to the same 120). */
    public static final BigDecimal ACTIVATION_FEE = new BigDecimal("120");

    private static StandInServer instance;

    final Map<String, User> usersById = new ConcurrentHashMap<>();
    final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    final Map<String, Integer> captchas = new ConcurrentHashMap<>();
    final Map<String, String> emailCodes = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** Logins waiting for their second step (login_code -> user). */
    final Map<String, User> loginCodes = new ConcurrentHashMap<>();
    /** Web logins (txId) issued for a QR code and not yet approved by a scan. */
    final Set<String> webLogins = ConcurrentHashMap.newKeySet();
    final List<JsonObject> groups = new ArrayList<>();
    final List<JsonObject> chatGroups = new ArrayList<>();
    final List<JsonObject> articles = new ArrayList<>();
    final List<JsonObject> comments = new ArrayList<>();
    /** The ads by type (GET /sso/ads?type=): fields of ui.home.model.Banner; the picture is served at /sso/images/<image>. */
    final Map<String, JsonArray> ads = Map.of("homeBanner", ad("home-banner.png", "https://news.company.example/#/articles/7501"),
            "groupBanner", ad("group-banner.png", "https://news.company.example/#/articles/7502"));
    final AtomicLong ids = new AtomicLong(1000);
    final SecureRandom random = new SecureRandom();

    private HttpServer http;
    private io.grpc.Server grpc;
    private String baseUrl;
    private String grpcTarget;
    private okhttp3.mockwebserver.MockWebServer feeds;
    private String feedsUrl;

    /** The account the server holds for the system: its invite code is the one offered to a user who has none. */
    final User system;

    private StandInServer() {
        system = newUser("royalq@service.example", newToken(), null, 0);
    }

    private static JsonArray ad(String image, String link) {
        JsonObject o = new JsonObject();
        o.add("countries", new JsonArray());
        o.addProperty("image", image);
        o.addProperty("link", link);
        o.addProperty("mark", "");
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    /** Starts the server once per JVM (class loader) and returns its REST base URL. */
    public static synchronized String start() {
        if (instance == null) {
            StandInServer s = new StandInServer();
            try {
                s.open();
            } catch (IOException e) {
                throw new IllegalStateException("stand-in server did not start", e);
            }
            instance = s;
        }
        // Each Robolectric sandbox has its own copy of this class (and its own server): the settings
        // name the server of the sandbox that asks last, so its app reaches the server its test reads.
        System.setProperty(API_BASE_PROPERTY, instance.baseUrl);
        System.setProperty(GRPC_TARGET_PROPERTY, instance.grpcTarget);
        System.setProperty(FEEDS_PROPERTY, instance.feedsUrl);
        return instance.baseUrl;
    }

    /** The running server (started on first use). */
    public static synchronized StandInServer get() {
        start();
        return instance;
    }

    private void open() throws IOException {
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(loopback, Integer.getInteger(HTTP_PORT_PROPERTY, 0)), 0);
        http.createContext("/", new RestApi(this));
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();

        grpc = BacktesterStandIn.startServer(this, Integer.getInteger(GRPC_PORT_PROPERTY, 0));
        grpcTarget = "127.0.0.1:" + grpc.getPort();

        // the exchanges' public feeds and symbol proxies (stubs/feeds), on a server of their own
        feeds = new okhttp3.mockwebserver.MockWebServer();
        feeds.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
            @Override
            public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) {
                okhttp3.mockwebserver.MockResponse response = stubs.feeds.ExchangeFeeds.INSTANCE.dispatch(request);
                return response != null ? response : new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
            }
        });
        feeds.start(loopback, 0);
        feedsUrl = "http://127.0.0.1:" + feeds.getPort();

    }

    public String baseUrl() {
        return baseUrl;
    }

    public String grpcTarget() {
        return grpcTarget;
    }

    public static void main(String[] args) throws InterruptedException {
        String base = start();
        System.out.println("stand-in server: REST " + base + "  gRPC " + get().grpcTarget());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- calls for tests

    /** The last e-mail code issued to this address (sign-up, security checks), or null. */
    public String lastEmailCode(String email) {
        return emailCodes.get(email);
    }

    /** The code the user's authenticator shows now (set when Google authentication is bound), or null. */
    public String googleCode(String user) {
        return require(user).googleCode;
    }

    /** Approves the user's application for a strategy's permission (a futures hedged grid), as the maker's staff did. */
    public synchronized void approveStrategyPermission(String user, String exchange, String asset, String strategy) {
        require(user).strategyPermissionApproved.add(exchange + "|" + asset + "|" + strategy);
    }

    /** Books a closed order's profit on a robot of the user, daysAgo days back: a row of the bill's orders and of the per-exchange analysis. */
    public synchronized void addProfitOrder(String user, String exchange, String asset, String symbol, BigDecimal profit, int daysAgo) {
        addProfitOrder(user, exchange, asset, symbol, profit, BigDecimal.ZERO, daysAgo);
    }

    /** As above, the order's profit rate (profit over the robot's funds) booked too. */
    public synchronized void addProfitOrder(String user, String exchange, String asset, String symbol, BigDecimal profit, BigDecimal profitRate, int daysAgo) {
        User u = require(user);
        JsonObject o = new JsonObject();
        long at = System.currentTimeMillis() - daysAgo * 86_400_000L;
        o.addProperty("id", String.valueOf(nextId()));
        o.addProperty("orderId", String.valueOf(nextId()));
        o.addProperty("userId", u.id);
        o.addProperty("exchange", exchange);
        o.addProperty("asset", asset);
        o.addProperty("symbol", symbol);
        o.addProperty("strategy", "martin");
        o.addProperty("profit", profit.toPlainString());
        o.addProperty("profitRate", profitRate.toPlainString());
        o.addProperty("createdAt", at);
        o.addProperty("orderUpdateAt", at);
        u.profitOrders.add(0, o);
    }

    /** Books an instructor's reward for a student's membership, daysAgo days back: a row of the reward list (InstructorReward.ListBean), newest first. */
    public synchronized void addInstructorReward(String user, String student, BigDecimal amount, int daysAgo) {
        User u = require(user);
        User from = require(student);
        long at = System.currentTimeMillis() - daysAgo * 86_400_000L;
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("amount", amount.toPlainString());
        o.addProperty("nickname", from.nickname);
        o.addProperty("userId", from.id);
        o.addProperty("type", "instructor");
        o.addProperty("time", String.valueOf(at));
        o.addProperty("updatedAt", at);
        u.instructorRewards.add(o);
        u.instructorRewards.sort((a, b) -> Long.compare(b.get("updatedAt").getAsLong(), a.get("updatedAt").getAsLong()));
    }

    /** Sends the user a notification of this type (the app's tabs ask by type), unread. */
    public synchronized void addNotification(String user, String type, String content) {
        User u = require(user);
        JsonObject n = new JsonObject();
        n.addProperty("userId", u.id);
        n.addProperty("content", content);
        n.addProperty("created", System.currentTimeMillis());
        n.addProperty("isRead", false);
        n.addProperty("lang", "en");
        n.addProperty("type", type);
        u.notifications.add(0, n);
    }

    /** Records that the user's price line (cType diffVal or diffPercent, with this diff) on this symbol was hit at this price: an entry of the price-notice history, whose price is the one the line was set against. */
    public synchronized void addPriceNotice(String user, String exchange, String symbol, String cType, double price, double diff) {
        User u = require(user);
        JsonObject line = null;
        for (JsonObject o : u.priceSubscribes) {
            JsonObject c = o.getAsJsonObject("config");
            if (o.get("type").getAsString().equals("priceLine") && o.get("exchange").getAsString().equals(exchange) && o.get("symbol").getAsString().equals(symbol)
                    && c.get("type").getAsString().equals(cType) && c.get("priceDiff").getAsDouble() == diff) line = c;
        }
        if (line == null) throw new IllegalArgumentException("no such price line: " + symbol + " " + cType + " " + diff);
        long now = System.currentTimeMillis();
        JsonObject m = new JsonObject();
        m.addProperty("created", now);
        m.addProperty("exchange", exchange);
        m.addProperty("scene", "");
        m.addProperty("symbol", symbol);
        m.addProperty("triVal", price);
        m.addProperty("triRate", diff);
        m.add("price", line.get("price"));
        m.addProperty("diff", diff);
        m.addProperty("type", "priceLine");
        m.addProperty("cType", cType);
        JsonObject n = new JsonObject();
        n.addProperty("created", now);
        n.addProperty("exchange", exchange);
        n.addProperty("id", nextId());
        n.add("msg", m);
        n.addProperty("symbol", symbol);
        n.addProperty("type", "priceLine");
        n.addProperty("userId", u.id);
        u.priceNotices.add(0, n);
    }

    /** Issues a web login's id (txId), as the web page asks the server for one to show in its QR code; a scan can approve it once. */
    public synchronized String issueWebLogin() {
        String txId = newToken();
        webLogins.add(txId);
        return txId;
    }

    /** The web-login ids (txId) this user approved by scanning, in order. */
    public synchronized List<String> scanLogins(String user) {
        return new ArrayList<>(require(user).scanLogins);
    }

    /** The FCM tokens registered for this user through /fapi/v1/fcm/set_token, in order. */
    public synchronized List<String> fcmTokens(String user) {
        return new ArrayList<>(require(user).fcmTokens);
    }

    /** The last SMS code issued to this number, or null. */
    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** The slider position (dp) that passes the captcha with this key, or null if unknown or used. */
    public Integer captchaAnswer(String key) {
        return captchas.get(key);
    }

    /** Lists a public chat group (GET /fapi/v1/chat/group) for users of this language and at least this level; chatId names its IM team. */
    public synchronized void addChatGroup(String chatId, String name, String lang, int level) {
        JsonObject g = new JsonObject();
        g.addProperty("id", nextId());
        g.addProperty("chat_id", chatId);
        g.addProperty("name", name);
        g.addProperty("lang", lang);
        g.addProperty("level", level);
        g.addProperty("createdAt", System.currentTimeMillis());
        chatGroups.add(g);
    }

    /** Adds USDT to the user's account (login id: e-mail, user name or id). */
    public synchronized void grantBalance(String user, BigDecimal amount) {
        User u = require(user);
        u.balance = u.balance.add(amount);
    }

    /** Binds the user's Telegram chat, as the app's Telegram bot does outside the app. */
    public synchronized void bindTelegram(String user, String chatId) {
        require(user).telChatId = chatId;
    }

    /** Makes the user a member (level 1) for this many days from now. */
    public synchronized void makeMember(String user, int days) {
        User u = require(user);
        u.level = 1;
        u.expireAt = System.currentTimeMillis() + days * 86_400_000L;
    }

    /** Makes the user a member of this team level (1 the entry level; the instructor programme asks for 2) for this many days from now. */
    public synchronized void makeMember(String user, int days, int level) {
        makeMember(user, days);
        require(user).level = level;
    }

    /** Books a finished income transfer of this type (invite, team_invite, team, ...) to the user, daysAgo days back, as the backend does for team income. */
    public synchronized void creditIncome(String user, String type, BigDecimal amount, int daysAgo) {
        User u = require(user);
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId());
        t.addProperty("userId", u.id);
        t.addProperty("asset", "USDT");
        t.addProperty("amount", amount.toPlainString());
        t.addProperty("type", type);
        t.addProperty("status", "finish");
        long at = System.currentTimeMillis() - daysAgo * 86_400_000L;
        t.addProperty("createdAt", at);
        t.addProperty("updatedAt", at);
        u.transfers.add(0, t);
    }

    public BigDecimal balanceOf(String user) {
        return require(user).balance;
    }

    public boolean isMember(String user) {
        return require(user).isMember();
    }

    /** Creates an account as sign-up does (no member, zero balance, security questions not set). */
    public synchronized void createUser(String email, String password) {
        if (findUser(email) != null) throw new IllegalArgumentException("user exists: " + email);
        newUser(email, password, null, 0);
    }

    private User require(String loginId) {
        User u = findUser(loginId);
        if (u == null) throw new IllegalArgumentException("no such user: " + loginId);
        return u;
    }

    // ---------------------------------------------------------------- state

    User findUser(String loginId) {
        if (loginId == null) return null;
        for (User u : usersById.values()) {
            if (loginId.equalsIgnoreCase(u.email) || loginId.equals(u.username) || loginId.equals(u.id)
                    || loginId.equals(u.mobile)) {
                return u;
            }
        }
        return null;
    }

    User newUser(String email, String password, String inviter, int country) {
        User u = new User();
        u.id = String.valueOf(nextId());
        u.email = email;
        u.username = email;
        u.nickname = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        u.password = password;
        u.inviter = inviter;
        u.inviteCode = "RQ" + u.id;
        u.country = country;
        u.loginSecret = newToken();
        u.imToken = newToken();
        u.props.addProperty("country", country);
        usersById.put(u.id, u);
        usersByToken.put(u.loginSecret, u);
        return u;
    }

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    String newToken() {
        byte[] b = new byte[18];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1_000_000));
    }

    long nextId() {
        return ids.incrementAndGet();
    }

    /** One account of the app, with all it has sent. */
    static final class User {
        String id;
        String email;
        String username;
        String password;
        String nickname;
        String mobile;
        String fundPassword;
        String inviteCode;
        String inviter;
        String telChatId;
        String loginSecret;
        String imToken;
        String googleCode;
        boolean verifyQuestion;
        boolean googleBind;
        boolean autoRenew;
        int country;
        long createdAt = System.currentTimeMillis();
        JsonObject props = new JsonObject();
        JsonObject answers = new JsonObject();
        JsonObject priceConf = new JsonObject();
        String warnLimit = "";
        // membership and money
        int level;
        long expireAt;
        BigDecimal balance = BigDecimal.ZERO;
        // lists the app sends and reads back
        final List<JsonObject> addressBook = new ArrayList<>();
        final List<JsonObject> certifications = new ArrayList<>();
        final List<JsonObject> transfers = new ArrayList<>();
        final List<JsonObject> priceSubscribes = new ArrayList<>();
        final List<JsonObject> martinSets = new ArrayList<>();
        final List<JsonObject> securityLogs = new ArrayList<>();
        final List<JsonObject> trustDevices = new ArrayList<>();
        final List<JsonObject> instructorComments = new ArrayList<>();
        final List<JsonObject> profitOrders = new ArrayList<>();
        final List<JsonObject> instructorRewards = new ArrayList<>();
        final List<JsonObject> notifications = new ArrayList<>();
        final List<JsonObject> priceNotices = new ArrayList<>();
        // instructor programme: the profile once this user is an instructor, the instructor it studies under
        JsonObject instructorProfile;
        String instructorOf = "";
        long studentTime;
        int canJoinCount = 3;
        final Set<String> collection = new LinkedHashSet<>();
        final Set<String> fcmTokens = new LinkedHashSet<>();
        final List<String> scanLogins = new ArrayList<>();
        final Set<String> likedArticles = new LinkedHashSet<>();
        // gRPC side
        final Map<String, JsonObject> apiKeys = new LinkedHashMap<>();
        final Map<String, JsonObject> strategies = new LinkedHashMap<>();
        final Map<String, JsonObject> syncSets = new LinkedHashMap<>();
        final Set<String> strategyPermissionApplied = new LinkedHashSet<>();
        final Set<String> strategyPermissionApproved = new LinkedHashSet<>();

        boolean isMember() {
            return level > 0 && expireAt > System.currentTimeMillis();
        }

        JsonArray accounts() {
            JsonArray a = new JsonArray();
            a.add(account(1, "USDT", balance.toPlainString()));
            a.add(account(2, "RP", "0"));
            return a;
        }

        private JsonObject account(long n, String asset, String amount) {
            JsonObject o = new JsonObject();
            o.addProperty("id", n);
            o.addProperty("asset", asset);
            o.addProperty("balance", amount);
            o.addProperty("createdAt", String.valueOf(createdAt));
            o.addProperty("updatedAt", String.valueOf(System.currentTimeMillis()));
            o.addProperty("userId", id);
            o.addProperty("exchange", "");
            return o;
        }
    }
}
