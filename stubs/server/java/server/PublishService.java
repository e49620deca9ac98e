// Stand-in for the backend side of publishing: new and edited posts, long-text drafts, role names, tag search and the friend list.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Publishing creates posts in {@link State#posts} (what the feed endpoints list); uploaded files
 * are named by their upload keys ({@code key?w=..&h=..}). Drafts are kept per user, at most
 * {@link #MAX_DRAFTS}: a save past that is refused with -5001, and a deleted draft answers -5005.
 */
final class PublishService {
    static final int MAX_DRAFTS = 50;
    static final int DRAFT_FULL = -5001;
    static final int DRAFT_DELETED = -5005;
    private static final String[] ROLE_NAMES = {"林深", "沈言", "苏晚", "顾北", "陆离", "江月", "许诺", "白榆",
            "叶知秋", "温行", "宋辞", "安歌"};

    /** A long-text draft as the app saves it. */
    static final class Draft {
        final String draftid;
        final State.User owner;
        final long createTime;
        long updateTime;
        boolean deleted;
        final Map<String, String> fields = new LinkedHashMap<>();

        Draft(String draftid, State.User owner, long createTime) {
            this.draftid = draftid;
            this.owner = owner;
            this.createTime = createTime;
            this.updateTime = createTime;
        }
    }

    private static final String[] DRAFT_FIELDS = {"feedid", "type", "title", "content", "richtext_content", "brief",
            "ext_json", "step", "source"};
    private final Backend backend;
    private final State state;
    final Map<String, Draft> drafts = new LinkedHashMap<>();
    private int nextDraft = 1;
    private int nextRole;

    PublishService(Backend b) {
        backend = b;
        state = b.state;
        b.signedIn("feed/profile/publish", this::publish);
        b.signedIn("feed/profile/edit", this::edit);
        b.signedIn("feed/draft/save", this::saveDraft);
        b.signedIn("feed/draft/profile", c -> draftJson(draft(c, c.str("id", c.str("draftid"))), true));
        b.signedIn("feed/draft/delete", c -> {
            draft(c, c.need("draftid", "缺少草稿")).deleted = true;
            c.message = "删除成功";
            return null;
        });
        b.signedIn("feed/draft/lists", this::draftList);
        b.signedIn("feed/profile/rolename", this::roleNames);
        b.open("feed/tag/search", this::tagSearch);
        b.signedIn("user/relation/friendlist", this::friends);
    }

    // ---- posts ----------------------------------------------------------------------------------

    private Object publish(Call c) throws ApiError {
        int type = (int) c.num("type", 201);
        if (type != 101 && type != 201 && type != 203 && type != 301) throw new ApiError("不支持的内容类型");
        String title = c.str("title", "");
        String content = type == 101 ? c.str("content", "") : c.str("brief", "");
        if (type == 101 && (title.trim().isEmpty() || content.trim().isEmpty())) throw new ApiError("标题或者内容为空");
        List<String> images = keys(c.str("images", ""));
        String video = c.str("video", "");
        if (type != 101 && content.trim().isEmpty() && images.isEmpty() && video.isEmpty()) throw new ApiError("内容不能为空");
        State.Post p = state.newPost(c.user, type, title, content, tagNames(c));
        fill(c, p, images, video);
        setting(c, p);
        String draftid = c.str("draftid");
        if (draftid != null && drafts.containsKey(draftid) && drafts.get(draftid).owner == c.user) drafts.get(draftid).deleted = true;
        c.message = "发布成功";
        return Backend.obj("feedid", p.feedid);
    }

    private Object edit(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        if (p.owner != c.user) throw new ApiError("只能编辑自己的内容");
        if (c.str("title") != null) p.title = c.str("title");
        String text = p.type == 101 ? c.str("content") : c.str("brief");
        if (text != null) p.content = text;
        String plain = p.content.replaceAll("<[^>]*>", "");
        p.brief = p.type == 101 && c.str("brief") != null ? c.str("brief") : plain.length() > 60 ? plain.substring(0, 60) : plain;
        if (c.body.has("tag_json")) {
            p.tags.clear();
            for (String t : tagNames(c)) p.tags.add(state.tagId(t));
        }
        setting(c, p);
        if (c.body.has("images") || c.body.has("video")) fill(c, p, keys(c.str("images", "")), c.str("video", ""));
        p.updateTime = System.currentTimeMillis() / 1000;
        c.message = "修改成功";
        return Backend.obj("feedid", p.feedid);
    }

    /** Images (a poster first) and the video of a post, as file URLs. */
    private void fill(Call c, State.Post p, List<String> images, String video) throws ApiError {
        p.images.clear();
        String poster = c.str("poster", "");
        if (!poster.isEmpty()) p.images.add(url(poster));
        for (String k : images) p.images.add(url(k));
        p.media = video.isEmpty() ? "" : url(video);
        // the video key carries its facts: key?ltime=<ms>&w=<width>&h=<height>
        if (video.contains("?")) {
            for (String kv : video.substring(video.indexOf('?') + 1).split("&")) {
                String[] f = kv.split("=", 2);
                if (f.length < 2 || !f[1].matches("\\d+")) continue;
                if (f[0].equals("ltime")) p.mediaMs = Long.parseLong(f[1]);
                if (f[0].equals("w")) p.mediaW = Integer.parseInt(f[1]);
                if (f[0].equals("h")) p.mediaH = Integer.parseInt(f[1]);
            }
        }
    }

    /** The copyright setting from {@code setting_json} ({allow_download, add_watermark}, sent as JSON or as its text). */
    private static void setting(Call c, State.Post p) {
        JsonElement e = c.body.get("setting_json");
        if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
        if (e == null || !e.isJsonObject()) return;
        JsonObject s = e.getAsJsonObject();
        if (s.has("allow_download") && !s.get("allow_download").isJsonNull()) p.allowDownload = s.get("allow_download").getAsString();
        if (s.has("add_watermark") && !s.get("add_watermark").isJsonNull()) p.addWatermark = s.get("add_watermark").getAsString();
    }

    private String url(String keyWithSize) throws ApiError {
        String key = keyWithSize.contains("?") ? keyWithSize.substring(0, keyWithSize.indexOf('?')) : keyWithSize;
        if (!state.files.containsKey(key)) throw new ApiError("文件未上传: " + key);
        return backend.upload.url(key);
    }

    private static List<String> keys(String joined) {
        List<String> out = new ArrayList<>();
        for (String s : joined.split(",")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** Tag names from {@code tag_json}: an array of {name} (sent as JSON or as its text). */
    private static List<String> tagNames(Call c) {
        List<String> names = new ArrayList<>();
        JsonElement e = c.body.get("tag_json");
        if (e != null && e.isJsonPrimitive()) e = new JsonParser().parse(e.getAsString());
        if (e instanceof JsonArray) {
            for (JsonElement t : (JsonArray) e) {
                JsonElement n = t.isJsonObject() ? t.getAsJsonObject().get("name") : t;
                if (n != null && !n.isJsonNull() && !n.getAsString().trim().isEmpty()) names.add(n.getAsString().trim());
            }
        }
        return names;
    }

    // ---- drafts ---------------------------------------------------------------------------------

    private Object saveDraft(Call c) throws ApiError {
        String id = c.str("draftid", "");
        Draft d;
        if (id.isEmpty() || id.startsWith("local_")) { // the device names unsent drafts "local_..."
            int live = 0;
            for (Draft x : drafts.values()) if (x.owner == c.user && !x.deleted) live++;
            if (live >= MAX_DRAFTS) throw new ApiError(DRAFT_FULL, "草稿箱已满");
            d = new Draft("d" + (nextDraft++), c.user, System.currentTimeMillis() / 1000);
            drafts.put(d.draftid, d);
        } else {
            d = draft(c, id);
        }
        for (String f : DRAFT_FIELDS) if (c.str(f) != null) d.fields.put(f, c.str(f));
        d.updateTime = Math.max(d.updateTime + 1, System.currentTimeMillis() / 1000);
        return Backend.obj("draftid", d.draftid, "update_time", d.updateTime);
    }

    private Draft draft(Call c, String id) throws ApiError {
        Draft d = id == null ? null : drafts.get(id);
        if (d != null && d.owner != c.user) throw new ApiError("草稿不存在");
        // an id the server no longer has counts as deleted: the device then drops its copy
        if (d == null || d.deleted) throw new ApiError(DRAFT_DELETED, "草稿已被删除");
        return d;
    }

    private Object draftList(Call c) throws ApiError {
        List<Draft> mine = new ArrayList<>();
        for (Draft d : drafts.values()) if (d.owner == c.user && !d.deleted) mine.add(d);
        mine.sort((a, b) -> Long.compare(b.updateTime, a.updateTime));
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        int next = Math.min(mine.size(), index + count);
        List<Object> lists = new ArrayList<>();
        for (int i = Math.min(index, next); i < next; i++) lists.add(draftJson(mine.get(i), false));
        return Backend.obj("index", next, "count", count, "remain", next < mine.size() ? 1 : 0, "lists", lists);
    }

    private Map<String, Object> draftJson(Draft d, boolean full) {
        String content = d.fields.getOrDefault("content", "");
        String plain = content.replaceAll("<[^>]*>", "");
        Map<String, Object> m = Backend.obj("draftid", d.draftid, "sweetid", d.owner.sweetid, "title",
                d.fields.getOrDefault("title", ""), "brief", d.fields.getOrDefault("brief", ""), "create_time", d.createTime,
                "update_time", d.updateTime, "words_count", plain.length(),
                "content_snap", plain.length() > 60 ? plain.substring(0, 60) : plain, "type", d.fields.getOrDefault("type", "101"));
        if (full) {
            for (String f : DRAFT_FIELDS) if (!m.containsKey(f)) m.put(f, d.fields.getOrDefault(f, ""));
            m.put("step", Integer.parseInt(d.fields.getOrDefault("step", "0").isEmpty() ? "0" : d.fields.getOrDefault("step", "0")));
        }
        return m;
    }

    // ---- helpers of the editor ------------------------------------------------------------------

    /** {@code count} role names, taken in turn from a fixed list. */
    private Object roleNames(Call c) throws ApiError {
        int count = (int) Math.max(1, Math.min(ROLE_NAMES.length, c.num("count", 4)));
        List<Object> lists = new ArrayList<>();
        for (int i = 0; i < count; i++) lists.add(Backend.obj("name", ROLE_NAMES[(nextRole++) % ROLE_NAMES.length]));
        return Backend.obj("lists", lists);
    }

    /** Tags whose name contains the keyword, paged by index/count. */
    private Object tagSearch(Call c) throws ApiError {
        String word = c.str("keyword", "").trim();
        List<Object> all = new ArrayList<>();
        for (Map.Entry<String, String> t : state.tags.entrySet()) {
            if (word.isEmpty() || t.getValue().contains(word)) {
                int n = 0;
                for (State.Post p : state.posts.values()) if (!p.deleted && p.tags.contains(t.getKey())) n++;
                all.add(Backend.obj("tagid", t.getKey(), "name", t.getValue(), "feed_count", String.valueOf(n),
                        "interact_str", n + "条相关内容", "interact", Backend.obj("feed_count", n)));
            }
        }
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        int next = Math.min(all.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < all.size() ? 1 : 0,
                "lists", new ArrayList<>(all.subList(Math.min(index, next), next)));
    }

    /** Friends: the users who follow {@code remoteid} (default the caller) and are followed back. */
    private Object friends(Call c) throws ApiError {
        String me = c.str("remoteid", c.user.sweetid);
        List<Object> lists = new ArrayList<>();
        for (State.User u : state.users.values()) {
            if (state.follows.contains(me + ">" + u.sweetid) && state.follows.contains(u.sweetid + ">" + me)) {
                lists.add(Backend.obj("sweetid", u.sweetid, "name", u.name, "avatar", u.avatar, "sign", u.sign,
                        "sex", u.sex, "province", u.province, "birthday", u.birthday, "approve_v", 0));
            }
        }
        return Backend.obj("lists", lists, "count", lists.size());
    }
}
