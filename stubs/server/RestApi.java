/*
 * Stand-in for the app backend's REST API (api.ApiService: /sso, /fapi/v1, /papi/v1, /oapi/v1) and
 * for the announcement service (api.AnnounceService), served by StandInServer. Every answer is the
 * envelope {code, data, msg} (paged data: {list, total}); code 600 = unknown or expired token.
 * Data takes the shape of the app's model class for that endpoint; what the app sends is kept per
 * user and read back as sent.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

final class RestApi implements HttpHandler {

    static final String[] EXCHANGES = {"binance", "okx", "bybit", "huobi", "kraken", "kucoin", "coinbasepro", "mexc", "obnetec"};
    static final String[] BASES = {"BTC", "ETH", "BNB", "SOL", "XRP", "DOGE"};

    private final StandInServer s;
    private final Gson gson = new Gson();

    RestApi(StandInServer server) {
        this.s = server;
    }

    /** One request, read once. */
    static final class Req {
        String method;
        String path;
        final Map<String, String> query = new HashMap<>();
        byte[] raw;
        JsonObject body = new JsonObject();
        List<String> auth = new ArrayList<>();
        String contentType;
        StandInServer.User user;
        String token;
        /** The sender's address and the app's headers naming its device (DeviceInfo). */
        String ip, device, deviceId;

        String q(String k) {
            return query.get(k);
        }

        String b(String k) {
            JsonElement e = body.get(k);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    /** An answer: JSON or bytes. */
    static final class Res {
        final byte[] bytes;
        final String type;

        Res(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Res res;
        try {
            Req r = read(ex);
            res = route(r);
        } catch (RuntimeException e) {
            e.printStackTrace();
            res = json(err(500, "server.error"));
        }
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(200, res.bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(res.bytes);
        }
    }

    private Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        r.path = ex.getRequestURI().getPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int i = pair.indexOf('=');
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
                r.query.put(k, v);
            }
        }
        r.raw = ex.getRequestBody().readAllBytes();
        r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
        r.ip = ex.getRemoteAddress().getAddress().getHostAddress();
        r.device = ex.getRequestHeaders().getFirst("device");
        r.deviceId = ex.getRequestHeaders().getFirst("device_id");
        if (r.raw.length > 0 && (r.contentType == null || !r.contentType.startsWith("multipart"))) {
            try {
                JsonElement e = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON: the raw bytes stay
            }
        }
        List<String> a = ex.getRequestHeaders().get("Authorization");
        if (a != null) r.auth.addAll(a);
        if (r.q("Authorization") != null) r.auth.add(r.q("Authorization"));
        for (String h : r.auth) {
            String t = h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
            StandInServer.User u = s.userByToken(t);
            if (u != null) {
                r.user = u;
                r.token = t;
                break;
            }
        }
        return r;
    }

    // ---------------------------------------------------------------- envelope

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.add("data", data);
        o.addProperty("msg", "success");
        return o;
    }

    static JsonObject ok(String data) {
        JsonObject o = ok((JsonElement) null);
        o.addProperty("data", data);
        return o;
    }

    /** Success of a call whose answer the app takes as a plain JsonObject: data is an empty string. */
    static JsonObject ok() {
        return ok("");
    }

    static JsonObject page(List<JsonObject> all, Req r) {
        int offset = intOf(r.q("offset"), 0);
        int limit = intOf(r.q("limit"), all.size());
        JsonArray list = new JsonArray();
        for (int i = offset; i < all.size() && i < offset + limit; i++) list.add(all.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("total", all.size());
        return ok(d);
    }

    static JsonObject page(JsonArray all) {
        JsonObject d = new JsonObject();
        d.add("list", all);
        d.addProperty("total", all.size());
        return ok(d);
    }

    /** An error: no data field, since the app reads data of an error as a string. */
    static JsonObject err(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static int intOf(String v, int dflt) {
        try {
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    Res json(JsonObject o) {
        return new Res(gson.toJson(o).getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    // ---------------------------------------------------------------- routing

    private Res route(Req r) {
        String p = r.path;
        String m = r.method;
        // an exchange invite's register link (invites()): a small page naming its exchange
        if (m.equals("GET") && p.startsWith("/standin/register/")) {
            for (JsonElement e : invites()) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("registerUrl").getAsString().endsWith(p))
                    return new Res(("<html><body><h1>Register on " + o.get("exchange").getAsString() + "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
            }
        }
        // files
        if (m.equals("GET") && (p.startsWith("/sso/image/") || p.startsWith("/sso/images/") || p.equals("/sso/users/image") || p.startsWith("/standin/"))) {
            return image(r);
        }
        // announcement service: its interface is written from its callers (list, titles, detail,
        // banners), so any path naming "announce" or "banner" outside the API prefixes is served here
        String lower = p.toLowerCase();
        if (!p.startsWith("/sso/") && !p.startsWith("/fapi/") && !p.startsWith("/papi/") && !p.startsWith("/oapi/")
                && (lower.contains("announce") || lower.contains("banner") || lower.contains("notice"))) {
            return json(announce(r, lower));
        }
        JsonObject open = open(r, m, p);
        if (open != null) return json(open);
        if (r.user == null) {
            // an unknown or expired token: the app goes back to login
            if (isKnown(m, p)) return json(err(600, "token.expired"));
            return json(notFound(r));
        }
        JsonObject res;
        synchronized (s) {
            res = withUser(r, r.user, m, p);
        }
        return json(res != null ? res : notFound(r));
    }

    private JsonObject notFound(Req r) {
        System.err.println("stand-in server: no answer for " + r.method + " " + r.path);
        return err(404, "not.found");
    }

    private boolean isKnown(String m, String p) {
        return p.startsWith("/sso/") || p.startsWith("/fapi/") || p.startsWith("/papi/") || p.startsWith("/oapi/");
    }

    // ---------------------------------------------------------------- without a token

    private JsonObject open(Req r, String m, String p) {
        switch (m + " " + p) {
            case "GET /sso/captcha":
                return captcha();
            case "POST /sso/users/login":
                synchronized (s) {
                    return login(r);
                }
            case "POST /sso/users/signup":
                synchronized (s) {
                    return signUp(r);
                }
            case "POST /sso/users/login/codeCheck":
                synchronized (s) {
                    return loginByCode(r);
                }
            case "POST /sso/users/email/exist": {
                StandInServer.User u = s.findUser(r.q("email"));
                JsonObject d = new JsonObject();
                d.addProperty("status", u != null ? "true" : "false");
                if (u != null) d.addProperty("id", u.id);
                return ok(d);
            }
            case "POST /sso/users/verify/code/send": {
                String account = first(r.b("account"), r.b("email"), r.user != null ? r.user.email : null);
                if (account == null || account.isEmpty()) return err(400, "email.empty");
                s.emailCodes.put(account, s.newCode());
                return ok();
            }
            case "POST /sso/users/mobile/code/send": {
                String account = first(r.b("account"), r.b("mobile"), r.user != null ? r.user.mobile : null);
                if (account == null || account.isEmpty()) return err(400, "mobile.empty");
                s.smsCodes.put(account, s.newCode());
                return ok();
            }
            case "POST /sso/users/telegram/code/send": {
                String account = first(r.b("account"), r.user != null ? r.user.telChatId : null);
                if (account == null || account.isEmpty()) return err(400, "telegram.unbound");
                s.smsCodes.put(account, s.newCode());
                return ok();
            }
            case "POST /sso/users/pwd/reset/to_email":
                synchronized (s) {
                    return resetPassword(r);
                }
            case "GET /sso/host":
                return ok(s.baseUrl());
            case "GET /sso/country":
                return page(countries());
            case "GET /sso/users/moblie/suppore/area":
                return ok(areas());
            case "GET /sso/versions/android": {
                JsonObject d = new JsonObject();
                d.addProperty("version", "1.0");
                d.addProperty("versionCode", 1);
                d.addProperty("url", "");
                d.addProperty("content", "");
                d.addProperty("force", false);
                return ok(d);
            }
            case "GET /sso/users/system_invite_code": {
                // the code of the account the server holds for the system
                JsonArray a = new JsonArray();
                a.add(s.system.inviteCode);
                return page(a);
            }
            case "GET /sso/currencys":
                return page(currencies());
            case "GET /sso/ads":
                return ok(s.ads.getOrDefault(r.q("type"), new JsonArray()));
            case "GET /sso/users/problem/all":
                return ok(problems());
            case "POST /sso/users/problem":
                synchronized (s) {
                    return submitProblem(r);
                }
            case "GET /fapi/v1/config": // the app reads data as the setting's value (a string)
                return ok("activate_cost".equals(r.q("name")) ? StandInServer.ACTIVATION_FEE.toPlainString()
                        : "appIndexExchangeInfo".equals(r.q("name")) ? gson.toJson(invites()) : "");
            case "GET /fapi/v1/exchange":
                return page(exchanges());
            case "GET /fapi/v1/assets":
                return page(assets());
            case "GET /fapi/v1/symbols/quotes":
                return page(quotes(r.q("exchange"), r.q("asset")));
            case "GET /oapi/v1/currency/rate": {
                JsonObject d = new JsonObject();
                for (JsonElement c : currencies()) d.add(c.getAsJsonObject().get("currency_symbol").getAsString(), c.getAsJsonObject().get("DefaultRate"));
                return ok(d);
            }
            case "GET /fapi/v1/user/proxyip": {
                JsonArray a = new JsonArray();
                JsonObject o = new JsonObject();
                o.addProperty("exchange", r.q("exchange"));
                o.addProperty("ip", "127.0.0.1");
                a.add(o);
                return ok(a);
            }
            default:
                return null;
        }
    }

    private static String first(String... v) {
        for (String x : v) if (x != null && !x.isEmpty()) return x;
        return null;
    }

    private JsonObject captcha() {
        String key = s.newToken();
        int x = 60 + s.random.nextInt(180);
        int y = 10 + s.random.nextInt(80);
        s.captchas.put(key, x);
        JsonObject o = new JsonObject();
        o.addProperty("key", key);
        o.addProperty("offsetY", String.valueOf(y));
        o.addProperty("wall", s.baseUrl() + "/standin/captcha/wall.png");
        o.addProperty("piece", s.baseUrl() + "/standin/captcha/piece.png");
        return o;
    }

    /** The captcha passes once: the slider within 6 dp of where the piece fits. */
    private boolean captchaPasses(Req r) {
        String key = r.b("captcha_key");
        if (key == null) return false;
        Integer target = s.captchas.remove(key);
        if (target == null) return false;
        try {
            return Math.abs(Integer.parseInt(r.b("captcha_x")) - target) <= 6;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private JsonObject login(Req r) {
        if (!captchaPasses(r)) return err(400, "captcha.error");
        StandInServer.User u = s.findUser(r.b("login_id"));
        if (u == null || !u.password.equals(r.b("password"))) return err(400, "user.login.password_error");
        if (u.googleBind) {
            // Google authentication bound: a second step (codeCheck) with the authenticator's code gives the token
            String code = s.newToken();
            s.loginCodes.put(code, u);
            JsonObject pending = userJson(u, null);
            pending.addProperty("login_code", code);
            return ok(pending);
        }
        return signIn(r, u);
    }

    private JsonObject loginByCode(Req r) {
        StandInServer.User u = s.loginCodes.get(String.valueOf(r.b("login_code")));
        if (u == null) return err(400, "login_code.invalid");
        if (u.googleBind && !String.valueOf(u.googleCode).equals(r.b("google_code"))) return err(400, "google_code.error");
        s.loginCodes.remove(r.b("login_code"));
        return signIn(r, u);
    }

    /** A sign-in: a new session, its entry in the security log and its device among the trusted ones (one entry per device and IP, created at the first sign-in, updated at the last). */
    private JsonObject signIn(Req r, StandInServer.User u) {
        String token = s.newToken();
        s.usersByToken.put(token, u);
        log(r, u, "login");
        if (r.deviceId != null && !r.deviceId.isEmpty()) {
            long now = System.currentTimeMillis();
            JsonObject d = u.trustDevices.stream().filter(t -> matches(t, "deviceId", r.deviceId) && matches(t, "ip", r.ip)).findFirst().orElse(new JsonObject());
            u.trustDevices.remove(d);
            u.trustDevices.add(0, d); // the last used first
            if (!d.has("created")) d.addProperty("created", now);
            d.addProperty("device", r.device != null ? r.device : "");
            d.addProperty("deviceId", r.deviceId);
            d.addProperty("ip", r.ip);
            d.addProperty("geoIp", ""); // no location is known for an address here
            d.addProperty("updated", now);
        }
        return ok(userJson(u, token));
    }

    private JsonObject signUp(Req r) {
        if (!captchaPasses(r)) return err(400, "captcha.error");
        String email = r.b("email");
        String password = r.b("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return err(400, "api.context.invalid_body_param.app_error");
        }
        String code = s.emailCodes.get(email);
        if (code == null || !code.equals(r.b("verification_code"))) return err(400, "code.error");
        if (s.findUser(email) != null) return err(400, "user.email.exist");
        // the inviter's code must be one an account holds (the system's among them)
        if (s.usersById.values().stream().noneMatch(x -> x.inviteCode.equals(r.b("invite_code")))) return err(400, "invite_code.invalid");
        StandInServer.User u = s.newUser(email, password, r.b("invite_code"), intOf(r.b("country"), 0));
        s.emailCodes.remove(email);
        return signIn(r, u); // its session, log entry and device, as a sign-in records them
    }

    private JsonObject resetPassword(Req r) {
        StandInServer.User u = s.findUser(first(r.b("email"), r.b("account"), r.b("login_id")));
        if (u == null) return err(400, "user.not_found");
        if (!codesPass(r, u)) return err(400, "code.error");
        String pwd = first(r.b("password"), r.b("new_password"), r.b("newPassword"));
        if (pwd != null) u.password = pwd;
        log(r, u, "changePwd");
        return ok();
    }

    private JsonObject submitProblem(Req r) {
        StandInServer.User u = r.user;
        if (u == null) return err(600, "token.expired");
        if (!codesPass(r, u)) return err(400, "code.error");
        for (Map.Entry<String, JsonElement> e : r.body.entrySet()) u.answers.add(e.getKey(), e.getValue());
        u.verifyQuestion = true;
        log(r, u, "setVerifyAnswer");
        return ok();
    }

    /**
     * Codes the request carries must be ones issued to this user (e-mail, mobile, telegram) or to
     * the address the request names.
     */
    boolean codesPass(Req r, StandInServer.User u) {
        String[] emailKeys = {"email_code", "emailCode", "verification_code"};
        String[] smsKeys = {"mobile_code", "mobileCode", "sms_code", "smsCode", "telBotCode"};
        if (r.body.get("answer") instanceof JsonObject) { // answers to the user's security questions
            JsonElement mine = u.answers.get("contents");
            for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject("answer").entrySet()) {
                if (!(mine instanceof JsonObject) || !e.getValue().equals(mine.getAsJsonObject().get(e.getKey()))) return false;
            }
        }
        for (String k : emailKeys) {
            String v = r.b(k);
            if (v != null && !v.equals(s.emailCodes.get(u.email)) && !v.equals(s.emailCodes.get(String.valueOf(r.b("email"))))) {
                return false;
            }
        }
        for (String k : smsKeys) {
            String v = r.b(k);
            if (v != null && !v.equals(s.smsCodes.get(String.valueOf(u.mobile)))
                    && !v.equals(s.smsCodes.get(String.valueOf(r.b("mobile"))))
                    && !v.equals(s.smsCodes.get(String.valueOf(u.telChatId)))) {
                return false;
            }
        }
        return true;
    }

    /** UserBean as the app reads it. */
    JsonObject userJson(StandInServer.User u, String token) {
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("email_name", u.email);
        o.addProperty("email_verified", 1);
        o.addProperty("inviter", u.inviter == null ? "" : u.inviter);
        o.addProperty("inviter_is_def", u.inviter == null);
        o.addProperty("mobile", u.mobile);
        o.addProperty("nickname", u.nickname);
        if (token != null) o.addProperty("token", token);
        o.addProperty("update_at", System.currentTimeMillis());
        o.addProperty("username", u.username);
        o.addProperty("im_token", u.imToken);
        o.addProperty("im_username", "rq" + u.id);
        o.addProperty("fund_pwd_set", u.fundPassword != null);
        o.addProperty("is_verify_question", u.verifyQuestion);
        o.addProperty("code", u.inviteCode);
        o.addProperty("google_bind", u.googleBind);
        o.addProperty("login_code", "");
        o.addProperty("isGoogleCode", u.googleBind);
        o.addProperty("isEmailCode", false);
        o.addProperty("invite_code_forbidden", 0);
        o.addProperty("missReward", "");
        o.addProperty("loginSecret", u.loginSecret);
        o.addProperty("tel_chat_id", u.telChatId);
        o.add("props", u.props.deepCopy());
        o.addProperty("certification_verified", u.certifications.stream().anyMatch(c -> "pass".equals(c.get("status").getAsString())) ? 1 : 0);
        o.addProperty("userLevel", u.isMember() ? u.level : 0);
        o.addProperty("expireAt", u.expireAt);
        o.addProperty("autoRenew", u.autoRenew);
        o.addProperty("inviterCode", u.inviter);
        o.addProperty("canJoinCount", u.canJoinCount);
        o.addProperty("inviteCodeShare", u.inviteCode);
        return o;
    }

    private void log(Req r, StandInServer.User u, String type) {
        JsonObject l = new JsonObject();
        l.addProperty("id", s.nextId());
        l.addProperty("createAt", System.currentTimeMillis());
        l.addProperty("is_read", false);
        l.addProperty("type", type);
        l.add("props", new JsonObject());
        if (r.device != null) l.getAsJsonObject("props").addProperty("device", r.device);
        l.addProperty("ip", r.ip);
        u.securityLogs.add(0, l);
    }

    // ---------------------------------------------------------------- with a token

    private JsonObject withUser(Req r, StandInServer.User u, String m, String p) {
        if (p.startsWith("/sso/user/") && m.equals("GET")) {
            String id = p.substring("/sso/user/".length());
            StandInServer.User other = id.equals("me") ? u : s.usersById.get(id);
            return other == null ? err(400, "user.not_found") : ok(userJson(other, null));
        }
        switch (m + " " + p) {
            // ---- account and security
            case "POST /sso/users/search": {
                JsonArray a = new JsonArray();
                String key = first(r.b("term"), r.b("keyword"), r.b("search"), r.b("username"), r.b("email"), r.b("id"));
                StandInServer.User f = s.findUser(key);
                if (f != null) a.add(userJson(f, null));
                return ok(a);
            }
            case "POST /sso/users/fund_pwd/reset":
                if (!codesPass(r, u)) return err(400, "code.error");
                u.fundPassword = first(r.b("fund_pwd"), r.b("fundPwd"), r.b("password"), r.b("new_password"), r.b("fundCode"), "set");
                log(r, u, "changeFundPwd");
                return ok();
            case "POST /sso/users/email/update":
                if (!codesPass(r, u)) return err(400, "code.error");
                if (r.b("new_verification_code") != null && !r.b("new_verification_code").equals(s.emailCodes.get(String.valueOf(r.b("email"))))) {
                    return err(400, "code.error");
                }
                if (r.b("email") != null) u.email = r.b("email");
                log(r, u, "changeEmail");
                return ok();
            case "POST /sso/users/mobile/update":
                if (!codesPass(r, u)) return err(400, "code.error");
                log(r, u, u.mobile == null || u.mobile.isEmpty() ? "setMobile" : "changeMobile");
                u.mobile = first(r.b("new_mobile"), r.b("mobile"), r.b("account"), u.mobile);
                return ok();
            case "POST /sso/users/mobile/cancel":
                if (!codesPass(r, u)) return err(400, "code.error");
                u.mobile = null;
                return ok();
            case "POST /sso/users/pwd/update": {
                if (!codesPass(r, u)) return err(400, "code.error");
                String old = first(r.b("old_password"), r.b("oldPassword"), r.b("old_pwd"));
                if (old != null && !old.equals(u.password)) return err(400, "user.password_error");
                String pwd = first(r.b("new_password"), r.b("newPassword"), r.b("password"));
                if (pwd != null) u.password = pwd;
                log(r, u, "changePwd");
                return ok();
            }
            case "POST /sso/image":
            case "POST /sso/users/image": {
                String id = String.valueOf(s.nextId());
                s.images.put(p.equals("/sso/users/image") ? "avatar:" + u.id : id, filePart(r));
                JsonObject uploaded = ok(id);
                uploaded.addProperty("image_id", id); // the app reads the id at the top of the answer
                return uploaded;
            }
            case "GET /sso/users/invite/code": {
                JsonObject d = new JsonObject();
                d.addProperty("code", u.inviteCode);
                d.addProperty("invite_code", u.inviteCode);
                d.addProperty("count", 0);
                return ok(d);
            }
            case "POST /sso/users/nickname/update":
                if (r.q("nick_name") != null) u.nickname = r.q("nick_name");
                return ok();
            case "POST /sso/users/setting":
                if (!codesPass(r, u)) return err(400, "code.error");
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    if (e.getKey().endsWith("_code")) continue;
                    if (e.getValue().isJsonObject() && u.props.get(e.getKey()) instanceof JsonObject) {
                        for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) u.props.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue());
                    } else u.props.add(e.getKey(), e.getValue());
                }
                JsonObject info = r.body.get("info") instanceof JsonObject ? r.body.getAsJsonObject("info") : new JsonObject();
                if (info.has("white")) log(r, u, info.get("white").getAsBoolean() ? "openAddrWhite" : "closeAddrWhite");
                if (info.has("telBotWithdrawCheck")) log(r, u, info.get("telBotWithdrawCheck").getAsBoolean() ? "telBotWithdrawCheckOpen" : "telBotWithdrawCheckClose");
                return ok();
            case "GET /sso/users/google/secret":
                return ok("JBSWY3DPEHPK3PXP");
            case "POST /sso/users/google/bind2":
                if (!codesPass(r, u)) return err(400, "code.error");
                u.googleBind = true;
                u.googleCode = s.newCode();
                log(r, u, "googleBind");
                return ok();
            case "POST /sso/users/google/cancel":
                if (!codesPass(r, u)) return err(400, "code.error");
                u.googleBind = false;
                u.googleCode = null;
                log(r, u, "googleCancel");
                return ok();
            case "POST /sso/users/certification":
            case "PUT /sso/users/certification": {
                JsonObject c = r.body.deepCopy();
                c.addProperty("id", s.nextId());
                c.addProperty("user_id", u.id);
                c.addProperty("status", "apply");
                c.addProperty("approval_uid", 0);
                c.addProperty("create_at", System.currentTimeMillis());
                c.addProperty("update_at", System.currentTimeMillis());
                for (String k : new String[]{"id_number", "name", "pictures", "remark"}) {
                    if (!c.has(k)) c.addProperty(k, "");
                }
                if (m.equals("PUT")) u.certifications.clear();
                u.certifications.add(c);
                return ok();
            }
            case "GET /sso/users/certification":
                return page(u.certifications, r);
            case "POST /sso/users/scan/login":
                // only a web login the server issued (issueWebLogin) and not yet used
                if (r.b("txId") == null || !s.webLogins.remove(r.b("txId"))) return err(400, "qr.login.invalid");
                u.scanLogins.add(r.b("txId"));
                return ok();
            case "GET /sso/users/telegram/bind_token":
                return ok("tg" + u.id);
            case "POST /sso/users/telegram/bind_cancel":
                u.telChatId = null;
                return ok();
            case "GET /sso/users/problem": {
                JsonObject d = new JsonObject();
                JsonObject all = problems().getAsJsonObject("problems"), mine = new JsonObject();
                if (u.answers.get("contents") instanceof JsonObject) {
                    for (String k : u.answers.getAsJsonObject("contents").keySet()) if (all.has(k)) mine.add(k, all.get(k));
                }
                d.add("problems", mine);
                return ok(d);
            }
            case "GET /sso/log/action": {
                JsonArray a = new JsonArray();
                for (JsonObject l : u.securityLogs) a.add(l);
                return ok(a);
            }
            case "POST /sso/log/action/read":
                for (JsonObject l : u.securityLogs) {
                    if (!(r.body.get("ids") instanceof JsonArray) || r.body.getAsJsonArray("ids").contains(l.get("id"))) l.addProperty("is_read", true);
                }
                return ok();
            case "GET /sso/users/device/trust": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject d : u.trustDevices) if (matches(d, "deviceId", r.q("deviceId"))) l.add(d);
                return page(l, r);
            }
            case "GET /sso/users/device/trust/group": { // one entry a device: its last sign-in, created at its first
                Map<String, JsonObject> byDevice = new LinkedHashMap<>();
                for (JsonObject d : u.trustDevices) {
                    JsonObject g = byDevice.computeIfAbsent(d.get("deviceId").getAsString(), k -> d.deepCopy());
                    g.addProperty("created", Math.min(g.get("created").getAsLong(), d.get("created").getAsLong()));
                }
                return page(new ArrayList<>(byDevice.values()), r);
            }
            case "DELETE /sso/users/device/trust": // forgets the devices and ends the other sessions: their tokens are refused (600)
                u.trustDevices.clear();
                s.usersByToken.entrySet().removeIf(e -> e.getValue() == u && !e.getKey().equals(r.token) && !e.getKey().equals(u.loginSecret));
                return ok();
            // ---- notifications
            case "POST /fapi/v1/fcm/set_token":
                if (r.b("token") != null) u.fcmTokens.add(r.b("token"));
                return ok();
            case "POST /fapi/v1/fcm/del_token":
                u.fcmTokens.remove(String.valueOf(r.b("token")));
                return ok();
            case "GET /fapi/v1/fcm/msg": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject n : u.notifications) if (matches(n, "type", r.q("type"))) l.add(n);
                return page(l, r);
            }
            case "POST /fapi/v1/fcm/msg/read":
                for (JsonObject n : u.notifications) n.addProperty("isRead", true);
                return ok();
            // ---- assets
            case "GET /fapi/v1/account":
                return ok(u.accounts());
            case "GET /fapi/v1/user":
                return ok(exchangeApis(u));
            case "POST /fapi/v1/withdraw4":
                return withdraw(r, u);
            case "GET /fapi/v1/address": {
                JsonObject a = new JsonObject();
                a.addProperty("address", "TSTANDIN" + u.id + String.valueOf(r.q("chain")).toUpperCase());
                a.addProperty("asset", r.q("asset"));
                a.addProperty("chain", r.q("chain"));
                a.addProperty("createdAt", String.valueOf(u.createdAt));
                a.addProperty("exchange", "");
                a.addProperty("userId", u.id);
                return ok(a);
            }
            case "GET /fapi/v1/address_book":
                return page(u.addressBook, r);
            case "POST /fapi/v1/address_book": {
                if (!codesPass(r, u)) return err(400, "code.error");
                JsonObject a = r.body.deepCopy();
                long now = System.currentTimeMillis();
                a.addProperty("id", s.nextId());
                a.addProperty("createdAt", now);
                a.addProperty("updatedAt", now);
                if (!a.has("white")) a.addProperty("white", false);
                u.addressBook.add(a);
                return ok();
            }
            case "PUT /fapi/v1/address_book": {
                if (!codesPass(r, u)) return err(400, "code.error");
                if (r.body.get("ids") instanceof JsonArray && r.body.get("update") instanceof JsonObject) {
                    for (JsonElement id : r.body.getAsJsonArray("ids")) {
                        JsonObject a = byId(u.addressBook, id.getAsString());
                        if (a == null) return err(400, "address.not_found");
                        for (Map.Entry<String, JsonElement> e : r.body.getAsJsonObject("update").entrySet()) a.add(e.getKey(), e.getValue());
                        a.addProperty("updatedAt", System.currentTimeMillis());
                    }
                    return ok();
                }
                JsonObject a = byId(u.addressBook, r.b("id"));
                if (a == null) return err(400, "address.not_found");
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                    if (!e.getKey().equals("id")) a.add(e.getKey(), e.getValue());
                }
                a.addProperty("updatedAt", System.currentTimeMillis());
                return ok();
            }
            case "POST /fapi/v1/address_book/delete": {
                JsonObject a = byId(u.addressBook, first(r.b("id"), r.b("ids")));
                if (a != null) u.addressBook.remove(a);
                if (r.body.get("ids") instanceof JsonArray) {
                    for (JsonElement id : r.body.getAsJsonArray("ids")) u.addressBook.remove(byId(u.addressBook, id.getAsString()));
                }
                return ok();
            }
            case "GET /fapi/v1/transfer":
            case "GET /fapi/v1/transfer_dw": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject t : u.transfers) {
                    long at = t.get("createdAt").getAsLong();
                    // type may list several, comma-separated (the recharge records ask for "d,admind")
                    if ((r.q("type") == null || java.util.Arrays.asList(r.q("type").split(",")).contains(t.get("type").getAsString())) && matches(t, "status", r.q("status"))
                            && at >= Long.parseLong(first(r.q("min"), "0")) && at <= Long.parseLong(first(r.q("max"), String.valueOf(Long.MAX_VALUE)))) l.add(t);
                }
                return page(l, r);
            }
            case "GET /fapi/v1/transfer/count":
                return ok(teamCount(u, r));
            // ---- market, symbols, strategies
            case "GET /fapi/v1/symbols":
                return page(strategySymbols(u, r), r);
            case "GET /fapi/v1/symbol/with_collection": {
                JsonObject d = new JsonObject();
                d.add("symbols", supportSymbols(r.q("exchange"), r.q("asset")));
                JsonArray c = new JsonArray();
                for (String id : u.collection) c.add(id);
                d.add("collection", c);
                return ok(d);
            }
            case "POST /fapi/v1/symbol/collection":
                u.collection.add(first(r.b("id"), r.b("symbol_id"), r.b("symbolId"), r.b("symbol")));
                return ok();
            case "DELETE /fapi/v1/symbol/collection":
                u.collection.remove(first(r.b("id"), r.b("symbol_id"), r.b("symbolId"), r.b("symbol")));
                return ok();
            case "GET /fapi/v1/sync/symbol_star_open":
                return page(starPools(r), r);
            case "GET /fapi/v1/trade/strategy_finish_result":
                return page(finishedCycles(u, r.q("exchange"), r.q("asset"), r.q("strategy"), r.q("symbol")), r);
            case "GET /fapi/v1/trade/24h_profit":
                return ok(countOf("profit"));
            case "GET /fapi/v1/trade/symbol_total_profit": {
                BigDecimal total = BigDecimal.ZERO;
                for (JsonObject c : finishedCycles(u, r.q("exchange"), r.q("asset"), r.q("strategy"), r.q("symbol"))) total = total.add(new BigDecimal(c.get("profit").getAsString()));
                JsonObject d = new JsonObject();
                d.addProperty("total", total.toPlainString());
                return ok(d);
            }
            case "GET /fapi/v1/trade/set":
                return ok(tradeSets(u, r));
            case "GET /fapi/v1/trade/temp/set/system": {
                JsonArray a = new JsonArray();
                for (JsonElement e : martinPresets()) if (matches(e.getAsJsonObject(), "asset", r.q("asset"))) a.add(e);
                return ok(a);
            }
            case "GET /fapi/v1/trade/temp/set": {
                JsonArray a = new JsonArray();
                for (JsonObject o : u.martinSets) a.add(o);
                return ok(a);
            }
            case "POST /fapi/v1/trade/temp/set": {
                JsonObject o = r.body.deepCopy();
                JsonObject old = byId(u.martinSets, r.b("id"));
                if (old != null) u.martinSets.remove(old);
                if (!o.has("id") || o.get("id").isJsonNull()) o.addProperty("id", s.nextId());
                o.addProperty("userId", u.id);
                o.addProperty("createAt", System.currentTimeMillis());
                o.addProperty("updateAt", System.currentTimeMillis());
                u.martinSets.add(o);
                return ok();
            }
            case "DELETE /fapi/v1/trade/temp/set": {
                JsonObject old = byId(u.martinSets, r.b("id"));
                if (old != null) u.martinSets.remove(old);
                return ok();
            }
            // ---- price alerts
            case "GET /papi/v1/price/global_conf": {
                JsonObject d = u.priceConf.deepCopy();
                d.addProperty("created", u.createdAt);
                d.addProperty("id", 1);
                if (!d.has("notifyClose")) d.addProperty("notifyClose", false);
                d.addProperty("updated", System.currentTimeMillis());
                d.addProperty("userId", u.id);
                return ok(d);
            }
            case "POST /papi/v1/price/global_conf":
                for (Map.Entry<String, JsonElement> e : r.body.entrySet()) u.priceConf.add(e.getKey(), e.getValue());
                return ok();
            case "GET /papi/v1/price/subscribe": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : u.priceSubscribes) {
                    if (matches(o, "exchange", r.q("exchange")) && matches(o, "symbol", r.q("symbol"))
                            && matches(o, "type", r.q("type"))) l.add(o);
                }
                return page(l, r);
            }
            case "POST /papi/v1/price/subscribe": {
                // an edit (the id of one of this user's alerts) changes that alert, which keeps its id and kind: the other fields sent replace its own, "Config" merged into config
                JsonObject old = byId(u.priceSubscribes, r.b("id"));
                if (old != null) {
                    for (Map.Entry<String, JsonElement> e : r.body.entrySet()) {
                        if (e.getValue().isJsonNull() || e.getKey().equals("id") || e.getKey().equals("type")) continue;
                        if (!e.getKey().equals("Config")) old.add(e.getKey(), e.getValue());
                        else for (Map.Entry<String, JsonElement> c : e.getValue().getAsJsonObject().entrySet())
                            if (!c.getValue().isJsonNull()) old.getAsJsonObject("config").add(c.getKey(), c.getValue());
                    }
                    old.addProperty("updated", System.currentTimeMillis());
                    return ok(old);
                }
                JsonObject o = r.body.deepCopy();
                long now = System.currentTimeMillis();
                o.addProperty("id", s.nextId());
                o.addProperty("created", now);
                o.addProperty("updated", now);
                o.addProperty("userId", u.id);
                if (!o.has("status")) o.addProperty("status", "open");
                // the app sends the settings as "Config" and reads them back as "config"
                if (o.has("Config")) o.add("config", o.remove("Config"));
                if (!o.has("config")) o.add("config", new JsonObject());
                // a price line is sent by its kind (diffVal, diffPercent) and read as type priceLine with config.type the kind
                if (matches(o, "type", "diffVal") || matches(o, "type", "diffPercent")) {
                    o.getAsJsonObject("config").add("type", o.get("type"));
                    o.addProperty("type", "priceLine");
                }
                u.priceSubscribes.add(o);
                return ok(o);
            }
            case "DELETE /papi/v1/price/subscribe": {
                JsonObject o = byId(u.priceSubscribes, r.b("id"));
                if (o != null) u.priceSubscribes.remove(o);
                return ok();
            }
            case "DELETE /papi/v1/price/subscribe/mul": {
                JsonElement ids = r.body.get("ids");
                if (ids != null && ids.isJsonArray()) {
                    for (JsonElement e : ids.getAsJsonArray()) {
                        JsonObject o = byId(u.priceSubscribes, e.getAsString());
                        if (o != null) u.priceSubscribes.remove(o);
                    }
                }
                return ok();
            }
            case "GET /papi/v1/price/subscribe/tigMsg":
                return ok(page(u.priceNotices, r).getAsJsonObject("data").getAsJsonArray("list"));
            // ---- membership
            case "GET /fapi/v1/user/activate":
                return ok(activate(u));
            case "POST /fapi/v1/user/activate":
                if (u.balance.compareTo(StandInServer.ACTIVATION_FEE) < 0) return err(400, "balance.not_enough");
                u.balance = u.balance.subtract(StandInServer.ACTIVATION_FEE);
                // as the app shows it (UserDataCenter.extendMembership): a level kept or 1, one year from now, auto-renew on
                if (u.level == 0) u.level = 1;
                java.util.Calendar year = java.util.Calendar.getInstance();
                year.add(java.util.Calendar.YEAR, 1);
                u.expireAt = year.getTimeInMillis();
                u.autoRenew = true;
                u.transfers.add(0, transfer(u, "activate", StandInServer.ACTIVATION_FEE.negate().toPlainString()));
                return ok();
            case "POST /fapi/v1/user/autoRenew":
                u.autoRenew = "true".equals(first(r.b("autoRenew"), r.b("auto_renew"), r.b("status")));
                return ok();
            case "GET /fapi/v1/user/counsellor": {
                // the inviter: the user whose invite code was given at sign-up (none: no fields)
                JsonObject o = new JsonObject();
                for (StandInServer.User x : s.usersById.values()) {
                    if (!x.inviteCode.equals(u.inviter)) continue;
                    o.addProperty("nickname", x.nickname);
                    o.addProperty("inviterCode", x.inviteCode);
                    o.addProperty("imUsername", "rq" + x.id);
                    o.addProperty("im_username", "rq" + x.id);
                }
                return ok(o);
            }
            case "GET /fapi/v1/user/groceries":
                return ok(new JsonObject());
            case "GET /fapi/v1/user/warnLimit":
                return ok(u.warnLimit);
            case "POST /fapi/v1/user/warnLimit":
                u.warnLimit = first(r.b("warnLimit"), r.b("warn_limit"), r.b("limit"), r.body.toString());
                return ok();
            // ---- bills
            case "GET /fapi/v1/order/profit": {
                // date: "start-end" in milliseconds (a day of the bill), or none for all days
                String[] range = first(r.q("date"), "0-" + Long.MAX_VALUE).split("-");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject o : u.profitOrders) {
                    long at = o.get("createdAt").getAsLong();
                    if (matches(o, "asset", r.q("asset")) && at >= Long.parseLong(range[0]) && at <= Long.parseLong(range[1])) l.add(o);
                }
                return page(l, r);
            }
            case "GET /fapi/v1/order/rotation2": {
                // the home's profit banner: every user's profit orders, newest first, each with its earner
                List<JsonObject> l = new ArrayList<>();
                for (StandInServer.User x : s.usersById.values()) {
                    for (JsonObject o : x.profitOrders) {
                        JsonObject b = o.deepCopy();
                        b.addProperty("created", o.get("createdAt").getAsLong());
                        b.addProperty("email", x.email);
                        b.addProperty("nickname", x.nickname);
                        b.addProperty("isUseAI", false);
                        l.add(b);
                    }
                }
                l.sort((a, b) -> Long.compare(b.get("created").getAsLong(), a.get("created").getAsLong()));
                return page(l, r);
            }
            case "GET /fapi/v1/trade/count/day":
                return ok(profitCount(u, r));
            case "GET /fapi/v1/trade/count/exchange_day":
                return ok(exchangeDays(u, r));
            default:
                return community(r, u, m, p);
        }
    }

    /** Circle (groups, posts, comments), instructors and chat groups. */
    private JsonObject community(Req r, StandInServer.User u, String m, String p) {
        long now = System.currentTimeMillis();
        switch (m + " " + p) {
            case "GET /fapi/v1/group": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject g : s.groups) {
                    if (r.q("gid") != null && !r.q("gid").equals(g.get("id").getAsString())) continue;
                    if (("true".equals(r.q("joined")) || "1".equals(r.q("joined"))) && !isMember(g, u.id)) continue;
                    if (r.q("uid") != null && !r.q("uid").equals(g.get("userId").getAsString())) continue;
                    if (r.q("search") != null && !g.get("name").getAsString().contains(r.q("search"))) continue;
                    l.add(groupView(g, u));
                }
                return page(l, r);
            }
            case "POST /fapi/v1/group": {
                if (r.b("name") == null || r.b("name").trim().isEmpty()) return err(400, "group.name.empty");
                JsonObject old = byId(s.groups, r.b("id"));
                if (old != null) {
                    // with an id the owner edits the circle (settings, publish permission, IM team)
                    if (!old.get("userId").getAsString().equals(u.id)) return err(403, "group.not_owner");
                    for (String k : r.body.keySet()) if (!k.equals("id")) old.add(k, r.body.get(k));
                    return ok(old.get("id").getAsString());
                }
                JsonObject g = r.body.deepCopy();
                String id = String.valueOf(s.nextId());
                g.addProperty("id", id);
                g.addProperty("userId", u.id);
                g.addProperty("username", u.username);
                g.addProperty("nickname", u.nickname);
                g.addProperty("createdAt", now);
                g.addProperty("updatedAt", now);
                g.addProperty("deletedAt", 0);
                g.addProperty("status", "open");
                for (String k : new String[]{"info", "lang", "name", "type"}) if (!g.has(k)) g.addProperty(k, "");
                g.add("memberIds", new JsonArray());
                join(g, u.id, now);
                s.groups.add(g);
                return ok(id);
            }
            case "POST /fapi/v1/group/join":
            case "POST /fapi/v1/group/mem": {
                JsonObject g = byId(s.groups, first(r.b("gid"), r.b("id")));
                if (g == null) return err(400, "group.not_found");
                if (!g.has("applies")) g.add("applies", new JsonArray());
                if (p.endsWith("/mem") && r.b("id") != null) {
                    // the owner (or an admin) answers an application: "join" lets the applicant in, "nopass" refuses
                    if (!manages(g, u.id)) return err(403, "group.not_owner");
                    JsonObject a = null;
                    for (JsonElement e : g.getAsJsonArray("applies")) if (e.getAsJsonObject().get("id").getAsString().equals(r.b("id"))) a = e.getAsJsonObject();
                    if (a == null) return editMember(g, r);
                    a.addProperty("status", r.b("status"));
                    if ("join".equals(r.b("status")) && !isMember(g, a.get("userId").getAsString())) join(g, a.get("userId").getAsString(), now);
                    return ok();
                }
                if (isMember(g, u.id)) return ok();
                if ("true".equals(str(g, "memExamine", ""))) {
                    // a circle that examines members keeps the join as an application for its owner
                    JsonObject a = new JsonObject();
                    a.addProperty("id", s.nextId());
                    a.addProperty("userId", u.id);
                    a.addProperty("nickname", u.nickname);
                    a.addProperty("role", "member");
                    a.addProperty("mute", false);
                    a.addProperty("gid", g.get("id").getAsString());
                    a.addProperty("status", "apply");
                    a.addProperty("createdAt", now);
                    g.getAsJsonArray("applies").add(a);
                    return ok();
                }
                join(g, u.id, now);
                return ok();
            }
            case "POST /fapi/v1/group/quit": {
                JsonObject g = byId(s.groups, first(r.b("gid"), r.b("id")));
                if (g != null) {
                    // a userId other than the caller's is the owner or an admin removing that member (CircleMemberActivity's "Remove")
                    String who = first(r.b("userId"), u.id);
                    boolean owner = g.get("userId").getAsString().equals(u.id);
                    if (!who.equals(u.id) && (!manages(g, u.id) || who.equals(g.get("userId").getAsString()))) return err(403, "group.not_owner");
                    if (owner && who.equals(u.id)) {
                        // the owner's own quit dismisses the circle (after SecurityVerifyActivity's codes)
                        if (!codesPass(r, u)) return err(400, "code.error");
                        s.groups.remove(g);
                        return ok();
                    }
                    JsonArray ids = g.getAsJsonArray("memberIds");
                    for (Iterator<JsonElement> it = ids.iterator(); it.hasNext(); ) {
                        if (it.next().getAsString().equals(who)) it.remove();
                    }
                    if (g.has("joinedAt")) g.getAsJsonObject("joinedAt").remove(who);
                    if (g.has("memberRows")) g.getAsJsonObject("memberRows").remove(who);
                }
                return ok();
            }
            case "GET /fapi/v1/group/mem": {
                JsonObject g = byId(s.groups, r.q("gid"));
                List<JsonObject> l = new ArrayList<>();
                if (g != null && "apply".equals(r.q("status"))) {
                    if (g.has("applies")) for (JsonElement e : g.getAsJsonArray("applies")) if (matches(e.getAsJsonObject(), "status", "apply")) l.add(e.getAsJsonObject());
                    return page(l, r);
                }
                if (g != null) {
                    for (JsonElement e : g.getAsJsonArray("memberIds")) {
                        // the app lists the owner itself; userId and status filter the rows (all joined rows pass)
                        if (e.getAsString().equals(g.get("userId").getAsString())) continue;
                        if (r.q("userId") != null && !r.q("userId").equals(e.getAsString())) continue;
                        if (r.q("status") != null && !r.q("status").equals("pass")) continue;
                        StandInServer.User mu = s.usersById.get(e.getAsString());
                        JsonObject o = new JsonObject();
                        JsonObject row = memberRow(g, e.getAsString());
                        o.add("id", row.get("id"));
                        o.addProperty("userId", e.getAsString());
                        o.addProperty("nickname", mu == null ? "" : mu.nickname);
                        o.add("role", row.get("role"));
                        o.add("mute", row.get("mute"));
                        o.addProperty("gid", g.get("id").getAsString());
                        o.addProperty("status", "pass");
                        l.add(o);
                    }
                    // role runs as the app heads them: the admins before the members
                    l.sort(java.util.Comparator.comparing(o -> "admin".equals(o.get("role").getAsString()) ? 0 : 1));
                }
                return page(l, r);
            }
            case "GET /fapi/v1/group/qualification": {
                JsonObject d = new JsonObject();
                d.addProperty("qualification", u.isMember());
                return ok(d);
            }
            case "GET /fapi/v1/group/count": {
                JsonObject d = new JsonObject();
                int n = 0, highlights = 0;
                long likes = 0;
                for (JsonObject a : s.articles) {
                    if (!matches(a, "gid", r.q("gid"))) continue;
                    n++;
                    if (a.get("highlight").getAsBoolean()) highlights++;
                    likes += a.get("likeNum").getAsLong();
                }
                d.addProperty("articleNum", n);
                d.addProperty("highlight", highlights);
                d.addProperty("likeNum", likes);
                return ok(d);
            }
            case "GET /fapi/v1/group/article": {
                List<JsonObject> l = new ArrayList<>();
                JsonObject listed = byId(s.groups, r.q("gid"));
                if (listed != null && !"1".equals(r.q("highlight"))) { // all of a circle's posts: the user has seen them now
                    if (!listed.has("postsListedAt")) listed.add("postsListedAt", new JsonObject());
                    listed.getAsJsonObject("postsListedAt").addProperty(u.id, now);
                }
                for (JsonObject a : s.articles) {
                    if (!matches(a, "gid", r.q("gid"))) continue;
                    if ("1".equals(r.q("highlight")) && !a.get("highlight").getAsBoolean()) continue;
                    l.add(articleView(a, u));
                }
                return page(l, r);
            }
            case "GET /fapi/v1/group/article/detail": {
                JsonObject a = byId(s.articles, r.q("id"));
                return a == null ? err(400, "article.not_found") : ok(articleView(a, u));
            }
            case "POST /fapi/v1/group/article": {
                JsonObject a = r.body.deepCopy();
                a.addProperty("id", String.valueOf(s.nextId()));
                a.addProperty("userId", u.id);
                a.addProperty("username", u.username);
                a.addProperty("nickname", u.nickname);
                a.addProperty("createdAt", now);
                a.addProperty("highlight", false);
                a.addProperty("likeNum", 0);
                a.addProperty("commentNum", 0);
                for (String k : new String[]{"gid", "title", "type", "content"}) if (!a.has(k)) a.addProperty(k, "");
                s.articles.add(0, a);
                return ok(a.get("id").getAsString());
            }
            case "DELETE /fapi/v1/group/article": {
                JsonObject a = byId(s.articles, first(r.b("id"), r.b("aid")));
                if (a != null && a.get("userId").getAsString().equals(u.id)) s.articles.remove(a);
                return ok();
            }
            case "POST /fapi/v1/group/article/highlight": {
                JsonObject a = byId(s.articles, first(r.b("id"), r.b("aid")));
                if (a != null) a.addProperty("highlight", !"false".equals(first(r.b("highlight"), "true")));
                return ok();
            }
            case "GET /fapi/v1/group/article/comment": {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : s.comments) if (matches(c, "aid", r.q("aid"))) l.add(commentView(c, u));
                return page(l, r);
            }
            case "POST /fapi/v1/group/article/comment": {
                JsonObject c = r.body.deepCopy();
                c.addProperty("id", s.nextId());
                c.addProperty("userId", u.id);
                c.addProperty("username", u.username);
                c.addProperty("nickname", u.nickname);
                c.addProperty("createdAt", now);
                c.addProperty("updatedAt", now);
                c.addProperty("deletedAt", 0);
                c.addProperty("likeNum", 0);
                if (!c.has("cid")) c.addProperty("cid", 0);
                if (!c.has("content")) c.addProperty("content", "");
                s.comments.add(c);
                JsonObject a = byId(s.articles, r.b("aid"));
                if (a != null) a.addProperty("commentNum", a.get("commentNum").getAsLong() + 1);
                return ok();
            }
            case "DELETE /fapi/v1/group/article/comment": {
                JsonObject c = byId(s.comments, r.b("id"));
                if (c != null && c.get("userId").getAsString().equals(u.id)) s.comments.remove(c);
                return ok();
            }
            case "POST /fapi/v1/group/content/like": {
                String id = first(r.b("id"), r.b("aid"), r.b("cid"));
                JsonObject a = byId(s.articles, id);
                boolean liked = !u.likedArticles.remove(id);
                if (liked) u.likedArticles.add(id);
                if (a != null) a.addProperty("likeNum", Math.max(0, a.get("likeNum").getAsLong() + (liked ? 1 : -1)));
                return ok();
            }
            case "GET /fapi/v1/group/article/comment_me": {
                // others' comments on the user's posts and replies to the user's comments
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject c : s.comments) {
                    if (c.get("userId").getAsString().equals(u.id)) continue;
                    JsonObject a = byId(s.articles, c.has("aid") ? c.get("aid").getAsString() : null);
                    if (c.has("cUserId") ? !matches(c, "cUserId", u.id) : a == null || !matches(a, "userId", u.id)) continue;
                    JsonObject o = c.deepCopy();
                    if (!o.has("cUserId")) o.addProperty("cUserId", "");
                    if (a != null) {
                        o.addProperty("oriContent", a.get("content").getAsString());
                        JsonObject g = byId(s.groups, a.get("gid").getAsString());
                        if (g != null) o.addProperty("groupName", g.get("name").getAsString());
                    }
                    l.add(0, o);
                }
                return page(l, r);
            }
            case "GET /fapi/v1/group/content/like_me": {
                // others' likes of the user's posts and comments
                List<JsonObject> l = new ArrayList<>();
                for (StandInServer.User x : s.usersById.values()) {
                    if (x.id.equals(u.id)) continue;
                    for (String id : x.likedArticles) {
                        JsonObject a = byId(s.articles, id), c = byId(s.comments, id);
                        JsonObject liked = a != null ? a : c;
                        if (liked == null || !matches(liked, "userId", u.id)) continue;
                        JsonObject o = new JsonObject();
                        o.addProperty("id", id + "-" + x.id);
                        o.addProperty("aid", a != null ? id : c.get("aid").getAsString());
                        o.addProperty("linkId", id);
                        o.addProperty("type", a != null ? "article" : "comment");
                        o.addProperty("content", liked.get("content").getAsString());
                        if (liked.has("pictures")) o.add("pictures", liked.get("pictures"));
                        o.addProperty("createdAt", liked.get("createdAt").getAsLong());
                        o.addProperty("userId", x.id);
                        o.addProperty("username", x.username);
                        o.addProperty("nickname", x.nickname);
                        l.add(o);
                    }
                }
                return page(l, r);
            }
            case "POST /fapi/v1/group/complaint":
                return ok();
            case "GET /fapi/v1/group/star/rank": {
                // all time, as CircleRank: data the figure, gid/pictures/status the circle's (status "join" for a circle the user is in)
                JsonArray a = new JsonArray();
                for (JsonObject t : starRank(u, r.q("type"), 0)) {
                    JsonObject o = new JsonObject();
                    JsonObject g = t.getAsJsonArray("groups").size() == 0 ? null : t.getAsJsonArray("groups").get(0).getAsJsonObject();
                    o.addProperty("data", t.get("amount").getAsString());
                    o.addProperty("gid", g == null ? null : g.get("id").getAsString());
                    o.addProperty("name", g == null ? t.get("nickname").getAsString() : g.get("name").getAsString());
                    if (g != null && g.has("pictures")) o.add("pictures", g.get("pictures"));
                    o.addProperty("userId", t.get("userId").getAsString());
                    o.addProperty("status", g == null ? null : g.get("status").getAsString());
                    a.add(o);
                }
                return ok(a);
            }
            case "GET /fapi/v1/group/star/rank/month":
            case "GET /fapi/v1/group/star/rank/week":
                // type is a sort key; month counts the last 30 days, week the last 7
                return page(starRank(u, r.q("type"), now - (p.endsWith("month") ? 30 : 7) * 86_400_000L), r);
            case "GET /fapi/v1/chat/group":
                return page(s.chatGroups, r);
            case "GET /fapi/v1/instructor": {
                List<JsonObject> l = new ArrayList<>();
                String search = r.q("search") == null ? "" : r.q("search");
                for (StandInServer.User x : s.usersById.values()) {
                    if (x.instructorProfile == null || !x.nickname.contains(search)) continue;
                    JsonObject o = instructor(x);
                    if (matches(o, "userId", r.q("userId")) && matches(o, "lang", r.q("lang"))) l.add(o);
                }
                return page(l, r);
            }
            case "GET /fapi/v1/instructor/student": {
                List<JsonObject> l = new ArrayList<>();
                for (StandInServer.User x : s.usersById.values()) {
                    if (!u.id.equals(x.instructorOf)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("imUsername", "rq" + x.id);
                    o.addProperty("instructorRate", "0");
                    o.addProperty("nickname", x.nickname);
                    o.addProperty("studentJoin", x.studentTime);
                    o.addProperty("userId", x.id);
                    l.add(o);
                }
                return page(l, r);
            }
            case "GET /fapi/v1/instructor/comment": {
                List<JsonObject> l = new ArrayList<>();
                for (StandInServer.User x : s.usersById.values()) {
                    for (JsonObject c : x.instructorComments) {
                        if (matches(c, "userId", r.q("userId")) && matches(c, "star", r.q("star")) && matches(c, "cmtUserId", r.q("cmtUserId"))) l.add(c);
                    }
                }
                return page(l, r);
            }
            case "POST /fapi/v1/instructor/comment": {
                // the app sends star and content: the comment is on the student's own instructor, one a student (a new one replaces it)
                StandInServer.User x = s.usersById.get(u.instructorOf);
                if (x == null) return err(400, "instructor.not_found");
                JsonObject c = r.body.deepCopy();
                c.addProperty("id", s.nextId());
                c.addProperty("userId", x.id);
                c.addProperty("instructor", x.id);
                c.addProperty("cmtUserId", u.id);
                c.addProperty("nickname", u.nickname);
                c.addProperty("created", now);
                c.addProperty("updated", now);
                u.instructorComments.removeIf(o -> matches(o, "userId", x.id));
                u.instructorComments.add(c);
                return ok();
            }
            case "GET /fapi/v1/instructor/detail": {
                StandInServer.User x = s.findUser(r.q("userId"));
                if (x == null || x.instructorProfile == null) return err(400, "instructor.not_found");
                JsonObject d = instructor(x);
                JsonArray c = new JsonArray();
                for (StandInServer.User y : s.usersById.values()) {
                    for (JsonObject o : y.instructorComments) if (matches(o, "userId", x.id)) c.add(o);
                }
                d.add("comments", c);
                return ok(d);
            }
            case "GET /fapi/v1/instructor/reward_list": {
                // the instructor's rewards, newest first; isTotalAmount=1 adds their sum (data.totalAmount)
                JsonObject o = page(u.instructorRewards, r);
                if ("1".equals(r.q("isTotalAmount"))) {
                    BigDecimal sum = BigDecimal.ZERO;
                    for (JsonObject x : u.instructorRewards) sum = sum.add(x.get("amount").getAsBigDecimal());
                    JsonObject d = new JsonObject();
                    d.addProperty("totalAmount", sum.toPlainString());
                    o.getAsJsonObject("data").add("data", d);
                }
                return o;
            }
            case "POST /fapi/v1/instructor/student_apply": {
                // a student must be a member, with no instructor yet and joins left (three in all)
                StandInServer.User x = s.findUser(r.b("instructor"));
                if (x == null || x.instructorProfile == null || x == u) return err(400, "instructor.not_found");
                if (!u.isMember()) return err(400, "user.not_activated");
                if (!u.instructorOf.isEmpty() || u.canJoinCount <= 0) return err(400, "instructor.join_limit");
                u.instructorOf = x.id;
                u.studentTime = now;
                u.canJoinCount--;
                return ok();
            }
            case "POST /fapi/v1/instructor/student_out":
                u.instructorOf = "";
                return ok();
            case "POST /fapi/v1/instructor/comment_review":
                return ok();
            case "POST /fapi/v1/instructor": {
                // an instructor must be a member; later calls edit the profile (describe)
                if (!u.isMember()) return err(400, "user.not_activated");
                if (u.instructorProfile == null) {
                    u.instructorProfile = new JsonObject();
                    u.instructorProfile.addProperty("id", s.nextId());
                    u.instructorProfile.addProperty("created", now);
                    u.instructorProfile.addProperty("describe", "");
                    u.instructorProfile.addProperty("lang", r.b("lang") == null ? "" : r.b("lang"));
                }
                if (r.b("describe") != null) u.instructorProfile.addProperty("describe", r.b("describe"));
                u.instructorProfile.addProperty("updated", now);
                return ok();
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- helpers for the handlers

    private static boolean matches(JsonObject o, String key, String want) {
        if (want == null || want.isEmpty()) return true;
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && want.equals(e.getAsString());
    }

    private static JsonObject byId(List<JsonObject> list, String id) {
        if (id == null) return null;
        for (JsonObject o : list) {
            JsonElement e = o.get("id");
            if (e != null && !e.isJsonNull() && id.equals(e.getAsString())) return o;
        }
        return null;
    }

    /** Lets the user into the circle, noting when (the rank of joins counts by it). */
    private static void join(JsonObject g, String userId, long at) {
        g.getAsJsonArray("memberIds").add(userId);
        if (!g.has("joinedAt")) g.add("joinedAt", new JsonObject());
        g.getAsJsonObject("joinedAt").addProperty(userId, at);
    }

    private static boolean isMember(JsonObject g, String userId) {
        for (JsonElement e : g.getAsJsonArray("memberIds")) if (e.getAsString().equals(userId)) return true;
        return false;
    }

    /** A member's row in the circle (CircleMember): its id, role ("member" until the owner sets one) and mute, made at its first read. */
    private JsonObject memberRow(JsonObject g, String userId) {
        if (!g.has("memberRows")) g.add("memberRows", new JsonObject());
        JsonObject rows = g.getAsJsonObject("memberRows");
        if (!rows.has(userId)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s.nextId());
            row.addProperty("role", userId.equals(g.get("userId").getAsString()) ? "owner" : "member");
            row.addProperty("mute", false);
            rows.add(userId, row);
        }
        return rows.getAsJsonObject(userId);
    }

    /** The circle's owner, or a member it made an admin: those the app lets manage the members. */
    private boolean manages(JsonObject g, String userId) {
        return g.get("userId").getAsString().equals(userId) || isMember(g, userId) && "admin".equals(str(memberRow(g, userId), "role", ""));
    }

    /** The owner's (or an admin's) POST /fapi/v1/group/mem with a member row's id: stores the mute or the role it sends. */
    private JsonObject editMember(JsonObject g, Req r) {
        for (JsonElement e : g.getAsJsonArray("memberIds")) {
            JsonObject row = memberRow(g, e.getAsString());
            if (!row.get("id").getAsString().equals(r.b("id"))) continue;
            if (r.b("mute") != null) row.addProperty("mute", Boolean.parseBoolean(r.b("mute")));
            if (r.b("role") != null) row.addProperty("role", r.b("role"));
            return ok();
        }
        return err(400, "group.member_not_found");
    }

    /** The circle's posts by others than the user since the user last listed them (all of them before that). */
    private int newPosts(JsonObject g, StandInServer.User u) {
        long seen = Long.parseLong(str(g.getAsJsonObject("postsListedAt"), u.id, "0"));
        int n = 0;
        for (JsonObject a : s.articles) {
            if (matches(a, "gid", g.get("id").getAsString()) && !matches(a, "userId", u.id) && a.get("createdAt").getAsLong() > seen) n++;
        }
        return n;
    }

    /**
     * The rank (CircleTimeRank rows, highest amount first) of what came since [from]: type 1 and star_profit_rate the stars
     * (users open to copying) by the profit of their profit orders, 2, group_join_rank and group_join the circles by
     * their members' joins, 3, group_sync_rank and sync_num the stars by their open copy-trading followers. A circle row
     * holds its circle in groups, with the user's join status as its status; other types rank nothing.
     */
    private List<JsonObject> starRank(StandInServer.User u, String type, long from) {
        List<JsonObject> l = new ArrayList<>();
        String kind = type == null ? "" : type.startsWith("group_join") ? "2" : type.equals("star_profit_rate") ? "1"
                : type.equals("group_sync_rank") || type.equals("sync_num") ? "3" : type;
        if (kind.equals("2")) {
            for (JsonObject g : s.groups) {
                int n = 0;
                for (JsonElement e : g.getAsJsonArray("memberIds")) {
                    if (Long.parseLong(str(g.getAsJsonObject("joinedAt"), e.getAsString(), "0")) >= from) n++;
                }
                JsonObject v = groupView(g, u);
                v.addProperty("status", v.get("joinStatus").getAsString());
                StandInServer.User owner = s.usersById.get(g.get("userId").getAsString());
                l.add(timeRank(owner, type, String.valueOf(n), from, v));
            }
        } else if (kind.equals("1") || kind.equals("3")) {
            for (StandInServer.User su : s.usersById.values()) {
                if (openStarExchanges(su).size() == 0) continue;
                BigDecimal amount = BigDecimal.ZERO;
                if (kind.equals("1")) {
                    for (JsonObject o : su.profitOrders) {
                        if (o.get("createdAt").getAsLong() >= from) amount = amount.add(new BigDecimal(o.get("profit").getAsString()));
                    }
                } else {
                    for (StandInServer.User f : s.usersById.values()) {
                        for (JsonObject m : f.syncSets.values()) {
                            if (su.id.equals(str(m, "star", "")) && "fan".equals(str(m, "role", "")) && "open".equals(str(m, "status", ""))
                                    && Long.parseLong(str(m, "join_at", "0")) >= from) amount = amount.add(BigDecimal.ONE);
                        }
                    }
                }
                l.add(timeRank(su, type, amount.toPlainString(), from, null));
            }
        }
        l.sort((a, b) -> new BigDecimal(b.get("amount").getAsString()).compareTo(new BigDecimal(a.get("amount").getAsString())));
        return l;
    }

    private static JsonObject timeRank(StandInServer.User who, String type, String amount, long from, JsonObject group) {
        JsonObject o = new JsonObject();
        o.addProperty("amount", amount);
        JsonArray groups = new JsonArray();
        if (group != null) groups.add(group);
        o.add("groups", groups);
        o.addProperty("nickname", who == null ? "" : who.nickname);
        o.addProperty("time", String.valueOf(from));
        o.addProperty("type", type);
        o.addProperty("updatedAt", System.currentTimeMillis());
        o.addProperty("userId", who == null ? "" : who.id);
        return o;
    }

    private JsonObject groupView(JsonObject g, StandInServer.User u) {
        JsonObject o = g.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("memberIds")) {
            JsonObject mo = new JsonObject();
            mo.addProperty("userId", e.getAsString());
            members.add(mo);
        }
        o.remove("memberIds");
        o.remove("joinedAt");
        o.remove("memberRows");
        o.remove("postsListedAt");
        boolean applied = false;
        if (g.has("applies")) for (JsonElement e : o.remove("applies").getAsJsonArray()) applied |= matches(e.getAsJsonObject(), "userId", u.id) && matches(e.getAsJsonObject(), "status", "apply");
        o.add("members", members);
        o.addProperty("memberNum", members.size());
        int n = 0;
        for (JsonObject a : s.articles) if (matches(a, "gid", g.get("id").getAsString())) n++;
        o.addProperty("articleNum", n);
        o.addProperty("newArticleNum", newPosts(g, u));
        // the owner's record: its profit orders' rates summed (all time, the last 7 days), the exchanges it opens to copying
        StandInServer.User owner = s.usersById.get(g.get("userId").getAsString());
        BigDecimal[] rates = {BigDecimal.ZERO, BigDecimal.ZERO};
        JsonArray exchanges = new JsonArray();
        if (owner != null) {
            rates = profitRates(owner, new JsonObject()); // all its symbols
            exchanges = openStarExchanges(owner);
        }
        o.addProperty("profitRate", rates[0].toPlainString());
        o.addProperty("profitRate7Day", rates[1].toPlainString());
        o.add("syncOpenExchanges", exchanges);
        o.addProperty("joinStatus", isMember(g, u.id) ? "join" : applied ? "apply" : "");
        o.addProperty("star", exchanges.size() > 0);
        return o;
    }

    private JsonObject articleView(JsonObject a, StandInServer.User u) {
        JsonObject o = a.deepCopy();
        o.addProperty("liked", u.likedArticles.contains(a.get("id").getAsString()));
        JsonObject g = byId(s.groups, a.get("gid").getAsString());
        if (g != null) {
            o.addProperty("groupName", g.get("name").getAsString());
            o.addProperty("groupOwner", g.get("userId").getAsString());
        }
        return o;
    }

    private JsonObject commentView(JsonObject c, StandInServer.User u) {
        JsonObject o = c.deepCopy();
        o.addProperty("liked", u.likedArticles.contains(c.get("id").getAsString()));
        o.add("children", new JsonArray());
        o.addProperty("childrenTotal", 0);
        o.addProperty("cUserId", "");
        o.addProperty("cNickname", "");
        return o;
    }

    /** A symbol's finished Martin cycles (StrategyCycle): the user's profit orders of that exchange, asset, strategy and symbol (each when given), newest first, numbered from the oldest. */
    static List<JsonObject> finishedCycles(StandInServer.User u, String exchange, String asset, String strategy, String symbol) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : u.profitOrders) {
            if (matches(o, "exchange", exchange) && matches(o, "asset", asset) && matches(o, "strategy", strategy)
                    && matches(o, "symbol", symbol)) l.add(o);
        }
        l.sort((a, b) -> Long.compare(b.get("createdAt").getAsLong(), a.get("createdAt").getAsLong()));
        List<JsonObject> cycles = new ArrayList<>();
        for (int i = 0; i < l.size(); i++) {
            JsonObject o = l.get(i);
            JsonObject c = new JsonObject();
            for (String k : new String[]{"exchange", "asset", "strategy", "symbol", "profit"}) c.add(k, o.get(k));
            c.add("trade_id", o.get("orderId"));
            c.addProperty("cycle_num", String.valueOf(l.size() - i));
            c.add("start_time", o.get("createdAt"));
            c.add("end_time", o.get("orderUpdateAt"));
            c.addProperty("isRunning", false);
            cycles.add(c);
        }
        return cycles;
    }

    private static JsonObject countOf(String key) {
        JsonObject d = new JsonObject();
        d.addProperty(key, "0");
        d.addProperty("total", "0");
        d.addProperty("profit", "0");
        return d;
    }

    /** Profit bills: the user's "profit" income (StandInServer.creditIncome) summed per day (yyyy/MM/dd, GMT+8), newest first, with today's and all-time sums. */
    private static JsonObject profitCount(StandInServer.User u, Req r) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ROOT);
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        String today = day.format(System.currentTimeMillis());
        Map<String, BigDecimal> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        BigDecimal all = BigDecimal.ZERO;
        for (JsonObject t : u.transfers) {
            if (!"profit".equals(t.get("type").getAsString())) continue;
            BigDecimal amount = new BigDecimal(t.get("amount").getAsString());
            byDay.merge(day.format(t.get("createdAt").getAsLong()), amount, BigDecimal::add);
            all = all.add(amount);
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : byDay.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("time", e.getKey());
            o.addProperty("total", e.getValue().toPlainString());
            days.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("today", byDay.getOrDefault(today, BigDecimal.ZERO).toPlainString());
        data.addProperty("total", all.toPlainString());
        JsonObject page = page(days, r).getAsJsonObject("data");
        page.add("data", data);
        return page;
    }

    /** Per-exchange analysis (DayIncomeExchange): the user's profit orders of the asset summed per exchange and day (yyyy/MM/dd, GMT+8), the last "limit" days. */
    private static JsonObject exchangeDays(StandInServer.User u, Req r) {
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ROOT);
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        long from = System.currentTimeMillis() - intOf(r.q("limit"), 30) * 86_400_000L;
        Map<String, Map<String, BigDecimal>> byExchange = new java.util.TreeMap<>();
        for (JsonObject o : u.profitOrders) {
            if (!matches(o, "asset", r.q("asset")) || o.get("createdAt").getAsLong() < from) continue;
            byExchange.computeIfAbsent(o.get("exchange").getAsString(), k -> new java.util.TreeMap<>(java.util.Comparator.reverseOrder()))
                    .merge(day.format(o.get("createdAt").getAsLong()), new BigDecimal(o.get("profit").getAsString()), BigDecimal::add);
        }
        JsonObject d = new JsonObject();
        for (Map.Entry<String, Map<String, BigDecimal>> e : byExchange.entrySet()) {
            JsonArray list = new JsonArray();
            for (Map.Entry<String, BigDecimal> dayTotal : e.getValue().entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("time", dayTotal.getKey());
                o.addProperty("total", dayTotal.getValue().toPlainString());
                list.add(o);
            }
            JsonObject bean = new JsonObject();
            bean.add("list", list);
            bean.addProperty("total", list.size());
            d.add(e.getKey(), bean);
        }
        return d;
    }

    /** An instructor row (model Instructor / InstructorDetail) of a user with an instructor profile. */
    private JsonObject instructor(StandInServer.User x) {
        JsonObject o = x.instructorProfile.deepCopy();
        int students = 0;
        for (StandInServer.User y : s.usersById.values()) if (x.id.equals(y.instructorOf)) students++;
        o.addProperty("memNum", String.valueOf(students));
        o.addProperty("nickname", x.nickname);
        o.addProperty("rate", instructorRate(x));
        o.addProperty("userId", x.id);
        o.addProperty("imUsername", "rq" + x.id);
        return o;
    }

    /** The average of the stars of the comments held on instructor x (one a student), "0" with none. */
    private String instructorRate(StandInServer.User x) {
        BigDecimal sum = BigDecimal.ZERO;
        int n = 0;
        for (StandInServer.User y : s.usersById.values()) {
            for (JsonObject c : y.instructorComments) {
                if (!matches(c, "userId", x.id) || !c.has("star")) continue;
                sum = sum.add(new BigDecimal(c.get("star").getAsString()));
                n++;
            }
        }
        return n == 0 ? "0" : sum.divide(BigDecimal.valueOf(n), 2, java.math.RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Team income: the user's finished transfers of the asked types summed per day (yyyy/MM/dd, GMT+8), newest first, with today's and all-time sums per kind. */
    private static JsonObject teamCount(StandInServer.User u, Req r) {
        java.util.List<String> types = java.util.Arrays.asList(first(r.q("type"), "").split(","));
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.ROOT);
        day.setTimeZone(java.util.TimeZone.getTimeZone("GMT+08:00"));
        String today = day.format(System.currentTimeMillis());
        Map<String, BigDecimal> byDay = new java.util.TreeMap<>(java.util.Comparator.reverseOrder());
        String[][] kinds = {{"invite", "invite,invite_pj,activate_global"}, {"teamInvite", "team_invite"}, {"team", "team,pj,global"}};
        BigDecimal[] todaySum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        BigDecimal[] allSum = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject t : u.transfers) {
            String type = t.get("type").getAsString();
            BigDecimal amount = new BigDecimal(t.get("amount").getAsString());
            String d = day.format(t.get("createdAt").getAsLong());
            if (types.contains(type)) byDay.merge(d, amount, BigDecimal::add);
            for (int k = 0; k < kinds.length; k++) {
                if (!java.util.Arrays.asList(kinds[k][1].split(",")).contains(type)) continue;
                allSum[k] = allSum[k].add(amount);
                if (d.equals(today)) todaySum[k] = todaySum[k].add(amount);
            }
        }
        List<JsonObject> days = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> e : byDay.entrySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("time", e.getKey());
            o.addProperty("total", e.getValue().toPlainString());
            days.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", u.id);
        data.addProperty("userId", u.id);
        data.addProperty("inviteTodayProfit", todaySum[0].toPlainString());
        data.addProperty("inviteProfit", allSum[0].toPlainString());
        data.addProperty("teamInviteTodayProfit", todaySum[1].toPlainString());
        data.addProperty("teamInviteIProfit", allSum[1].toPlainString());
        data.addProperty("teamTodayProfit", todaySum[2].toPlainString());
        data.addProperty("teamProfit", allSum[2].toPlainString());
        JsonObject page = page(days, r).getAsJsonObject("data");
        page.add("data", data);
        return page;
    }

    private JsonObject withdraw(Req r, StandInServer.User u) {
        if (!codesPass(r, u)) return err(400, "code.error");
        BigDecimal amount;
        try {
            amount = new BigDecimal(first(r.b("amount"), r.b("qty"), "0"));
        } catch (NumberFormatException e) {
            return err(400, "amount.invalid");
        }
        if (amount.signum() <= 0) return err(400, "amount.invalid");
        if (u.balance.compareTo(amount) < 0) return err(400, "balance.not_enough");
        u.balance = u.balance.subtract(amount);
        JsonObject t = transfer(u, "w", amount.negate().toPlainString());
        t.addProperty("address", first(r.b("address"), r.b("to")));
        t.addProperty("chain", r.b("chain"));
        u.transfers.add(0, t);
        // to another user of the app (TransferActivity sends "to"): the amount lands on that user's account
        StandInServer.User to = s.findUser(r.b("to"));
        if (to != null) {
            to.balance = to.balance.add(amount);
            to.transfers.add(0, transfer(to, "d", amount.toPlainString()));
        }
        log(r, u, "withdraw");
        return ok();
    }

    private JsonObject transfer(StandInServer.User u, String type, String amount) {
        JsonObject t = new JsonObject();
        long now = System.currentTimeMillis();
        t.addProperty("id", s.nextId());
        t.addProperty("userId", u.id);
        t.addProperty("asset", "USDT");
        t.addProperty("amount", amount);
        t.addProperty("type", type);
        t.addProperty("status", "finish");
        t.addProperty("createdAt", now);
        t.addProperty("updatedAt", now);
        return t;
    }

    private JsonObject activate(StandInServer.User u) {
        JsonObject a = new JsonObject();
        a.addProperty("code", u.inviteCode);
        a.addProperty("createAt", u.createdAt);
        a.addProperty("expireAt", u.expireAt);
        a.addProperty("id", Long.parseLong(u.id));
        a.addProperty("inviter", u.inviter == null ? "" : u.inviter);
        a.addProperty("level", u.isMember() ? u.level : 0);
        a.addProperty("team", "");
        a.addProperty("updateAt", System.currentTimeMillis());
        a.addProperty("userId", u.id);
        a.addProperty("autoRenew", u.autoRenew);
        a.addProperty("missReward", "");
        a.addProperty("studentTime", u.studentTime);
        a.addProperty("canJoinCount", u.canJoinCount);
        a.addProperty("instructor", u.instructorOf);
        return a;
    }

    /** ExchangeApi rows of the REST view: the keys bound through gRPC SetApiKey. */
    private JsonArray exchangeApis(StandInServer.User u) {
        JsonArray a = new JsonArray();
        for (JsonObject k : u.apiKeys.values()) {
            JsonObject o = new JsonObject();
            o.addProperty("exchange", k.get("exchange").getAsString());
            o.addProperty("apiKey", k.get("masked").getAsString());
            o.addProperty("userId", u.id);
            o.addProperty("agentGroup", k.get("agent_group").getAsString());
            o.addProperty("status", "open");
            a.add(o);
        }
        return a;
    }

    /** StrategySymbol rows: the robots set through gRPC SetTradingStrategy. */
    private List<JsonObject> strategySymbols(StandInServer.User u, Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject st : u.strategies.values()) {
            if (!matches(st, "exchange", r.q("exchange")) || !matches(st, "asset", r.q("asset"))
                    || !matches(st, "strategy", r.q("strategy")) || !matches(st, "symbol", r.q("symbol"))) {
                continue;
            }
            JsonObject set = st.getAsJsonObject("trade_set");
            JsonObject o = new JsonObject();
            o.addProperty("id", st.get("id").getAsLong());
            o.addProperty("exchange", st.get("exchange").getAsString());
            o.addProperty("asset", st.get("asset").getAsString());
            o.addProperty("strategy", st.get("strategy").getAsString());
            o.addProperty("symbol", st.get("symbol").getAsString());
            o.addProperty("avgPrice", "0");
            o.addProperty("createdAt", st.get("createdAt").getAsLong());
            o.addProperty("updatedAt", st.get("updatedAt").getAsLong());
            o.addProperty("digits", "4");
            o.addProperty("loop", Integer.parseInt(str(set, "loop", "0")));
            o.addProperty("sort", "0");
            o.addProperty("status", "open");
            o.addProperty("setStatus", str(set, "set_status", str(set, "status", "open")));
            o.addProperty("willStatus", str(set, "willStatus", ""));
            o.addProperty("tradeQty", "0");
            o.addProperty("tactics", str(set, "tactics", ""));
            o.addProperty("trigger_price", str(set, "trigger_price", "0"));
            o.addProperty("short_trigger_price", str(set, "short_trigger_price", "0"));
            o.add("ext", set.deepCopy());
            l.add(o);
        }
        return l;
    }

    /**
     * MartinSet rows of the asked user (the signed-in one when none is asked) on the asked exchange and asset: one a symbol
     * with a robot or profit orders there, its totalProfit and profitRate the sums of that symbol's profit orders.
     */
    private JsonArray tradeSets(StandInServer.User u, Req r) {
        StandInServer.User x = first(r.q("userId"), u.id).equals(u.id) ? u : s.usersById.get(r.q("userId"));
        if (x == null) return new JsonArray();
        Map<String, JsonObject> bySymbol = new LinkedHashMap<>();
        List<JsonObject> sources = new ArrayList<>(x.strategies.values());
        sources.addAll(x.profitOrders);
        for (JsonObject src : sources) {
            if (!matches(src, "exchange", r.q("exchange")) || !matches(src, "asset", r.q("asset")) || !matches(src, "symbol", r.q("symbol"))) continue;
            JsonObject o = bySymbol.computeIfAbsent(str(src, "symbol", "").toUpperCase(java.util.Locale.ROOT), k -> {
                JsonObject n = new JsonObject();
                n.addProperty("id", s.nextId());
                n.addProperty("userId", x.id);
                for (String f : new String[]{"exchange", "asset", "symbol"}) n.addProperty(f, str(src, f, ""));
                n.add("cover", new JsonArray());
                n.addProperty("loop", 0);
                for (String f : new String[]{"firstAmount", "takeProfitRate", "takeProfitBack", "totalProfit", "profitRate"}) n.addProperty(f, "0");
                return n;
            });
            JsonObject set = src.getAsJsonObject("trade_set");
            if (set != null) { // a robot: its settings
                o.addProperty("id", src.get("id").getAsLong());
                o.addProperty("firstAmount", str(set, "first_amount", "0"));
                o.addProperty("loop", Integer.parseInt(str(set, "loop", "0")));
                o.addProperty("takeProfitRate", str(set, "take_profit_rate", "0"));
                o.addProperty("takeProfitBack", str(set, "take_profit_back", "0"));
                o.addProperty("status", str(set, "set_status", str(set, "status", "open")));
                o.addProperty("createAt", src.get("createdAt").getAsLong());
                o.addProperty("updateAt", src.get("updatedAt").getAsLong());
            } else { // a profit order: summed in
                for (String[] f : new String[][]{{"totalProfit", "profit"}, {"profitRate", "profitRate"}}) {
                    o.addProperty(f[0], new BigDecimal(o.get(f[0]).getAsString()).add(new BigDecimal(str(src, f[1], "0"))).toPlainString());
                }
            }
        }
        JsonArray a = new JsonArray();
        for (JsonObject o : bySymbol.values()) a.add(o);
        return a;
    }

    /** A sync set that opens its user's robots to copying: role "star", status "open". */
    private static boolean isOpenStar(JsonObject m) {
        return m != null && "star".equals(str(m, "role", "")) && "open".equals(str(m, "status", ""));
    }

    /** The exchanges whose sync set of the user is an open star one: where it opens its robots to copying (none: no star). */
    private static JsonArray openStarExchanges(StandInServer.User u) {
        JsonArray a = new JsonArray();
        for (Map.Entry<String, JsonObject> e : u.syncSets.entrySet()) if (isOpenStar(e.getValue())) a.add(e.getKey());
        return a;
    }

    /** Copy-trading pools: each robot of a user whose sync set on the exchange is an open "star" one, ordered by orderBy's field when it names one. */
    private List<JsonObject> starPools(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (StandInServer.User su : s.usersById.values()) {
            JsonObject m = su.syncSets.get(r.q("exchange"));
            if (!isOpenStar(m)) continue;
            int fans = 0;
            for (StandInServer.User f : s.usersById.values()) {
                JsonObject fm = f.syncSets.get(r.q("exchange"));
                if (fm != null && su.id.equals(str(fm, "star", "")) && "fan".equals(str(fm, "role", ""))) fans++;
            }
            for (JsonObject st : su.strategies.values()) {
                if (!matches(st, "exchange", r.q("exchange")) || !matches(st, "asset", r.q("asset"))
                        || !matches(st, "strategy", r.q("strategy")) || !matches(st, "symbol", r.q("symbol"))) continue;
                JsonObject o = new JsonObject();
                o.addProperty("id", String.valueOf(st.get("id").getAsLong()));
                o.addProperty("asset", st.get("asset").getAsString());
                o.addProperty("exchange", st.get("exchange").getAsString());
                o.addProperty("strategy", st.get("strategy").getAsString());
                o.addProperty("symbol", st.get("symbol").getAsString());
                o.addProperty("starUid", su.id);
                o.addProperty("nickname", su.nickname);
                o.addProperty("fanNum", String.valueOf(fans));
                BigDecimal[] rates = profitRates(su, st);
                o.addProperty("profitRate7Day", rates[1].toPlainString());
                o.addProperty("totalProfitRate", rates[0].toPlainString());
                o.addProperty("created", st.get("createdAt").getAsLong());
                o.addProperty("updated", st.get("updatedAt").getAsLong());
                l.add(o);
            }
        }
        // orderBy names a row's field in any case ("-ProfitRate7Day": profitRate7Day), "-" first for descending; compared as numbers
        String by = r.q("orderBy"), f = by == null ? "" : by.replaceFirst("^-", "");
        java.util.Comparator<JsonObject> c = java.util.Comparator.comparing(o -> new BigDecimal(o.keySet().stream().filter(f::equalsIgnoreCase).findFirst().map(k -> str(o, k, "0")).orElse("0")));
        if (!f.isEmpty()) l.sort(by.startsWith("-") ? c.reversed() : c);
        return l;
    }

    /** The rates of the user's profit orders on the robot's exchange, asset and symbol (each when it has one), summed: all time, and the last 7 days. */
    static BigDecimal[] profitRates(StandInServer.User u, JsonObject robot) {
        BigDecimal all = BigDecimal.ZERO, week = BigDecimal.ZERO;
        long from = System.currentTimeMillis() - 7 * 86_400_000L;
        for (JsonObject o : u.profitOrders) {
            if (!matches(o, "exchange", str(robot, "exchange", "")) || !matches(o, "asset", str(robot, "asset", ""))
                    || !matches(o, "symbol", str(robot, "symbol", ""))) continue;
            BigDecimal rate = new BigDecimal(str(o, "profitRate", "0"));
            all = all.add(rate);
            if (o.get("createdAt").getAsLong() >= from) week = week.add(rate);
        }
        return new BigDecimal[]{all, week};
    }

    static String str(JsonObject o, String k, String dflt) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    // ---------------------------------------------------------------- announcements

    private JsonObject announce(Req r, String lowerPath) {
        String menuId = first(r.q("menuid"), r.q("menuId"), r.q("menu_id"), r.q("id"), r.b("menuid"), r.b("menuId"), "1");
        if (lowerPath.contains("banner")) {
            JsonArray a = new JsonArray();
            JsonObject b = new JsonObject();
            b.add("countries", new JsonArray());
            b.addProperty("image", s.baseUrl() + "/standin/banner.png");
            b.addProperty("link", "");
            b.addProperty("mark", "banner");
            a.add(b);
            return ok(a);
        }
        if (lowerPath.contains("detail")) {
            JsonObject doc = new JsonObject();
            doc.addProperty("content", "<p>Announcement " + menuId + "</p>");
            doc.addProperty("createtime", "2024-01-01 00:00:00");
            doc.addProperty("menuid", menuId);
            doc.addProperty("showtime", "2024-01-01 00:00:00");
            doc.addProperty("title", "Announcement " + menuId);
            JsonObject d = new JsonObject();
            d.add("docdet", doc);
            return ok(d);
        }
        // with a level: that level's announcements; without (the home's call): the menu's groups,
        // whose children carry the announcements
        boolean tree = r.q("level") == null || r.q("level").isEmpty();
        JsonArray a = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject t = new JsonObject();
            t.add("children", new JsonArray());
            t.addProperty("content", "Announcement " + i);
            t.addProperty("createtime", "2024-01-0" + i + " 00:00:00");
            t.addProperty("level", tree ? "2" : "1");
            t.addProperty("menuid", String.valueOf(i));
            t.addProperty("popup", "0");
            a.add(t);
        }
        if (!tree) return ok(a);
        JsonObject group = new JsonObject();
        group.add("children", a);
        group.addProperty("content", "Announcements");
        group.addProperty("createtime", "2024-01-01 00:00:00");
        group.addProperty("level", "1");
        group.addProperty("menuid", menuId);
        group.addProperty("popup", "0");
        JsonArray groups = new JsonArray();
        groups.add(group);
        return ok(groups);
    }

    // ---------------------------------------------------------------- fixed lists

    private static JsonArray countries() {
        JsonArray a = new JsonArray();
        String[][] rows = {{"44", "1", "GB", "英国", "United Kingdom", "0"}, {"1", "2", "US", "美国", "United States", "0"},
                {"49", "3", "DE", "德国", "Germany", "0"}, {"81", "4", "JP", "日本", "Japan", "0"},
                {"82", "5", "KR", "韩国", "South Korea", "1"}};
        for (String[] c : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("area_code", c[0]);
            o.addProperty("id", Integer.parseInt(c[1]));
            o.addProperty("name_ab", c[2]);
            o.addProperty("name_cn", c[3]);
            o.addProperty("name_en", c[4]);
            o.addProperty("sort", c[1]);
            o.addProperty("status", "open");
            o.addProperty("picture", "");
            o.addProperty("certification", c[5]);
            a.add(o);
        }
        return a;
    }

    private static JsonArray areas() {
        JsonArray a = new JsonArray();
        for (JsonElement e : countries()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("ab", c.get("name_ab").getAsString());
            o.addProperty("country_code", c.get("area_code").getAsString());
            o.addProperty("country_name_cn", c.get("name_cn").getAsString());
            o.addProperty("country_name_en", c.get("name_en").getAsString());
            o.addProperty("fee", "0");
            a.add(o);
        }
        return a;
    }

    private static JsonArray currencies() {
        JsonArray a = new JsonArray();
        String[][] rows = {{"US Dollar", "USD", "1"}, {"Euro", "EUR", "0.92"}, {"Chinese Yuan", "CNY", "7.2"}};
        int i = 1;
        for (String[] c : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("DefaultRate", c[2]);
            o.addProperty("create_at", 0);
            o.addProperty("currency_name", c[0]);
            o.addProperty("currency_symbol", c[1]);
            o.addProperty("digits", 2);
            o.addProperty("id", i++);
            o.addProperty("sort", String.valueOf(i));
            o.addProperty("status", "open");
            o.addProperty("update_at", 0);
            a.add(o);
        }
        return a;
    }

    /** The system's Martin presets (MartinSet), one a risk level for spot and for ufutures: take-profit rate and callback, then each cover's price drop; each cover doubles the last, with a 0.005 callback. Spot opens at 15 USDT, futures leave the amounts to the symbol. */
    private static JsonArray martinPresets() {
        JsonArray a = new JsonArray();
        String[][] rows = {
                {"lowRisk", "0.01", "0.002", "0.05,0.07,0.09,0.11,0.14"},
                {"mediumRisk", "0.013", "0.003", "0.035,0.04,0.045,0.052,0.08,0.1,0.12"},
                {"highRisk", "0.02", "0.004", "0.025,0.03,0.035,0.04,0.05,0.06,0.08,0.1"}};
        int id = 1;
        for (String asset : new String[]{"spot", "ufutures"}) {
            String first = asset.equals("spot") ? "15" : "";
            for (String[] p : rows) {
                JsonArray covers = new JsonArray();
                BigDecimal mut = BigDecimal.ONE;
                for (String rate : p[3].split(",")) {
                    mut = mut.add(mut);
                    JsonObject c = new JsonObject();
                    c.addProperty("amount", first.isEmpty() ? "" : mut.multiply(new BigDecimal(first)).toPlainString());
                    c.addProperty("back", "0.005");
                    c.addProperty("rate", rate);
                    c.addProperty("mut", mut.toPlainString());
                    c.addProperty("takeProfitRate", p[1]);
                    c.addProperty("takeProfitBack", p[2]);
                    covers.add(c);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", id++);
                o.addProperty("asset", asset);
                o.addProperty("type", p[0]);
                o.addProperty("firstAmount", first);
                o.addProperty("loop", 0);
                o.addProperty("takeProfitRate", p[1]);
                o.addProperty("takeProfitBack", p[2]);
                o.add("cover", covers);
                a.add(o);
            }
        }
        return a;
    }

    private static JsonObject problems() {
        JsonObject p = new JsonObject();
        String[] q = {"What was the name of your first school?", "In which city were you born?",
                "What is your favourite book?", "What was your first pet's name?", "What is your mother's maiden name?"};
        for (int i = 0; i < q.length; i++) p.addProperty(String.valueOf(i + 1), q[i]);
        JsonObject d = new JsonObject();
        d.add("problems", p);
        return d;
    }

    private JsonArray exchanges() {
        JsonArray a = new JsonArray();
        int i = 1;
        for (String ex : EXCHANGES) {
            JsonObject o = new JsonObject();
            o.addProperty("created", 0);
            o.addProperty("exchange", ex);
            o.addProperty("icon", s.baseUrl() + "/standin/exchange/" + ex + ".png");
            o.addProperty("id", i);
            o.addProperty("sort", String.valueOf(i++));
            o.addProperty("updated", 0);
            o.addProperty("priceBtn", "open");
            o.addProperty("grid2Btn", "open");
            o.addProperty("idcSwitch", "open");
            o.addProperty("idcFirstOrderSwitch", "open");
            o.addProperty("uFutureSwitch", "open");
            o.addProperty("ufuturesGridSwitch", "open");
            o.addProperty("UFIdcSwitch", "open");
            o.addProperty("UFIdcFirstOrderSwitch", "open");
            o.addProperty("hedgedgridSwitchPlus", "open");
            o.add("permission", null);
            o.addProperty("maxLeverageRatio", "20");
            a.add(o);
        }
        return a;
    }

    /** The exchange invites: the list's first three exchanges (sort 1-3), each with a register link here. */
    private JsonArray invites() {
        JsonArray a = new JsonArray();
        for (JsonElement e : exchanges()) {
            JsonObject ex = e.getAsJsonObject();
            if (ex.get("sort").getAsInt() > 3) continue;
            JsonObject o = new JsonObject();
            o.add("exchange", ex.get("exchange"));
            o.addProperty("registerUrl", s.baseUrl() + "/standin/register/" + ex.get("exchange").getAsString());
            o.add("status", ex.get("idcSwitch"));
            a.add(o);
        }
        return a;
    }

    private static JsonArray assets() {
        JsonArray a = new JsonArray();
        String[] chains = {"TRC20", "ERC20", "BEP20"};
        for (int i = 0; i < chains.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("asset", "USDT");
            o.addProperty("chain", chains[i]);
            o.addProperty("id", i + 1);
            o.addProperty("status", "open");
            o.addProperty("withdrawExempt", "0");
            o.addProperty("withdrawExemptToday", "0");
            o.addProperty("withdrawFee", "1");
            o.addProperty("withdrawInnerExempt", "0");
            o.addProperty("withdrawInnerExemptToday", "0");
            o.addProperty("withdrawInnerFee", "0");
            o.addProperty("withdrawMin", "10");
            o.addProperty("withdrawWLimit", "100000");
            o.addProperty("depositMin", "1");
            o.addProperty("activeIcon", 0);
            o.addProperty("name", "USDT-" + chains[i]);
            o.addProperty("reRuler", "");
            a.add(o);
        }
        return a;
    }

    /** One row per exchange, asset and quote that supportSymbols serves (every one without a query). */
    private JsonArray quotes(String exchange, String asset) {
        JsonArray a = new JsonArray();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (JsonElement e : supportSymbols(exchange, asset)) {
            JsonObject sym = e.getAsJsonObject(), o = new JsonObject();
            if (!seen.add(str(sym, "exchange", "") + "/" + str(sym, "asset", "") + "/" + str(sym, "quote", ""))) continue;
            o.addProperty("quote", str(sym, "quote", ""));
            o.addProperty("exchange", str(sym, "exchange", ""));
            o.addProperty("firstAmountSgt", "10");
            o.addProperty("asset", str(sym, "asset", ""));
            a.add(o);
        }
        return a;
    }

    private JsonArray supportSymbols(String exchange, String asset) {
        JsonArray a = new JsonArray();
        String[] assets = asset == null || asset.isEmpty() ? new String[]{"spot", "ufutures"} : new String[]{asset};
        int id = 1;
        for (String ex : EXCHANGES) {
            for (String as : assets) {
                for (String base : BASES) {
                    int thisId = id++;
                    if (exchange != null && !exchange.isEmpty() && !exchange.equals(ex)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("exchange", ex);
                    o.addProperty("id", String.valueOf(thisId));
                    o.addProperty("logo", s.baseUrl() + "/standin/coin/" + base + ".png");
                    o.addProperty("quote", "USDT");
                    o.addProperty("sort", String.valueOf(thisId));
                    o.addProperty("status", "open");
                    o.addProperty("symbol", base.toLowerCase() + "usdt");
                    o.addProperty("temporaryStatus", "open");
                    o.addProperty("type", "main");
                    o.addProperty("willStatus", "");
                    o.addProperty("asset", as);
                    int runs = 0; // the robots set on this symbol, of every user
                    for (StandInServer.User su : s.usersById.values())
                        for (JsonObject st : su.strategies.values())
                            if (ex.equals(str(st, "exchange", "")) && as.equals(str(st, "asset", "")) && (base + "USDT").equalsIgnoreCase(str(st, "symbol", ""))) runs++;
                    o.addProperty("tradeRunCount", runs);
                    a.add(o);
                }
            }
        }
        return a;
    }

    // ---------------------------------------------------------------- files

    /** The file part of a multipart upload (the whole body if it is not multipart). */
    private static byte[] filePart(Req r) {
        byte[] raw = r.raw;
        if (r.contentType == null || !r.contentType.contains("boundary=")) return raw;
        String text = new String(raw, StandardCharsets.ISO_8859_1);
        String boundary = "--" + r.contentType.substring(r.contentType.indexOf("boundary=") + 9).replace("\"", "");
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary));
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 0 || end < 0) return raw;
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private Res image(Req r) {
        byte[] stored = null;
        if (r.path.startsWith("/sso/image/")) stored = s.images.get(r.path.substring("/sso/image/".length()));
        if (r.path.equals("/sso/users/image")) stored = s.images.get("avatar:" + r.q("user_id"));
        if (stored != null) return new Res(stored, "image/png");
        if (r.path.startsWith("/sso/images/")) return new Res(png(690, 230, 0x2E6BC6), "image/png"); // an ad's picture
        if (r.path.contains("piece")) return new Res(png(50, 50, 0xF5A623), "image/png");
        if (r.path.contains("wall")) return new Res(png(300, 150, 0x9B9B9B), "image/png");
        return new Res(png(48, 48, 0x4A90E2), "image/png");
    }

    /** A solid-colour PNG. */
    static byte[] png(int w, int h, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0);
                for (int x = 0; x < w; x++) {
                    raw.write((rgb >> 16) & 0xff);
                    raw.write((rgb >> 8) & 0xff);
                    raw.write(rgb & 0xff);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) z.write(buf, 0, d.deflate(buf));
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            byte[] ihdr = {(byte) (w >>> 24), (byte) (w >>> 16), (byte) (w >>> 8), (byte) w,
                    (byte) (h >>> 24), (byte) (h >>> 16), (byte) (h >>> 8), (byte) h, 8, 2, 0, 0, 0};
            chunk(out, "IHDR", ihdr);
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        int n = data.length;
        out.write(new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n});
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        long c = crc.getValue();
        out.write(new byte[]{(byte) (c >>> 24), (byte) (c >>> 16), (byte) (c >>> 8), (byte) c});
    }
}
