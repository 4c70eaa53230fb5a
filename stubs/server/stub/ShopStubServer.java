// Stub shop server, part 1 of 2 (runs beside the app on the test class path; not part of the app):
// stands in for the shop's REST server and its MQTT broker, which can't be had here. It serves, on
// 127.0.0.1, every ShopApi endpoint that one of the app's jobs calls (JDK com.sun.net.httpserver),
// checks the login token on each call, and runs a Moquette broker (io.moquette:moquette-broker)
// that takes the user and password that the login reply hands out; each order change is published
// to Newtrack20/User/{shopIdx} and each notice change to Newtrack20/Shop/{companyIdx}. The state and
// the work behind each endpoint are in ShopStore; the data it starts from is stubs/server/seed.json.
//
// Start: mvn -B -q test-compile exec:java@stub-server   (or: bash stubs/server/run.sh)
// Settings: -Dstub.api.port (18080), -Dstub.mqtt.port (11883), -Dstub.seed (stubs/server/seed.json).
// The app is pointed here with -Dshop.api.url=http://127.0.0.1:18080 (ApiClient) and
// -Dshop.mqtt.url=tcp://127.0.0.1:11883 (ShopMqttClient); the broker list also comes in the login reply.
// It also serves the web address page (GET /aos/address2) that DlgRoad shows: -Dshop.address.url=<api url>/aos/address2.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShopStubServer {
    public static final String HOST = "127.0.0.1";

    /** One request: path groups, query, JSON body (as strings) and the token header. */
    record Req(Matcher path, Map<String, String> query, Map<String, String> body, String token) {
        String p(int i) { return path.group(i); }
    }

    interface Handler { JsonObject handle(ShopStore s, Req r); }

    record Route(String method, Pattern path, boolean token, Handler handler) { }

    private final List<Route> routes = new ArrayList<>();
    private final ShopStore store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "shop-stub-http");
        t.setDaemon(true);
        return t;
    });
    private final Server broker = new Server();
    private final List<String> subscriptions = new ArrayList<>(), unsubscriptions = new ArrayList<>();
    /** Paths whose next request gets a failing reply (meta.result false, code FAIL) with this message and HTTP status (200 unless given; 0 drops the connection): POST /stub/fail. */
    private final Map<String, Map<String, String>> failNext = new HashMap<>();
    private final int mqttPort;
    boolean verbose;

    private ShopStubServer(ShopStore store, int apiPort, int mqttPort) throws IOException {
        this.store = store;
        this.mqttPort = mqttPort == 0 ? freePort() : mqttPort;
        defineRoutes();
        Properties p = new Properties();
        p.setProperty("host", HOST);
        p.setProperty("port", String.valueOf(this.mqttPort));
        p.setProperty("websocket_port", "disabled");
        p.setProperty("allow_anonymous", "false");
        p.setProperty("persistence_enabled", "false");
        p.setProperty("netty.epoll", "false");
        String user = ShopStore.str(store.mqttUser, "user"), password = ShopStore.str(store.mqttUser, "password");
        broker.startServer(new MemoryConfig(p), Collections.emptyList(), null,
                (clientId, name, pass) -> user.equals(name) && pass != null && password.equals(new String(pass, StandardCharsets.UTF_8)),
                null);
        broker.addInterceptHandler(new io.moquette.interception.AbstractInterceptHandler() {
            @Override public String getID() { return "stub-subscriptions"; }
            @Override public void onSubscribe(io.moquette.interception.messages.InterceptSubscribeMessage m) {
                synchronized (subscriptions) { subscriptions.add(m.getTopicFilter()); }
            }
            @Override public void onUnsubscribe(io.moquette.interception.messages.InterceptUnsubscribeMessage m) {
                synchronized (subscriptions) { unsubscriptions.add(m.getTopicFilter()); }
            }
            @Override public void onSessionLoopError(Throwable error) { }
        });
        store.brokerUrl = mqttUrl();
        store.publisher = this::publish;
        http = HttpServer.create(new InetSocketAddress(HOST, apiPort), 0);
        http.createContext("/", this::serve);
        http.createContext("/aos/address2", this::addressPage);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the REST server and the broker on 127.0.0.1 (port 0 = any free port) with the state read from seedFile. */
    public static ShopStubServer start(int apiPort, int mqttPort, Path seedFile) throws IOException {
        JsonObject seed = JsonParser.parseString(Files.readString(seedFile, StandardCharsets.UTF_8)).getAsJsonObject();
        return new ShopStubServer(new ShopStore(seed), apiPort, mqttPort);
    }

    /** Starts both on free ports with stubs/server/seed.json (or -Dstub.seed), as tests want it. */
    public static ShopStubServer startOnFreePorts() throws IOException {
        return start(0, 0, Path.of(System.getProperty("stub.seed", "stubs/server/seed.json")));
    }

    public String apiUrl() { return "http://" + HOST + ":" + http.getAddress().getPort(); }

    public String mqttUrl() { return "tcp://" + HOST + ":" + mqttPort; }

    /** The web address page that DlgRoad shows (app: -Dshop.address.url). */
    public String addressPageUrl() { return apiUrl() + "/aos/address2"; }

    public String loginId() { return store.userId; }

    public String loginPassword() { synchronized (store) { return store.password; } }

    /** The id of the stored order with this sequence number (its last three digits). */
    public String orderIdx(int seq) {
        synchronized (store) { return store.orders.keySet().stream().filter(k -> k.endsWith(String.format("%03d", seq))).findFirst().orElseThrow(); }
    }

    public String mqttUser() { return ShopStore.str(store.mqttUser, "user"); }

    public String mqttPassword() { return ShopStore.str(store.mqttUser, "password"); }

    /** The topic filters that the broker's clients subscribed to, in order (tests wait on them). */
    public List<String> mqttSubscriptions() { synchronized (subscriptions) { return new ArrayList<>(subscriptions); } }

    /** The topic filters that the broker's clients unsubscribed from, in order. */
    public List<String> mqttUnsubscriptions() { synchronized (subscriptions) { return new ArrayList<>(unsubscriptions); } }

    /** Drops every client's connection to the broker, as a lost network does; returns how many were dropped. */
    public int dropMqttClients() {
        int n = 0;
        for (io.moquette.broker.ClientDescriptor c : broker.listConnectedClients()) if (broker.disconnectClient(c.getClientID())) n++;
        return n;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        broker.stopServer();
    }

    private void defineRoutes() {
        String idx = "([^/]+)";
        // Login is the one call that carries no token (ShopApi.login builds its client with withToken=false).
        route("POST", "/aos/login", false, (s, r) -> s.login(r.body()));
        route("PUT", "/aos/changePassword", true, (s, r) -> s.changePassword(r.body()));
        route("POST", "/aos/logout", true, (s, r) -> s.logout(r.token()));
        route("POST", "/aos/password-check", true, (s, r) -> s.passwordCheck(r.body()));
        route("GET", "/aos/shop/my-info", true, (s, r) -> ShopStore.ok("", s.myInfo()));
        route("GET", "/aos/shop/info", true, (s, r) -> s.shopInfo());
        route("GET", "/aos/common/deliveryCallTraffic", true, (s, r) -> ShopStore.ok("", s.trafficData()));
        route("GET", "/aos/order/incomeGraph/today", true, (s, r) -> s.incomeToday());
        route("GET", "/aos/order/list", true, (s, r) -> s.orderList());
        route("GET", "/aos/order/past", true, (s, r) -> s.pastOrders(r.query()));
        route("GET", "/aos/order/deliveryCharge", true, (s, r) -> s.deliveryCharge(r.query()));
        route("POST", "/aos/order", true, (s, r) -> s.registerOrder(r.body()));
        route("PUT", "/aos/order", true, (s, r) -> s.editOrder(r.body()));
        route("GET", "/aos/order/" + idx, true, (s, r) -> s.orderDetail(r.p(1)));
        route("PUT", "/aos/order/" + idx + "/orderState", true, (s, r) -> s.changeOrderState(r.p(1), r.body()));
        route("PUT", "/aos/order/" + idx + "/ready", true, (s, r) -> s.ready(r.p(1), true));
        route("PUT", "/aos/order/" + idx + "/ready-cancel", true, (s, r) -> s.ready(r.p(1), false));
        route("GET", "/aos/order/" + idx + "/payment", true, (s, r) -> s.paymentInfo(r.p(1)));
        // ShopApi's paymentPay annotation reads " /aos/order/{orderIdx}/payment"; OkHttp drops the
        // leading space when it resolves the URL, so the request arrives on this path.
        route("POST", "/aos/order/" + idx + "/payment", true, (s, r) -> s.pay(r.p(1), r.body()));
        route("GET", "/aos/order/" + idx + "/payment/history", true, (s, r) -> s.paymentHistory(r.p(1)));
        route("PUT", "/aos/order/" + idx + "/payment/" + idx + "/cancel", true,
                (s, r) -> s.cancelPayment(r.p(1), r.p(2), r.body(), ShopStore.str(s.shop, "shopName")));
        route("GET", "/aos/customer", true, (s, r) -> s.customers(r.query()));
        route("GET", "/aos/customer/info", true, (s, r) -> s.customerInfo(r.query()));
        route("GET", "/aos/shop/address-search", true, (s, r) -> s.addressSearch(r.query()));
        route("GET", "/aos/shop/coords2region", true, (s, r) -> s.coords2region(r.query()));
        route("GET", "/aos/common/notice", true, (s, r) -> s.noticeList());
        route("GET", "/aos/notification", true, (s, r) -> s.notificationList());
        route("PUT", "/aos/notification/approveInfoModification", true, (s, r) -> s.approve("infoModifyList",
                "requestGroupSeq", "requestState", "N", Set.of("Y", "R"), r.body()));
        route("PUT", "/aos/notification/approveChildShopModification", true, (s, r) -> s.approve("childShopModifyList",
                "requestGroupSeq", "requestState", "N", Set.of("Y", "R"), r.body()));
        route("PUT", "/aos/notification/approveCashRequest", true, (s, r) -> s.approve("cashRequestList",
                "cashRequestSeq", "cashRequestState", "N", Set.of("Y", "R"), r.body()));
        route("PUT", "/aos/notification/approveDevice", true, (s, r) -> s.approve("deviceList",
                "userDeviceUuid", "userDeviceState", "WAIT", Set.of("APPROVE", "REJECT"), r.body()));
        route("GET", "/aos/stat/salesStat", true, (s, r) -> s.salesStat(r.query()));
        route("GET", "/aos/stat/deliveryStat", true, (s, r) -> s.deliveryStat(r.query()));
        route("GET", "/aos/stat/cashHistory", true, (s, r) -> s.cashHistory(r.query()));
        route("GET", "/aos/stat/unpayHistory", true, (s, r) -> s.unpayHistory());
        route("GET", "/aos/stat/issueVatHistory", true, (s, r) -> s.vatHistory(r.query()));
        // Not ShopApi: what riders and the office do on the real server, for tests and by hand (curl).
        route("PUT", "/stub/order/" + idx + "/rider", false, (s, r) -> s.riderAction(r.p(1), r.body()));
        route("POST", "/stub/notice", false, (s, r) -> s.officeNotice(r.body()));
        // A server-side refusal of the next request to a path ({path, message[, status]}), for the app's error paths.
        route("POST", "/stub/fail", false, (s, r) -> {
            synchronized (failNext) { failNext.put(r.body().getOrDefault("path", ""), r.body()); }
            return ShopStore.ok("", null);
        });
    }

    private void route(String method, String path, boolean token, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), token, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getRawPath();
        JsonObject reply;
        int status = 200;
        try {
            Map<String, String> query = parseQuery(ex.getRequestURI().getRawQuery());
            Map<String, String> body = parseBody(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String token = ex.getRequestHeaders().getFirst("token");
            reply = null;
            for (Route rt : routes) {
                Matcher m = rt.path().matcher(path);
                if (!rt.method().equals(method) || !m.matches()) continue;
                synchronized (store) {
                    Map<String, String> failure;
                    synchronized (failNext) { failure = failNext.remove(path); }
                    if (failure != null) {
                        reply = ShopStore.meta(false, "FAIL", failure.getOrDefault("message", ""));
                        status = Integer.parseInt(failure.getOrDefault("status", "200"));
                    } else if (rt.token() && !store.validToken(token))
                        reply = ShopStore.meta(false, "AUTH", "로그인 정보가 유효하지 않습니다. 다시 로그인해주세요.");
                    else reply = rt.handler().handle(store, new Req(m, query, body, token));
                }
                break;
            }
            if (reply == null) {
                status = 404;
                reply = ShopStore.meta(false, "FAIL", "없는 주소입니다: " + method + " " + path);
            }
        } catch (ShopStore.Fail f) {
            reply = ShopStore.meta(false, "FAIL", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = ShopStore.meta(false, "ERROR", String.valueOf(e));
        }
        if (verbose) {
            JsonObject meta = reply.getAsJsonObject("meta");
            System.out.println(method + " " + path + " -> " + status + " " + meta.get("code").getAsString() + " " + meta.get("message").getAsString());
        }
        if (status == 0) { // a dropped connection: no reply at all
            ex.close();
            return;
        }
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    /**
     * The web address page (DlgRoad's WebView): the known addresses, each a row whose tap calls the
     * app's bridge as the real page does: Android.setLocationClick(sigunguCode, b_addressCode,
     * h_addressCode, b_jibunAddress, h_jibunAddress, roadAddress, latitude, longitude).
     */
    private void addressPage(HttpExchange ex) throws IOException {
        com.google.gson.JsonArray places = new com.google.gson.JsonArray();
        StringBuilder rows = new StringBuilder();
        synchronized (store) {
            for (JsonElement e : store.addresses) {
                JsonObject a = e.getAsJsonObject();
                String lat = ShopStore.str(a, "addressLat"), lng = ShopStore.str(a, "addressLng");
                if (lat.isEmpty() || lng.isEmpty()) continue;
                JsonObject region = store.nearestRegion(ShopStore.dbl(lat), ShopStore.dbl(lng));
                String bCode = ShopStore.str(region, "addressCode"), jibun = ShopStore.str(a, "addressName");
                com.google.gson.JsonArray p = new com.google.gson.JsonArray();
                for (String v : List.of(bCode.substring(0, 5), bCode, ShopStore.str(region, "hAddressCode"), jibun, jibun,
                        ShopStore.str(a, "roadAddressName"), lat, lng)) p.add(v);
                rows.append("<li onclick=\"pick(").append(places.size()).append(")\">").append(ShopStore.str(a, "roadAddressName")).append("</li>\n");
                places.add(p);
            }
        }
        String html = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>주소 검색</title>\n<script>\nvar places = "
                + new com.google.gson.Gson().toJson(places) + ";\nfunction pick(i) { var p = places[i]; "
                + "Android.setLocationClick(p[0], p[1], p[2], p[3], p[4], p[5], p[6], p[7]); }\n</script></head>\n<body><ul>\n"
                + rows + "</ul></body></html>\n";
        byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private void publish(String topic, JsonObject message) {
        byte[] bytes = message.toString().getBytes(StandardCharsets.UTF_8);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_LEAST_ONCE)
                .payload(Unpooled.copiedBuffer(bytes)).build(), "shop-stub-server");
        if (verbose) System.out.println("MQTT " + topic + " " + message.getAsJsonObject("meta").get("action").getAsString());
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    /** The app's bodies are Gson-written Map<String, String>: a flat JSON object. */
    static Map<String, String> parseBody(String text) {
        Map<String, String> m = new HashMap<>();
        if (text.isBlank()) return m;
        if (!text.trim().startsWith("{")) return parseQuery(text.trim());
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
            if (!e.getValue().isJsonNull())
                m.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
        return m;
    }

    private static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 0, java.net.InetAddress.getByName(HOST))) {
            return s.getLocalPort();
        }
    }

    public static void main(String[] args) throws Exception {
        int apiPort = Integer.getInteger("stub.api.port", 18080), mqttPort = Integer.getInteger("stub.mqtt.port", 11883);
        Path seed = Path.of(System.getProperty("stub.seed", "stubs/server/seed.json"));
        if (!Files.exists(seed)) throw new IllegalStateException("seed file not found: " + seed.toAbsolutePath() + " (run from the project root or set -Dstub.seed)");
        ShopStubServer s = start(apiPort, mqttPort, seed);
        s.verbose = !Arrays.asList(args).contains("--quiet");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Shop stub REST API : " + s.apiUrl() + "   (app: -Dshop.api.url=" + s.apiUrl() + ")");
        System.out.println("Shop stub MQTT     : " + s.mqttUrl() + "   (app: -Dshop.mqtt.url=" + s.mqttUrl() + "; user "
                + s.mqttUser() + ", password " + s.mqttPassword() + ")");
        System.out.println("Shop login         : id " + s.loginId() + ", password " + s.loginPassword() + "   (seed " + seed + ")");
        System.out.println("Stub controls      : PUT " + s.apiUrl() + "/stub/order/{orderIdx}/rider {orderState CALL|PICKUP|COMPLETE|RECEIVE"
                + " | cancelPaymentSeq}, POST " + s.apiUrl() + "/stub/notice {noticeSeq?, noticeTitle, noticeContent, delete?}"
                + ", POST " + s.apiUrl() + "/stub/fail {path, message}");
        Thread.currentThread().join();
    }
}
