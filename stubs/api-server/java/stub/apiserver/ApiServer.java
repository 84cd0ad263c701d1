// Stand-in for the app's backend (API server stand-in): a small local replacement for the hosted
// API, cluster config, file, report, webview and agent hosts, for runs and tests of the app.
package stub.apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server. Every host of the app (api., config., webview., www., report., agent., files.)
 * becomes the first path segment on 127.0.0.1, which is what the app's setting kp.api.base makes
 * its base URLs into: http://127.0.0.1:PORT/api./auth/app/login and so on.
 *
 * <p>API calls are POSTs with a JSON body and answer the app's envelope
 * {code, msg, data, extend, currentTimeMillis, requestId} (paging fields beside them for page
 * lists); code 0 is success, any other code an error the app's ApiException carries.
 *
 * <p>Start: {@code java stub.apiserver.ApiServer PORT [account.json]}, or in-process
 * {@code ApiServer.start(0)} and {@link #stop()}.
 */
public final class ApiServer {

    /** Default data file beside the server's sources. */
    public static final String DEFAULT_ACCOUNT_FILE = "stubs/api-server/account.json";

    /** An API error: its code and message go into the envelope. */
    static final class ApiError extends Exception {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** Answers one endpoint; returns the envelope's data (JsonElement, Page, Reply or a value). */
    interface Handler {
        Object handle(Call c) throws ApiError;
    }

    /** Data and extend of an envelope, for the endpoints whose extend carries typed content. */
    static final class Reply {
        final Object data;
        final JsonElement extend;

        Reply(Object data, JsonElement extend) {
            this.data = data;
            this.extend = extend;
        }
    }

    /** One request, as the handlers see it. */
    static final class Call {
        final ApiServer server;
        final String path;
        final JsonObject body;
        final Account.Session session;

        Call(ApiServer server, String path, JsonObject body, Account.Session session) {
            this.server = server;
            this.path = path;
            this.body = body;
            this.session = session;
        }

        Store store() {
            return server.store;
        }

        long l(String f) {
            return Json.l(body, f);
        }

        double d(String f) {
            return Json.d(body, f);
        }

        String s(String f) {
            return Json.s(body, f);
        }

        boolean b(String f) {
            return Json.b(body, f);
        }

        JsonObject o(String f) {
            return Json.o(body, f);
        }

        JsonArray a(String f) {
            return Json.a(body, f);
        }

        /** Ids given under any of the names, single values and arrays alike. */
        List<Long> ids(String... names) {
            List<Long> out = new ArrayList<>();
            for (String n : names) {
                for (Long id : Json.longs(body, n)) {
                    if (id != 0 && !out.contains(id)) {
                        out.add(id);
                    }
                }
            }
            return out;
        }

        long staffId() {
            return session != null && session.staffId != 0 ? session.staffId : server.account.staffId();
        }

        JsonObject staff() {
            JsonObject s = server.store.table("staff").get(staffId());
            return s != null ? s : server.store.table("staff").get(server.account.staffId());
        }

        long corpId() {
            return server.account.corpId();
        }

        ApiError notFound(String what) {
            return new ApiError(Routes.NOT_FOUND, what + " not found");
        }
    }

    /** One endpoint: the envelope shape from the app's interface and who answers it. */
    static final class Route {
        final String shape;
        Handler handler;

        Route(String shape) {
            this.shape = shape;
        }
    }

    final Store store = new Store();
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Account account;
    private HttpServer http;
    private ExecutorService executor;

    private ApiServer(Path accountFile) throws IOException {
        account = new Account(this, accountFile);
        Routes.register(this);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) with the default account file. */
    public static ApiServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_ACCOUNT_FILE));
    }

    public static ApiServer start(int port, Path accountFile) throws IOException {
        ApiServer server = new ApiServer(accountFile);
        // replies go out at once, not held back by Nagle's algorithm against the client's delayed ACK
        System.setProperty("sun.net.httpserver.nodelay", "true");
        server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.http.createContext("/", server::handle);
        server.executor = Executors.newFixedThreadPool(4);
        server.http.setExecutor(server.executor);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The value for the app's setting kp.api.base, e.g. http://127.0.0.1:8080/ */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path accountFile = Paths.get(args.length > 1 ? args[1] : DEFAULT_ACCOUNT_FILE);
        ApiServer server = start(port, accountFile);
        System.out.println("API server stand-in on " + server.baseUrl()
                + " (set the app's system property kp.api.base to it)");
    }

    /** Registers the handler of an endpoint of the route table; each is answered once. */
    void on(String path, Handler handler) {
        Route r = routes.get(path);
        if (r == null || r.handler != null) {
            throw new IllegalStateException((r == null ? "unknown endpoint " : "answered twice ") + path);
        }
        r.handler = handler;
    }

    String shape(String path) {
        Route r = routes.get(path);
        return r == null ? null : r.shape;
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            String path = raw.startsWith("/") ? raw.substring(1) : raw;
            String host = "api.";
            int slash = path.indexOf('/');
            String first = slash < 0 ? path : path.substring(0, slash);
            if (first.endsWith(".")) {
                host = first;
                path = slash < 0 ? "" : path.substring(slash + 1);
            }
            switch (host) {
                case "files.":
                    serveFile(ex, path);
                    break;
                case "webview.":
                case "www.":
                case "report.":
                case "agent.":
                    Web.page(this, ex, host, path);
                    break;
                default:
                    serveApi(ex, path);
                    break;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        Headers h = ex.getRequestHeaders();
        byte[] bytes = readAll(ex.getRequestBody());
        String type = h.getFirst("Content-Type");
        String json;
        synchronized (store) {
            JsonObject env = answer(path, type, bytes, h);
            String requestId = h.getFirst("kp-request-id");
            env.addProperty("requestId", requestId == null ? "" : requestId);
            json = Json.GSON.toJson(Json.wire(env));
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject answer(String path, String contentType, byte[] bytes, Headers h) {
        Route route = routes.get(path);
        if (route == null) {
            return envelope(path, null, new ApiError(Routes.NOT_FOUND, "no such endpoint: " + path), null);
        }
        try {
            Account.Session session = account.session(h.getFirst("kp-token"));
            if (session == null && !Routes.isPublic(path)) {
                throw new ApiError(Routes.TOKEN_EXPIRE, "please log in again");
            }
            JsonObject body;
            if (contentType != null && contentType.startsWith("multipart/")) {
                body = Web.upload(this, contentType, bytes);
            } else {
                body = Json.parse(new String(bytes, StandardCharsets.UTF_8));
            }
            Object result = route.handler.handle(new Call(this, path, body, session));
            return envelope(path, route, null, result);
        } catch (ApiError e) {
            return envelope(path, route, e, null);
        }
    }

    private JsonObject envelope(String path, Route route, ApiError error, Object result) {
        JsonObject env = new JsonObject();
        env.addProperty("code", error == null ? 0 : error.code);
        env.addProperty("msg", error == null ? "success" : error.getMessage());
        env.addProperty("currentTimeMillis", System.currentTimeMillis());
        if (error != null) {
            if (Boolean.getBoolean("apiserver.log")) {
                System.err.println("api stand-in: " + path + " -> " + error.code + " " + error.getMessage());
            }
            return env;
        }
        JsonElement extend = null;
        if (result instanceof Reply) {
            extend = ((Reply) result).extend;
            result = ((Reply) result).data;
        }
        if (result instanceof Store.Page) {
            Store.Page p = (Store.Page) result;
            env.add("data", Json.arr(p.items));
            env.addProperty("pageNum", p.pageNum);
            env.addProperty("pageSize", p.pageSize);
            env.addProperty("pages", p.pages());
            env.addProperty("total", p.total);
            env.addProperty("hasNextPage", p.pageNum < p.pages());
            env.addProperty("endTime", System.currentTimeMillis());
            extend = extend != null ? extend : p.extend;
        } else if (result != null) {
            JsonElement data = Json.of(result);
            env.add("data", data);
            // Replies the interface reads without an envelope type carry their fields at the top.
            if ("RAW".equals(route.shape) && data.isJsonObject()) {
                Json.merge(env, data.getAsJsonObject(), "code", "msg");
            }
        }
        if (extend != null) {
            env.add("extend", extend);
        }
        return env;
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        byte[] data;
        synchronized (store) {
            data = files.get(path);
        }
        if (data == null) {
            send(ex, 404, "text/plain", ("no file " + path).getBytes(StandardCharsets.UTF_8));
        } else {
            String type = path.contains("video") ? "video/mp4" : path.endsWith(".png") ? "image/png" : "image/jpeg";
            send(ex, 200, type, data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
