// Backend replacement: the HTTP server standing in for the merchant backend (MovieService's 76 endpoints).
// It runs okhttp's MockWebServer with a Dispatcher that routes by method + path to the handlers of
// AuthApi, HomeApi, OrderApi, OrderActionApi, OrderWorkApi, CatalogApi and AccountApi, checks the
// sign (common and request parameters) and the Bearer token, and answers in the app's HttpResult envelope
// {"code":0,"msg":"...","data":...}. It also serves the upgrade apk, help pages, images, uploads and
// the payment WebSocket. Tests use start(), url(), store(), lastSmsCode(), setUpgrade() and the log.
package com.lorvevel.hemu.merchant.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class Backend {

    /** The app's signing key (net/retrofit/OkHttp3Utils.SECRETKEY). */
    public static final String SECRET_KEY = "YOUR_API_SECRET";
    /** Query parameters the app's interceptor adds and signs (with the request's own parameters). */
    static final String[] COMMON_PARAMS = {"app_id", "app_ver", "device_id", "device_os", "device_ver", "timestamp"};

    /** Envelope codes used besides 0. */
    public static final int CODE_FAIL = 1;
    public static final int CODE_UNAUTHORIZED = 401;
    public static final int CODE_BAD_SIGN = 403;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_SERVER_ERROR = 500;
    public static final int CODE_BALANCE_SHORT = 9001;

    /** MockWebServer logs every request at INFO; kept here so the level setting is not collected. */
    private static final Logger MOCK_LOGGER = Logger.getLogger(MockWebServer.class.getName());

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store = new Store();
    private final List<Route> routes = new ArrayList<>();
    private final List<String> requestLog = new CopyOnWriteArrayList<>();
    private final Map<String, List<WebSocket>> sockets = new LinkedHashMap<>();
    private MockWebServer server;
    private String baseUrl;
    private boolean signCheck = true;

    /** A handler answers the envelope's data, or throws ApiError for a non-zero code. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A request refused with a code and the message the app shows. */
    public static class ApiError extends RuntimeException {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(CODE_FAIL, msg);
        }
    }

    /** Raw (non-envelope) answer, for files, pages and WebSocket upgrades. */
    static class Raw {
        final MockResponse response;

        Raw(MockResponse response) {
            this.response = response;
        }
    }

    static class Route {
        final String method;
        final String[] segments;
        final boolean auth;
        final Handler handler;
        final int literals;

        Route(String method, String pattern, boolean auth, Handler handler) {
            this.method = method;
            this.segments = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
            int n = 0;
            for (String s : segments) {
                if (!s.startsWith("{")) {
                    n++;
                }
            }
            this.literals = n;
        }

        Map<String, String> match(String method, String[] path) {
            if (!this.method.equals(method) || path.length != segments.length) {
                return null;
            }
            Map<String, String> vars = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    if (path[i].isEmpty()) {
                        return null;
                    }
                    vars.put(s.substring(1, s.length() - 1), path[i]);
                } else if (!s.equals(path[i])) {
                    return null;
                }
            }
            return vars;
        }
    }

    /** One parsed request as handlers see it. */
    public static class Req {
        public String method;
        public String path;
        public HttpUrl url;
        public final Map<String, String> pathVars = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final List<Multipart.Part> parts = new ArrayList<>();
        public String token;
        /** The logged-in merchant (set for routes that need auth). */
        public Store.Merchant merchant;
        public RecordedRequest raw;

        /** A form field, else a query parameter, else null (blank counts as missing). */
        public String p(String name) {
            String v = form.get(name);
            if (v == null || v.trim().isEmpty()) {
                v = query.get(name);
            }
            if (v == null) {
                for (Multipart.Part part : parts) {
                    if (name.equals(part.name) && part.filename == null) {
                        v = part.text();
                    }
                }
            }
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        /** The first present of several alias names. */
        public String any(String... names) {
            for (String n : names) {
                String v = p(n);
                if (v != null) {
                    return v;
                }
            }
            return null;
        }

        public String need(String name, String message) {
            String v = p(name);
            if (v == null) {
                throw new ApiError(CODE_FAIL, message);
            }
            return v;
        }

        public String var(String name) {
            return pathVars.get(name);
        }

        public int page() {
            String v = p("page");
            try {
                int n = v == null ? 1 : Integer.parseInt(v);
                return n < 1 ? 1 : n;
            } catch (NumberFormatException e) {
                return 1;
            }
        }
    }

    // ------------------------------------------------------------------ test API

    /** Starts on 127.0.0.1 at a free port; returns the base URL ending in "/". */
    public String start() throws IOException {
        return start(0);
    }

    public synchronized String start(int port) throws IOException {
        if (server != null) {
            return baseUrl;
        }
        routes.clear();
        AuthApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        OrderActionApi.register(this);
        OrderWorkApi.register(this);
        CatalogApi.register(this);
        AccountApi.register(this);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return Backend.this.dispatch(request);
            }
        });
        MOCK_LOGGER.setLevel(Level.WARNING);
        server.start(InetAddress.getByName("127.0.0.1"), port);
        baseUrl = "http://127.0.0.1:" + server.getPort() + "/";
        store.setBaseUrl(baseUrl);
        log("backend started at " + baseUrl);
        return baseUrl;
    }

    public synchronized void shutdown() {
        synchronized (sockets) {
            for (List<WebSocket> list : sockets.values()) {
                for (WebSocket ws : list) {
                    ws.close(1001, "server shutdown");
                }
            }
            sockets.clear();
        }
        if (server != null) {
            try {
                server.shutdown();
            } catch (IOException ignored) {
            }
            server = null;
        }
    }

    /** Base URL ending in "/" (null before start). */
    public String url() {
        return baseUrl;
    }

    /** ws:// address of the payment WebSocket (any path answers; "/" is what the app uses). */
    public String webSocketUrl() {
        return baseUrl == null ? null : baseUrl.replaceFirst("^http", "ws");
    }

    public int port() {
        return server == null ? -1 : server.getPort();
    }

    public Store store() {
        return store;
    }

    /** Last SMS code sent to this mobile (any type), or null. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** Latest version the upgrade endpoint answers, and whether it forces the upgrade. */
    public void setUpgrade(String version, boolean force) {
        store.setUpgrade(version, force, null);
    }

    public void setUpgrade(String version, boolean force, String desc) {
        store.setUpgrade(version, force, desc);
    }

    /** Turn the sign check off/on (on by default). */
    public void setSignCheck(boolean on) {
        this.signCheck = on;
    }

    /** Logs in without the app (for tests that start logged in); returns the token. */
    public String issueToken(String mobile) {
        return store.issueToken(mobile);
    }

    /** "METHOD /path?query -> code" lines, oldest first. */
    public List<String> requests() {
        return Collections.unmodifiableList(new ArrayList<>(requestLog));
    }

    public int requestCount(String pathPart) {
        int n = 0;
        for (String line : requestLog) {
            if (line.contains(pathPart)) {
                n++;
            }
        }
        return n;
    }

    public void clearRequests() {
        requestLog.clear();
    }

    /** Sends text to every open payment WebSocket of this user (null: all); returns how many got it. */
    public int pushToSockets(String userId, String text) {
        int n = 0;
        synchronized (sockets) {
            for (Map.Entry<String, List<WebSocket>> e : sockets.entrySet()) {
                if (userId == null || userId.equals(e.getKey())) {
                    for (WebSocket ws : e.getValue()) {
                        if (ws.send(text)) {
                            n++;
                        }
                    }
                }
            }
        }
        return n;
    }

    public int openSocketCount() {
        int n = 0;
        synchronized (sockets) {
            for (List<WebSocket> list : sockets.values()) {
                n += list.size();
            }
        }
        return n;
    }

    /** Marks a payment request paid (as the customer's scan would) and pushes status "1". */
    public boolean markPaid(String requestNo) {
        Store.Payment p = store.markPaid(requestNo);
        if (p == null) {
            return false;
        }
        pushPaid(p);
        return true;
    }

    /** Completes a pending WeChat recharge (as the payment notice would); null = the newest one. */
    public boolean completeRecharge(String payOrderNo) {
        if (payOrderNo == null) {
            Store.Recharge last = store.lastRecharge();
            if (last == null) {
                return false;
            }
            payOrderNo = last.payOrderNo;
        }
        return store.completeRecharge(payOrderNo);
    }

    void pushPaid(Store.Payment p) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", "pay");
        msg.put("order_id", String.valueOf(p.orderId));
        msg.put("content", "支付成功");
        msg.put("status", "1");
        pushToSockets(String.valueOf(p.merchantId), gson.toJson(msg));
    }

    // ------------------------------------------------------------------ routing

    /** Registers a handler; auth = needs a valid Bearer token. Pattern without leading "/". */
    public void route(String method, String pattern, boolean auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    static void log(String s) {
        System.out.println("[backend] " + s);
    }

    MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        String path = url == null ? "" : url.encodedPath();
        String line = method + " " + request.getPath();
        try {
            // WebSocket upgrade (payment screen): any path.
            String upgrade = request.getHeader("Upgrade");
            if (upgrade != null && upgrade.equalsIgnoreCase("websocket")) {
                requestLog.add(line + " -> websocket");
                return webSocket(url);
            }
            Req req = new Req();
            req.raw = request;
            req.method = method;
            req.url = url;
            req.path = path.startsWith("/") ? path.substring(1) : path;
            if (url != null) {
                for (String name : url.queryParameterNames()) {
                    String v = url.queryParameter(name);
                    req.query.put(name, v);
                }
            }
            readBody(request, req);
            String[] segs = req.path.split("/");
            Route best = null;
            Map<String, String> vars = null;
            for (Route r : routes) {
                Map<String, String> m = r.match(method, segs);
                if (m != null && (best == null || r.literals > best.literals)) {
                    best = r;
                    vars = m;
                }
            }
            if (best == null) {
                MockResponse files = Files.serve(this, req);
                if (files != null) {
                    requestLog.add(line + " -> file " + files.getStatus());
                    return files;
                }
                requestLog.add(line + " -> 404");
                return envelopeResponse(CODE_NOT_FOUND, "接口不存在: " + method + " /" + req.path, null);
            }
            req.pathVars.putAll(vars);
            if (req.path.startsWith("api/") && signCheck && !signOk(req)) {
                requestLog.add(line + " -> " + CODE_BAD_SIGN);
                return envelopeResponse(CODE_BAD_SIGN, "签名错误", null);
            }
            String auth = request.getHeader("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                req.token = auth.substring(7).trim();
            }
            Object data;
            synchronized (store) {
                if (best.auth) {
                    req.merchant = store.merchantByToken(req.token);
                    if (req.merchant == null) {
                        throw new ApiError(CODE_UNAUTHORIZED, "登录已失效，请重新登录");
                    }
                }
                data = best.handler.handle(req);
            }
            if (data instanceof Raw) {
                MockResponse r = ((Raw) data).response;
                requestLog.add(line + " -> raw " + r.getStatus());
                return r;
            }
            requestLog.add(line + " -> 0");
            return envelopeResponse(0, "success", data == null ? new LinkedHashMap<String, Object>() : data);
        } catch (ApiError e) {
            requestLog.add(line + " -> " + e.code + " " + e.getMessage());
            return envelopeResponse(e.code, e.getMessage(), null);
        } catch (Exception e) {
            e.printStackTrace();
            requestLog.add(line + " -> 500 " + e);
            return envelopeResponse(CODE_SERVER_ERROR, "服务器错误", null);
        }
    }

    MockResponse envelopeResponse(int code, String msg, Object data) {
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("code", code);
        env.put("msg", msg);
        env.put("data", data);
        return new MockResponse().setResponseCode(200)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(gson.toJson(env));
    }

    private void readBody(RecordedRequest request, Req req) {
        Buffer body = request.getBody();
        if (body == null || body.size() == 0) {
            return;
        }
        byte[] bytes = body.clone().readByteArray();
        String type = request.getHeader("Content-Type");
        if (type == null) {
            return;
        }
        if (type.startsWith("application/x-www-form-urlencoded")) {
            String text = new String(bytes, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                try {
                    req.form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
                } catch (Exception e) {
                    req.form.put(k, v);
                }
            }
        } else if (type.startsWith("multipart/")) {
            req.parts.addAll(Multipart.parse(type, bytes));
        }
    }

    // ------------------------------------------------------------------ sign

    /** The sign the app computes: HMAC-SHA256 (lowercase hex) of the JSON of the sorted signed params. */
    public static String signFor(Map<String, String> common) {
        return hmacSha256(SECRET_KEY, commonJson(common));
    }

    boolean signOk(Req req) {
        HttpUrl url = req.url;
        if (url == null) {
            return false;
        }
        String sign = url.queryParameter("sign");
        if (sign == null) {
            return false;
        }
        Map<String, String> common = new TreeMap<>();
        List<String> names = new ArrayList<>(url.queryParameterNames());
        for (String k : COMMON_PARAMS) {
            if (names.contains(k)) {
                common.put(k, url.queryParameter(k));
            }
        }
        if (!common.containsKey("timestamp") || !common.containsKey("app_id")) {
            return false;
        }
        // The request's own parameters as the app collects them: the query of a GET/DELETE (less what the
        // app adds to it), the form of a POST/PUT (over the common ones; an upload's parts are not),
        // empty values and "0" left out.
        Map<String, String> params = "GET".equals(req.method) || "DELETE".equals(req.method) ? req.query
                : "POST".equals(req.method) || "PUT".equals(req.method) ? req.form : Collections.<String, String>emptyMap();
        for (Map.Entry<String, String> e : params.entrySet()) {
            String v = e.getValue();
            boolean added = params == req.query
                    && ("sign".equals(e.getKey()) || Arrays.asList(COMMON_PARAMS).contains(e.getKey()));
            if (!added && v != null && !v.isEmpty() && !"0".equals(v)) {
                common.put(e.getKey(), v);
            }
        }
        return signFor(common).equalsIgnoreCase(sign);
    }

    /**
     * JSON of the sorted common params as the app's JacksonUtil writes it: no spaces, null values
     * left out (NON_NULL), strings through its StringUnicodeSerializer (short escapes for quote,
     * backslash, newline, return, tab, backspace, form feed; every other char below 0x20 or above
     * 0x7e as a six-char unicode escape with lowercase hex).
     */
    static String commonJson(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("{");
        boolean first = true;
        for (Map.Entry<String, String> e : new TreeMap<>(map).entrySet()) {
            if (e.getValue() == null) {
                continue;
            }
            if (!first) {
                sb.append(',');
            }
            first = false;
            quote(sb, e.getKey());
            sb.append(':');
            quote(sb, e.getValue());
        }
        return sb.append('}').toString();
    }

    private static void quote(StringBuilder sb, String s) {
        sb.append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20 || c > 0x7e) {
                        sb.append(String.format("\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        sb.append('"');
    }

    static String hmacSha256(String key, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] out = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ WebSocket

    private MockResponse webSocket(HttpUrl url) {
        final String userId = url == null || url.queryParameter("user_id") == null ? "" : url.queryParameter("user_id");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                synchronized (sockets) {
                    List<WebSocket> list = sockets.get(userId);
                    if (list == null) {
                        list = new ArrayList<>();
                        sockets.put(userId, list);
                    }
                    list.add(webSocket);
                }
                log("websocket open user_id=" + userId);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                log("websocket message from " + userId + ": " + text);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                remove(webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                remove(webSocket);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                remove(webSocket);
            }

            private void remove(WebSocket ws) {
                synchronized (sockets) {
                    List<WebSocket> list = sockets.get(userId);
                    if (list != null) {
                        list.remove(ws);
                    }
                }
            }
        });
    }

    /** Runs the backend alone until killed: `java ... Backend [port]`. */
    public static void main(String[] args) throws Exception {
        Backend b = new Backend();
        String url = b.start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend replacement listening at " + url);
        Thread.currentThread().join();
    }
}
