// Stand-in for the app's REST backend (Api.APP_DOMAIN): HTTP on the loopback, routing, sessions and the ec/em/data envelope.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend: {@code POST /api/v1/<path>} with a JSON body answers {@code {"ec","em","data"}};
 * the upload host (Qiniu's form and resumable API) sits at the root, and stored files are served
 * by {@code GET /files/<key>}. Each service file registers its endpoints in its constructor.
 */
public final class Backend {
    public static final String API_PREFIX = "/api/v1/";
    /** Answers a call with the envelope's {@code data} (null for none), or refuses it with {@link ApiError}. */
    public interface Endpoint {
        Object handle(Call call) throws ApiError;
    }

    private static final class Route {
        final Endpoint endpoint;
        final boolean signedIn;

        Route(Endpoint endpoint, boolean signedIn) {
            this.endpoint = endpoint;
            this.signedIn = signedIn;
        }
    }

    public final State state = new State();
    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, Route> routes = new HashMap<>();
    final QiniuHost upload = new QiniuHost(this);
    private HttpServer http;

    public Backend() {
        new UserService(this);
        new SettingService(this);
        new ChatService(this);
        new FeedService(this);
        new PeopleService(this);
        new MediaService(this);
        new PublishService(this);
    }

    /** Registers an endpoint anyone may call; a path ending in {@code /*} takes any last part. */
    public void open(String path, Endpoint e) {
        routes.put(path, new Route(e, false));
    }

    /**
     * Registers an endpoint that needs a live session ({@code Cookie: SESSIONID=...}). The body's
     * {@code x_sign} is not checked: the app drops null values from the body but signs them.
     */
    public void signedIn(String path, Endpoint e) {
        routes.put(path, new Route(e, true));
    }

    /** The endpoint registered for a path, or null (a service may wrap another's). */
    Endpoint endpoint(String path) {
        Route r = routes.get(path);
        return r == null ? null : r.endpoint;
    }

    /** Starts on 127.0.0.1 and a free port; returns the API base URL (what {@code Api.APP_DOMAIN} stands for). */
    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            try {
                serve(ex);
            } catch (Exception e) {
                send(ex, 500, "application/json", envelope(-500, "服务器错误: " + e, null));
            } finally {
                ex.close();
            }
        });
        http.start();
        return baseUrl();
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        http = null;
    }

    /** {@code http://127.0.0.1:<port>}: the upload host, and the root of {@code /files/<key>}. */
    public String host() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public String baseUrl() {
        return host() + API_PREFIX;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        synchronized (state) {
            if ("GET".equals(ex.getRequestMethod())) {
                upload.get(ex, path);
            } else if (path.startsWith(API_PREFIX)) {
                api(ex, path.substring(API_PREFIX.length()), body);
            } else if (!upload.post(ex, path, body)) {
                send(ex, 200, "application/json", envelope(-404, "未知接口: " + path, null));
            }
        }
    }

    private void api(HttpExchange ex, String path, byte[] raw) throws IOException {
        String tail = "";
        Route route = routes.get(path);
        int slash = path.lastIndexOf('/');
        if (route == null && slash > 0) {
            route = routes.get(path.substring(0, slash) + "/*");
            tail = path.substring(slash + 1);
        }
        Object answer;
        if (route == null) {
            answer = envelope(-404, "未知接口: " + path, null);
        } else {
            try {
                JsonObject body = parse(raw);
                body.remove("x_sign");
                String session = session(ex.getRequestHeaders().getFirst("Cookie"));
                JsonElement inBody = body.get("sessionid");
                if (session == null && inBody != null && inBody.isJsonPrimitive()) session = inBody.getAsString();
                State.User user = state.userBySession(session);
                // -3300 makes the app sign out, so it answers only a session that is gone, not a missing one.
                if (route.signedIn && user == null) {
                    throw session == null ? new ApiError("请先登录") : new ApiError(-3300, "登录已失效，请重新登录");
                }
                Call call = new Call(path, tail, body, user, session);
                Object data = route.endpoint.handle(call);
                answer = envelope(0, call.message, data);
            } catch (ApiError e) {
                answer = envelope(e.ec, e.getMessage(), null);
            }
        }
        send(ex, 200, "application/json", answer);
    }

    private static JsonObject parse(byte[] raw) throws ApiError {
        String s = new String(raw, StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(s);
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new ApiError("请求体不是 JSON 对象");
    }

    /** The value of {@code SESSIONID} in a Cookie header, or null. */
    static String session(String cookie) {
        if (cookie == null) return null;
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith("SESSIONID=")) return p.substring("SESSIONID=".length());
        }
        return null;
    }

    static Map<String, Object> envelope(int ec, String em, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ec", ec);
        m.put("em", em);
        if (data != null) m.put("data", data);
        return m;
    }

    void send(HttpExchange ex, int status, String type, Object json) throws IOException {
        send(ex, status, type, gson.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Short map builder: {@code obj("a", 1, "b", "x")}. */
    public static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** Runs the backend until killed and prints its API base URL. */
    public static void main(String[] args) throws Exception {
        Backend b = new Backend();
        System.out.println(b.start());
        Thread.currentThread().join();
    }
}
