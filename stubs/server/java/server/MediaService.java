// Stand-in for the backend side of the app's media endpoints (danmaku, playlists, similar posts, view history, collections).
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Danmaku of audio and video posts, audio playlists, similar posts, the signed-in user's view
 * history (recorded when a post is viewed or played) and collected posts, answered from the posts
 * in {@link State}. A post appears as {@code feed/profile/index} answers it.
 */
final class MediaService {
    /** Danmaku colour (white), type (scrolling right to left) and size, as the AcFun format writes them. */
    private static final String DANMAKU_STYLE = ",16777215,1,25,";
    private static final int MAX_DANMAKU_LENGTH = 50;

    private final Backend backend;
    private final State state;

    MediaService(Backend b) {
        backend = b;
        state = b.state;
        b.open("feed/comment/barrage/lists", this::danmaku);
        b.signedIn("feed/comment/barrage/publish", this::sendDanmaku);
        b.open("feed/recommend/playlists", this::playlist);
        b.open("feed/recommend/similar", this::similar);
        b.signedIn("feed/personal/viewhistory", this::history);
        b.signedIn("feed/personal/cleanhistory", this::cleanHistory);
        b.signedIn("feed/personal/collect", this::collected);
        recordViews(b, "feed/profile/view");
        recordViews(b, "feed/profile/play");
    }

    /** Wraps a view/play endpoint so that a signed-in caller's view also lands in their history. */
    private void recordViews(Backend b, String path) {
        Backend.Endpoint inner = b.endpoint(path);
        b.open(path, c -> {
            Object answer = inner == null ? null : inner.handle(c);
            if (c.user != null) {
                State.Post p = state.post(c.str("feedid"));
                Map<String, Long> seen = state.viewHistory.computeIfAbsent(c.user.sweetid, k -> new LinkedHashMap<>());
                seen.remove(p.feedid);
                seen.put(p.feedid, System.currentTimeMillis());
            }
            return answer;
        });
    }

    /** A post as its details answer it, seen by the caller, with its audio or video playable. */
    @SuppressWarnings("unchecked")
    private Object post(Call c, State.Post p) throws ApiError {
        JsonObject body = new JsonObject();
        body.addProperty("feedid", p.feedid);
        Object json = backend.endpoint("feed/profile/index").handle(new Call("feed/profile/index", "", body, c.user, c.session));
        if (json instanceof Map) completeMedia((Map<String, Object>) json, p);
        return json;
    }

    /**
     * Fills in what the players read from a post's {@code audio} / {@code video}: its address as
     * {@code origin_url}, the one bitrate the stand-in keeps (the uploaded file) and the play count.
     * Feed lists can pass their posts through this too.
     */
    @SuppressWarnings("unchecked")
    static void completeMedia(Map<String, Object> json, State.Post p) {
        String key = p.type == 202 ? "audio" : p.type == 203 ? "video" : null;
        if (key == null) return;
        Map<String, Object> media = json.get(key) instanceof Map ? (Map<String, Object>) json.get(key) : new LinkedHashMap<>();
        media.putIfAbsent("origin_url", p.media);
        media.putIfAbsent("bitrate", Collections.singletonList(Backend.obj("name", "原画", "name_simp", "原画", "url", p.media)));
        media.putIfAbsent("bitrate_finish", 1);
        Map<String, Object> interact = Backend.obj("play_count", p.views, "length_time", p.mediaMs / 1000);
        if (p.type == 203) {
            interact.put("w", p.mediaW > 0 ? p.mediaW : 16);
            interact.put("h", p.mediaH > 0 ? p.mediaH : 9);
        }
        media.putIfAbsent("interact", interact);
        json.put(key, media);
    }

