// Stand-in for Qiniu's upload host (form upload, resumable mkblk/bput/mkfile) and its CDN (GET /files/<key>).
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.CRC32;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Upload tokens in Qiniu's form ({@code accessKey:sign:policy}, HMAC-SHA1 signed, with a deadline),
 * the uploads that carry them, and the stored files served back by key.
 */
final class QiniuHost {
    static final String BUCKET = "tianbing";
    private static final int BLOCK = 4 * 1024 * 1024;
    private final Backend backend;
    private final State state;
    private final String accessKey;
    private final byte[] secretKey;

    QiniuHost(Backend backend) {
        this.backend = backend;
        this.state = backend.state;
        this.accessKey = state.hex(10);
        this.secretKey = state.hex(20).getBytes(StandardCharsets.US_ASCII);
    }

    /** A token for the bucket, valid for an hour. */
    String token() {
        long deadline = System.currentTimeMillis() / 1000 + 3600;
        String policy = b64(backend.gson.toJson(Backend.obj("scope", BUCKET, "deadline", deadline))
                .getBytes(StandardCharsets.UTF_8));
        return accessKey + ":" + b64(hmac(policy)) + ":" + policy;
    }

    /** Null for a good token, else Qiniu's error text. */
    private String checkToken(String token) {
        String[] t = token == null ? new String[0] : token.trim().split(":");
        // Only the access key, the signature and the deadline are checked here. The policy's scope
        // is never read, so a good token uploads to any key. Qiniu rejects a token whose scope
        // names another bucket, or another key for a bucket:key scope.
        if (t.length != 3 || !t[0].equals(accessKey) || !t[1].equals(b64(hmac(t[2])))) return "bad token";
        try {
            JsonObject p = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(t[2]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            if (p.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) return "token out of date";
        } catch (RuntimeException e) {
            return "bad token";
        }
        return null;
    }

    /** Full URL of a stored key. */
    String url(String key) {
        // Stored files are served from this host under /files/<key>. Qiniu serves them from the
        // bucket's domain at /<key>.
        return backend.host() + "/files/" + key;
    }

    void get(HttpExchange ex, String path) throws IOException {
        State.StoredFile f = path.startsWith("/files/") ? state.files.get(path.substring(7)) : null;
        if (f == null) {
            reply(ex, 404, Backend.obj("error", "Document not found"));
        } else {
            Backend.send(ex, 200, f.mime, f.data);
        }
    }

    /** Answers an upload POST; false when the path is none of the upload host's. */
    boolean post(HttpExchange ex, String path, byte[] body) throws IOException {
        String[] seg = path.substring(1).split("/");
        if (path.equals("/")) {
            form(ex, body);
            return true;
        }
        if (!seg[0].equals("mkblk") && !seg[0].equals("bput") && !seg[0].equals("mkfile")) return false;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String err = checkToken(auth != null && auth.startsWith("UpToken ") ? auth.substring(8) : null);
        if (err != null) {
            reply(ex, 401, Backend.obj("error", err));
        } else if (seg[0].equals("mkblk")) {
            // The block size that Qiniu reads from the /mkblk/<size> path is ignored, and this
            // first chunk is kept as the whole block so far.
            String ctx = state.hex(12);
            state.blocks.put(ctx, body);
            reply(ex, 200, chunk(ctx, body, body.length));
        } else if (seg[0].equals("bput")) {
            byte[] prev = seg.length < 3 ? null : state.blocks.remove(seg[1]);
            if (prev == null || !String.valueOf(prev.length).equals(seg[2])) {
                reply(ex, 701, Backend.obj("error", "invalid ctx or offset"));
                return true;
            }
            byte[] all = Arrays.copyOf(prev, prev.length + body.length);
            System.arraycopy(body, 0, all, prev.length, body.length);
            String ctx = state.hex(12);
            state.blocks.put(ctx, all);
            reply(ex, 200, chunk(ctx, body, all.length));
        } else {
            mkfile(ex, seg, new String(body, StandardCharsets.UTF_8));
        }
        return true;
    }

    private Map<String, Object> chunk(String ctx, byte[] part, int offset) {
        CRC32 crc = new CRC32();
        crc.update(part);
        // The expired_at sent back is never enforced, and a ctx stays in state.blocks until bput
        // or mkfile removes it. Qiniu refuses a ctx used after that time.
        return Backend.obj("ctx", ctx, "checksum", b64(sha1(part)), "crc32", crc.getValue(), "offset", offset,
                "host", backend.host(), "expired_at", System.currentTimeMillis() / 1000 + 86400);
    }

    /** {@code /mkfile/<size>[/key/<b64>][/mimeType/<b64>][/x:var/<b64>]} with the block ctxs as body. */
    private void mkfile(HttpExchange ex, String[] seg, String ctxs) throws IOException {
        String key = null;
        String mime = "application/octet-stream";
        for (int i = 2; i + 1 < seg.length; i += 2) {
            String v = new String(Base64.getUrlDecoder().decode(seg[i + 1]), StandardCharsets.UTF_8);
            if (seg[i].equals("key")) key = v;
            if (seg[i].equals("mimeType")) mime = v;
        }
        ByteArrayOutputStream all = new ByteArrayOutputStream();
        for (String ctx : ctxs.trim().split(",")) {
            byte[] b = state.blocks.remove(ctx.trim());
            if (b == null) {
                reply(ex, 701, Backend.obj("error", "invalid ctx"));
                return;
            }
            all.write(b);
        }
        if (seg.length < 2 || !String.valueOf(all.size()).equals(seg[1])) {
            reply(ex, 400, Backend.obj("error", "file size mismatch"));
            return;
        }
        store(ex, key, all.toByteArray(), mime);
    }

    /** Multipart form with token, key, file (and optionally crc32, x:vars). */
    private void form(HttpExchange ex, byte[] body) throws IOException {
        Map<String, Part> parts = multipart(ex.getRequestHeaders().getFirst("Content-Type"), body);
        Part file = parts.get("file");
        String err = checkToken(text(parts.get("token")));
        if (err != null) {
            reply(ex, 401, Backend.obj("error", err));
        } else if (file == null || file.data.length == 0) {
            reply(ex, 400, Backend.obj("error", "file is empty"));
        } else if (parts.containsKey("crc32") && !text(parts.get("crc32")).equals(crc(file.data))) {
            reply(ex, 406, Backend.obj("error", "crc32 not match"));
        } else {
            store(ex, text(parts.get("key")), file.data, file.type);
        }
    }

    private void store(HttpExchange ex, String key, byte[] data, String mime) throws IOException {
        String hash = etag(data);
        String k = key == null || key.isEmpty() ? hash : key;
        State.StoredFile old = state.files.get(k);
        if (old != null && !old.hash.equals(hash)) {
            reply(ex, 614, Backend.obj("error", "file exists"));
            return;
        }
        state.files.put(k, new State.StoredFile(data, mime == null ? "application/octet-stream" : mime, hash));
        reply(ex, 200, Backend.obj("hash", hash, "key", k));
    }

    private void reply(HttpExchange ex, int status, Object json) throws IOException {
        ex.getResponseHeaders().set("X-Reqid", state.hex(8));
        backend.send(ex, status, "application/json", json);
    }

    private static final class Part {
        byte[] data;
        String type;
    }

    private static String text(Part p) {
        return p == null ? null : new String(p.data, StandardCharsets.UTF_8).trim();
    }

    private static Map<String, Part> multipart(String contentType, byte[] body) {
        Map<String, Part> parts = new HashMap<>();
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) return parts;
        String boundary = contentType.substring(b + 9).split(";")[0].replace("\"", "").trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            Part p = new Part();
            p.data = Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = null;
            for (String line : head.split("\r\n")) {
                String l = line.toLowerCase();
                if (l.startsWith("content-type:")) p.type = line.substring(13).trim();
                int n = l.startsWith("content-disposition:") ? l.indexOf(" name=\"") : -1;
                if (n >= 0) name = line.substring(n + 7, line.indexOf('"', n + 7));
            }
            if (name != null) parts.put(name, p);
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static String crc(byte[] data) {
        CRC32 c = new CRC32();
        c.update(data);
        return String.valueOf(c.getValue());
    }

    /** Qiniu's etag: 0x16 + SHA-1 of a file up to 4 MB, else 0x96 + SHA-1 of the blocks' SHA-1s. */
    static String etag(byte[] data) {
        byte[] digest;
        byte prefix;
        if (data.length <= BLOCK) {
            prefix = 0x16;
            digest = sha1(data);
        } else {
            prefix = (byte) 0x96;
            ByteArrayOutputStream all = new ByteArrayOutputStream();
            for (int off = 0; off < data.length; off += BLOCK) {
                all.writeBytes(sha1(Arrays.copyOfRange(data, off, Math.min(data.length, off + BLOCK))));
            }
            digest = sha1(all.toByteArray());
        }
        byte[] out = new byte[digest.length + 1];
        out[0] = prefix;
        System.arraycopy(digest, 0, out, 1, digest.length);
        return b64(out);
    }

    private static byte[] sha1(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private byte[] hmac(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String b64(byte[] b) {
        return Base64.getUrlEncoder().encodeToString(b);
    }
}
