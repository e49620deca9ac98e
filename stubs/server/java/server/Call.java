// Stand-in for the app's REST backend: one API request (path, JSON body, session user).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The request an endpoint answers: its path, its JSON body, and the user its session names. */
public final class Call {
    /** Path below {@code api/v1/}, e.g. {@code user/account/login}. */
    public final String path;
    /** Rest of the path after a {@code prefix/*} route, e.g. {@code follow} for {@code user/relation/*}; else "". */
    public final String tail;
    public final JsonObject body;
    /** The signed-in user, or null when the request carries no live session. */
    public final State.User user;
    /** Session id the request carried (cookie or body), or null. */
    public final String session;
    /** The envelope's {@code em} on success; an endpoint may set it (the app toasts some of them). */
    public String message = "success";

    Call(String path, String tail, JsonObject body, State.User user, String session) {
        this.path = path;
        this.tail = tail;
        this.body = body;
        this.user = user;
        this.session = session;
    }

    /** The body value as text (numbers too), or null when absent or JSON null. */
    public String str(String key) {
        JsonElement e = body.get(key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    /** The body value as text; refuses the call with {@code em} when it is missing or blank. */
    public String need(String key, String em) throws ApiError {
        String v = str(key);
        if (v == null || v.trim().isEmpty()) throw new ApiError(em);
        return v.trim();
    }

    public long num(String key, long def) throws ApiError {
        String v = str(key);
        if (v == null || v.isEmpty()) return def;
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            throw new ApiError("参数 " + key + " 不是数字");
        }
    }
}