    private Object page(Call c, List<State.Post> all, Map<String, Object> extra) throws ApiError {
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        if (count <= 0) count = 20;
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(all.size(), index + count); i++) lists.add(post(c, all.get(i)));
        int next = Math.min(all.size(), index + count);
        Map<String, Object> m = Backend.obj("index", next, "count", lists.size(), "remain", next < all.size() ? 1 : 0, "lists", lists);
        if (extra != null) m.putAll(extra);
        return m;
    }

    // ---- danmaku ------------------------------------------------------------------------------

    /** Danmaku of a post up to {@code end_time} (ms, 0 for all), in AcFun form, by time. */
    private Object danmaku(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        long end = c.num("end_time", 0);
        List<State.Danmaku> all = new ArrayList<>(state.danmaku.getOrDefault(p.feedid, Collections.emptyList()));
        all.sort((a, b) -> Double.compare(a.seconds, b.seconds));
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 5000);
        List<Object> lists = new ArrayList<>();
        for (State.Danmaku d : all) {
            if (end > 0 && d.seconds * 1000 > end) continue;
            lists.add(Backend.obj("c", d.seconds + DANMAKU_STYLE + d.sweetid + "," + d.time, "m", d.content));
        }
        List<Object> pageOf = lists.subList(Math.min(index, lists.size()), Math.min(lists.size(), index + count));
        return Backend.obj("count", pageOf.size(), "lists", new ArrayList<>(pageOf));
    }

    /** Keeps a danmaku at {@code watch_time} (seconds into the media). */
    private Object sendDanmaku(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        String content = c.need("content", "弹幕内容不能为空");
        if (content.length() > MAX_DANMAKU_LENGTH) throw new ApiError("弹幕最多" + MAX_DANMAKU_LENGTH + "个字");
        double seconds;
        try {
            seconds = Math.max(0, Double.parseDouble(c.str("watch_time", "0")));
        } catch (NumberFormatException e) {
            throw new ApiError("参数 watch_time 不是数字");
        }
        state.danmaku.computeIfAbsent(p.feedid, k -> new ArrayList<>())
                .add(new State.Danmaku(c.user.sweetid, content, seconds, System.currentTimeMillis() / 1000));
        c.message = "发送成功";
        return null;
    }

    // ---- playlists and similar posts -----------------------------------------------------------

    /** Audio posts (newest first) of the playlist's source: a user, a tag, a keyword, or all. */
    private Object playlist(Call c) throws ApiError {
        String remoteid = c.str("remoteid", "");
        String tagid = c.str("tagid", "");
        String keyword = c.str("keyword", "");
        List<State.Post> all = new ArrayList<>();
        for (State.Post p : state.posts.values()) {
            if (p.type != 202 || !state.visible(c.user, p)) continue;
            if (!remoteid.isEmpty() && !remoteid.equals(p.owner.sweetid)) continue;
            if (!tagid.isEmpty() && !p.tags.contains(tagid)) continue;
            if (!keyword.isEmpty() && !p.title.contains(keyword)) continue;
            all.add(p);
        }
        Collections.reverse(all);
        return page(c, all, null);
    }

    /** Other posts of the same type, newest first, with the post's owner as the caller sees them. */
    private Object similar(Call c) throws ApiError {
        State.Post source = state.post(c.str("feedid"));
        List<State.Post> all = new ArrayList<>();
        for (State.Post p : state.posts.values()) {
            if (p != source && p.type == source.type && state.visible(c.user, p)) all.add(p);
        }
        Collections.reverse(all);
        int fans = state.followCount(source.owner, false);
        return page(c, all, Backend.obj("owner_info", Backend.obj("sweetid", source.owner.sweetid,
                "relation", state.relation(c.user, source.owner), "interact_str", fans + "粉丝")));
    }

    // ---- history and collections ----------------------------------------------------------------

    /** The caller's viewed posts of {@code type} (101 counts every text and image type), latest first. */
    private Object history(Call c) throws ApiError {
        String type = c.str("type", "");
        List<String> ids = new ArrayList<>(state.viewHistory.getOrDefault(c.user.sweetid, new LinkedHashMap<>()).keySet());
        Collections.reverse(ids);
        List<State.Post> all = new ArrayList<>();
        for (String id : ids) {
            State.Post p = state.posts.get(id);
            if (p != null && state.visible(c.user, p) && ofHistoryType(p, type)) all.add(p);
        }
        return page(c, all, null);
    }

    private static boolean ofHistoryType(State.Post p, String type) {
        if (type.isEmpty()) return true;
        if ("101".equals(type)) return p.type != 202 && p.type != 203;
        return type.equals(String.valueOf(p.type));
    }

    /** Forgets the caller's viewed posts of {@code type}, or all of them without one. */
    private Object cleanHistory(Call c) {
        Map<String, Long> seen = state.viewHistory.get(c.user.sweetid);
        if (seen != null) {
            String type = c.str("type", "");
            seen.keySet().removeIf(id -> {
                State.Post p = state.posts.get(id);
                return p == null || ofHistoryType(p, type);
            });
        }
        c.message = "已清空";
        return null;
    }

    /** Posts of {@code type} that {@code remoteid} (the caller by default) collected, newest first. */
    private Object collected(Call c) throws ApiError {
        String who = c.str("remoteid", c.user.sweetid);
        String type = c.str("type", "");
        List<State.Post> all = new ArrayList<>();
        for (State.Post p : state.posts.values()) {
            if (p.collects.contains(who) && state.visible(c.user, p) && (type.isEmpty() || type.equals(String.valueOf(p.type)))) all.add(p);
        }
        Collections.reverse(all);
        return page(c, all, null);
    }
}
