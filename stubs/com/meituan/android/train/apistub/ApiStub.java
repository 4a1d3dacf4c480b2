// Stand-in for the train, coach and ship API servers and 12306 (not reachable here): a small HTTP
// server on the loopback interface, in the same JVM, answering from the request and data.json.
package com.meituan.android.train.apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sankuai.meituan.retrofit2.callfactory.okhttp.OkHttpCallFactory;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * The local API stand-in.
 *
 * <p><b>Starting it.</b> {@code ApiStub.start()} starts the server once (127.0.0.1, a free port) and
 * sets the system property {@code train.api.stub} to its address; the call-factory stand-in
 * ({@code OkHttpCallFactory}) then sends every request for the hosts that the code names
 * (https://api.train.example, https://apitrain.example, https://kyfw.12306.cn,
 * https://coach-train.example, https://ship-api.example, http://i.travel.example...) to
 * {@code http://127.0.0.1:PORT/HOST/PATH?QUERY}. The start calls it in StartHooks.beforeStart();
 * a test calls it first thing, e.g. in {@code @Before}: {@code ApiStub.start();}.
 *
 * <p><b>Adding an endpoint.</b> In your own file in this package (one class per part, e.g.
 * {@code GrabEndpoints}), write {@code static void register()} that adds your paths:
 * <pre>
 *   ApiStub.add("/qiangpiao/banner", req -&gt; ApiStub.ok(...computed from req and ApiStub.data()...));
 * </pre>
 * and add one line {@code YourEndpoints.register();} to {@link #registerAll()}. The key is the
 * path of the service annotation (@GET/@POST), without the host; a path that ends in a {variable}
 * is registered as ".../*". {@link Req} gives the query,
 * form fields and JSON body of the request; {@link #data()} the shipped data; {@link #ok(Object)}
 * wraps an answer as {"status":0,"msg":"ok","data":...}; return a {@link Reply} for another status
 * or a non-JSON body. Anything else that is returned is written as JSON by Gson. Answers are
 * computed from the request and the data, never canned; orders stay unpaid.
 */
public final class ApiStub {

    /** One path of the stand-in. */
    public interface Endpoint {
        Object answer(Req req) throws Exception;
    }

    /** A raw answer: status, content type and body text. */
    public static final class Reply {
        public final int status;
        public final String contentType;
        public final String body;

        public Reply(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** The request as an endpoint sees it. */
    public static final class Req {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> fields;
        public final Map<String, String> headers;
        /** The JSON body (a JSON text sent as a string is unwrapped), or null. */
        public final JsonElement body;

        Req(String method, String host, String path, Map<String, String> query, Map<String, String> fields,
            Map<String, String> headers, JsonElement body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.fields = fields;
            this.headers = headers;
            this.body = body;
        }

        /** A value by name from the query, then the form fields, then the members of a JSON object body (a JSON null is none). */
        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (fields.containsKey(name)) {
                return fields.get(name);
            }
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)) {
                JsonElement value = body.getAsJsonObject().get(name);
                return value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
            }
            return null;
        }
    }

    private static final Map<String, Endpoint> ENDPOINTS = new ConcurrentHashMap<>();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer server;
    private static String address;
    private static StubData data;

    private ApiStub() {
    }

    /** Each part registers its endpoints here, one line each. */
    private static void registerAll() {
        TrainEndpoints.register();
        FrontEndpoints.register();
        DetailEndpoints.register();
        GrabEndpoints.register();
        PassengerEndpoints.register();
        WebEndpoints.register();
        ListEndpoints.register();
        SubmitEndpoints.register();
        ConfigEndpoints.register();
    }

    public static void add(String path, Endpoint endpoint) {
        ENDPOINTS.put(path, endpoint);
    }

    /** The answer of the endpoint at path to the request (one stand-in server computing another's answer). */
    static Object answer(String path, Req req) throws Exception {
        return ENDPOINTS.get(path).answer(req);
    }

    public static synchronized StubData data() {
        if (data == null) {
            data = StubData.load();
        }
        return data;
    }

    /** The usual envelope of the train, coach and ship APIs. */
    public static Map<String, Object> ok(Object payload) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status", 0);
        envelope.put("msg", "ok");
        envelope.put("data", payload);
        return envelope;
    }

    /** Starts the server once and points the call factories at it; returns its address. */
    public static synchronized String start() {
        if (server == null) {
            try {
                registerAll();
                server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                server.createContext("/", ApiStub::handle);
                server.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread thread = new Thread(r, "api-stub");
                    thread.setDaemon(true);
                    return thread;
                }));
                server.start();
                address = "http://127.0.0.1:" + server.getAddress().getPort();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(OkHttpCallFactory.STUB_SETTING, address);
        return address;
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = read(exchange);
            Endpoint endpoint = ENDPOINTS.get(req.path);
            if (endpoint == null) {
                endpoint = ENDPOINTS.get(req.path.substring(0, req.path.lastIndexOf('/') + 1) + "*");
            }
            Object answer = endpoint == null ? new Reply(404, "application/json", "{\"status\":404,\"msg\":\"no endpoint " + req.path + "\"}")
                    : endpoint.answer(req);
            reply = answer instanceof Reply ? (Reply) answer : new Reply(200, "application/json;charset=UTF-8", GSON.toJson(answer));
        } catch (Exception e) {
            JsonObject error = new JsonObject();
            error.addProperty("status", 500);
            error.addProperty("msg", String.valueOf(e));
            reply = new Reply(500, "application/json;charset=UTF-8", error.toString());
        }
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        exchange.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Req read(HttpExchange exchange) throws IOException {
        String rawPath = exchange.getRequestURI().getRawPath();
        int slash = rawPath.indexOf('/', 1);
        String host = slash < 0 ? rawPath.substring(1) : rawPath.substring(1, slash);
        String path = slash < 0 ? "/" : URLDecoder.decode(rawPath.substring(slash), "UTF-8");
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new HashMap<>();
        exchange.getRequestHeaders().forEach((name, values) -> headers.put(name.toLowerCase(), values.get(0)));
        String contentType = headers.getOrDefault("content-type", "");
        Map<String, String> fields = contentType.startsWith("application/x-www-form-urlencoded") ? decode(text) : new HashMap<>();
        JsonElement body = null;
        if (fields.isEmpty() && !text.isEmpty()) {
            try {
                body = JsonParser.parseString(text);
                if (body.isJsonPrimitive() && body.getAsJsonPrimitive().isString()) {
                    body = JsonParser.parseString(body.getAsString());
                }
            } catch (RuntimeException notJson) {
                body = null;
            }
        }
        return new Req(exchange.getRequestMethod(), host, path, decode(exchange.getRequestURI().getRawQuery()), fields, headers, body);
    }

    private static Map<String, String> decode(String form) throws IOException {
        Map<String, String> values = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                values.putIfAbsent(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }
}
