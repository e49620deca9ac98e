// Stand-in for the backend side of the app's SettingService: splash screens, sign-out, notice and privacy switches, block lists, feedback, version check, push ids and the analytics dots.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Settings endpoints, answered from {@link State}. */
final class SettingService {
    /** Notice switches a user may turn off (all on at first), as the app names them after "notice.". */
    static final String[] NOTICES = {"favorited", "commented", "comment_liked", "followed", "new_follow_feed",
            "mention_me", "new_follow_feedshred", "cake", "reposted", "im", "feed_union", "reward"};
    private static final int FEEDBACK_MAX = 500;

    private final State state;
    /** When the sugar-making guide page last changed (seconds): newer than the app's last visit, it gets a dot. */
    private final long guideChanged = System.currentTimeMillis() / 1000;

    SettingService(Backend b) {
        state = b.state;
        // Every splash kept; the app picks the one whose time window holds the moment.
        // Mark 10106: the sugar-making guide, a page on this host.
        state.marks.put("10106", c -> Backend.obj("title", "制糖攻略", "goto", b.host() + "/html/guide.html",
                "badge_t", guideChanged));
        b.open("common/banner/splashscreen", c -> Backend.obj("lists", new ArrayList<>(state.splashes)));
        b.signedIn("user/account/logout", c -> {
            state.sessions.remove(c.session);
            c.message = "已退出登录";
            return null;
        });
        b.signedIn("user/setting/value", c -> settings(c.user));
        b.signedIn("user/setting/toggle", this::toggle);
        b.open("contact/service/suggestion", this::feedback);
        b.open("common/version/upgrade", this::upgrade);
        b.signedIn("message/jiguang/register", c -> {
            state.pushIds.put(c.user.sweetid, c.need("registerid", "缺少registerid"));
            return null;
        });
        b.signedIn("common/logger/dot", this::dots);
        b.signedIn("user/block/userlists", this::blockList);
        b.signedIn("user/block/deluser", this::unblock);
    }

    /** The user's switches: notice.* (1 on, 0 off) and privacy.show_favorite. */
    private Object settings(State.User u) {
        Map<String, Object> notice = new LinkedHashMap<>();
        for (String n : NOTICES) notice.put(n, u.settings.getOrDefault("notice." + n, 1));
        return Backend.obj("notice", notice,
                "privacy", Backend.obj("show_favorite", u.settings.getOrDefault("show_favorite", 1)));
    }

    /** Sets one switch ("notice.favorited", "privacy.show_favorite") to 0 or 1 and answers them all. */
    private Object toggle(Call c) throws ApiError {
        String key = c.need("key", "缺少设置项");
        long value = c.num("value", -1);
        if (value != 0 && value != 1) throw new ApiError("设置值只能是 0 或 1");
        if ("privacy.show_favorite".equals(key)) {
            c.user.settings.put("show_favorite", (int) value);
        } else if (key.startsWith("notice.") && Arrays.asList(NOTICES).contains(key.substring(7))) {
            c.user.settings.put(key, (int) value);
        } else {
            throw new ApiError("未知的设置项: " + key);
        }
        c.message = "设置成功";
        return settings(c.user);
    }

    /** A page of a block list: users from {@code index}, {@code count} of them, newest block first. */
    private Object blockList(Call c) throws ApiError {
        Set<String> ids = state.blockLists.getOrDefault(c.user.sweetid + "|" + blockType(c), new LinkedHashSet<>());
        List<String> newest = new ArrayList<>(ids);
        Collections.reverse(newest);
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) Math.max(1, Math.min(50, c.num("count", 20)));
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(newest.size(), index + count); i++) {
            State.User u = state.users.get(newest.get(i));
            lists.add(Backend.obj("sweetid", u.sweetid, "name", u.name, "avatar", u.avatar, "sign", u.sign));
        }
        int next = index + lists.size();
        return Backend.obj("index", next, "count", count, "remain", Math.max(0, newest.size() - next), "lists", lists);
    }

    private Object unblock(Call c) throws ApiError {
        String id = c.need("remoteid", "缺少用户");
        if (!state.blockLists.getOrDefault(c.user.sweetid + "|" + blockType(c), new LinkedHashSet<>()).remove(id)) {
            throw new ApiError("该用户不在屏蔽名单中");
        }
        // Off the "not seeing their posts" list, their posts show again.
        if ("feed_user".equals(blockType(c))) state.hidden.remove(c.user.sweetid + ">u:" + id);
        c.message = "解除屏蔽成功";
        return null;
    }

    private static String blockType(Call c) throws ApiError {
        String type = c.need("type", "缺少名单类型");
        if (!"feed_user".equals(type) && !"interact".equals(type)) throw new ApiError("未知的名单类型: " + type);
        return type;
    }

    /** Keeps the text (anyone may send it, signed in or not). */
    private Object feedback(Call c) throws ApiError {
        String content = c.need("content", "反馈内容不能为空");
        if (content.length() > FEEDBACK_MAX) throw new ApiError("反馈内容不能超过" + FEEDBACK_MAX + "字");
        state.feedback.add(Backend.obj("sweetid", c.user == null ? "" : c.user.sweetid, "content", content,
                "time", System.currentTimeMillis() / 1000));
        c.message = "感谢您的反馈";
        return null;
    }

    /** The latest release: latest_version, latest_package, lowest_version, content. */
    private Object upgrade(Call c) throws ApiError {
        String source = c.str("source", "");
        if (!"auto".equals(source) && !"manual".equals(source)) throw new ApiError("source 只能是 auto 或 manual");
        state.updateChecks.add(source);
        if (state.release == null) throw new ApiError("暂无版本信息");
        return new LinkedHashMap<>(state.release);
    }

    /** Keeps each dot of the batch ({@code log_string}: JSON objects joined by a literal backslash-n). */
    private Object dots(Call c) throws ApiError {
        String trigger = c.need("trigger", "缺少 trigger");
        String log = c.str("log_string", "");
        List<Map<String, Object>> batch = new ArrayList<>();
        for (String line : log.split("\\\\n")) {
            if (line.trim().isEmpty()) continue;
            JsonObject o;
            try {
                JsonElement e = new JsonParser().parse(line);
                if (!e.isJsonObject()) throw new ApiError("日志格式错误");
                o = e.getAsJsonObject();
            } catch (RuntimeException e) {
                throw new ApiError("日志格式错误");
            }
            batch.add(Backend.obj("sweetid", c.user.sweetid, "trigger", trigger,
                    "spm", o.has("spm") ? o.get("spm").getAsString() : "",
                    "tp", o.has("tp") ? o.get("tp").getAsString() : "",
                    "t", o.has("t") ? o.get("t").getAsLong() : 0L));
        }
        state.dots.addAll(batch);
        return null;
    }
}
