// Stand-in for the backend side of the app's ChatService: IM login, chat profiles, groups, emoji, sharing and the stranger quota.
package server;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.model.ImServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chat endpoints, answered from {@link State#chat}. Group changes are handed to the IM stand-in
 * ({@link ImServer}, same JVM) so the IM groups and the backend's agree.
 */
final class ChatService {
    private final Backend backend;
    private final State state;
    private final ChatState chat;

    ChatService(Backend b) {
        backend = b;
        state = b.state;
        chat = b.state.chat;
        b.signedIn("message/jiguang/imlogin", this::imLogin);
        b.signedIn("message/conversation/userinfo", this::userInfo);
        b.signedIn("message/conversation/setting", this::setting);
        b.signedIn("message/conversation/push", this::push);
        b.signedIn("message/emoji/lists", this::emojiLists);
        b.signedIn("message/emoji/add", this::emojiAdd);
        b.signedIn("message/emoji/delete", this::emojiDelete);
        b.signedIn("message/share/info", this::share);
        b.signedIn("group/profile/create", this::create);
        b.signedIn("group/profile/info", c -> groupInfo(c.user, group(c)));
        b.signedIn("group/profile/simpleinfo", this::simpleInfo);
        b.signedIn("group/profile/edit", this::edit);
        b.signedIn("group/profile/dismiss", this::dismiss);
        b.signedIn("group/personal/lists", this::myGroups);
        b.signedIn("group/member/lists", this::members);
        b.signedIn("group/member/invite", this::invite);
        b.signedIn("group/member/remove", this::remove);
        b.signedIn("group/member/quit", this::quit);
        b.signedIn("group/member/apply", this::apply);
        b.signedIn("group/member/applyconfirm", this::applyConfirm);
        b.signedIn("contact/report/immsg", c -> report(c, "immsg", c.need("msgid", "缺少消息")));
        b.signedIn("contact/report/group", c -> report(c, "group", c.need("groupid", "缺少群")));
        b.signedIn("common/logger/client", c -> null);
        chat.shareCards.put("group", this::groupCard);
        chat.shareCards.put("feed", this::feedCard);
    }

    /** The IM account of the signed-in user (its sweetid), registered with the IM before answering. */
    private Object imLogin(Call c) {
        im(c.user);
        return Backend.obj("username", c.user.sweetid, "password", c.user.imPassword);
    }

    // ---- people -------------------------------------------------------------------------------

    /** Every account has its IM account (user name = sweetid), as a real backend opens it at sign-up. */
    private static State.User im(State.User u) {
        ImServer.register(u.sweetid, u.imPassword);
        return u;
    }

    private State.User user(String sweetid) throws ApiError {
        State.User u = sweetid == null ? null : state.users.get(sweetid.trim());
        if (u == null) throw new ApiError("用户不存在");
        return im(u);
    }

    private static Map<String, Object> brief(State.User u) {
        return Backend.obj("sweetid", u.sweetid, "name", u.name, "avatar", u.avatar,
                "approve_v", u.settings.getOrDefault("approve_v", 0));
    }

    /** Chat profiles of {@code remoteids}; IM user names are sweetids, so both id types read alike. */
    private Object userInfo(Call c) throws ApiError {
        List<Object> lists = new ArrayList<>();
        for (String id : c.need("remoteids", "缺少 remoteids").split(",")) {
            State.User u = state.users.get(id.trim());
            if (u == null) continue;
            Map<String, Object> m = brief(im(u));
            m.put("username", u.sweetid);
            m.put("sign", u.sign);
            m.put("relation", state.relation(c.user, u));
            // blocked: the peer blocked the caller; block: the caller blocked the peer
            m.put("setting", Backend.obj("blocked", state.hidden.contains(u.sweetid + ">u:" + c.user.sweetid) ? 1 : 0,
                    "block", state.hidden.contains(c.user.sweetid + ">u:" + u.sweetid) ? 1 : 0,
                    "push_slient", chat.muted.contains(c.user.sweetid + "|single|" + u.sweetid) ? 1 : 0));
            lists.add(m);
        }
        return Backend.obj("lists", lists);
    }

    /** Mutes ({@code push_slient} 1) or unmutes a one-to-one ({@code remoteid}) or group ({@code groupid}) conversation. */
    private Object setting(Call c) throws ApiError {
        String groupid = c.str("groupid", "");
        String key = groupid.isEmpty()
                ? c.user.sweetid + "|single|" + user(c.need("remoteid", "缺少 remoteid")).sweetid
                : c.user.sweetid + "|group|" + group(c).groupid;
        if (c.num("push_slient", 0) == 1) chat.muted.add(key);
        else chat.muted.remove(key);
        return null;
    }

    private Object push(Call c) {
        chat.pushes.add(Backend.obj("from", c.user.sweetid, "target_type", c.str("target_type"),
                "targetid", c.str("targetid"), "msgid", c.str("msgid")));
        return null;
    }

    private Object report(Call c, String type, String target) {
        state.reports.add(Backend.obj("by", c.user.sweetid, "kind", type, "id", target, "reason", c.str("reason", "")));
        c.message = "举报成功";
        return null;
    }

    // ---- emoji --------------------------------------------------------------------------------

    private List<Map<String, Object>> emoji(State.User u) {
        return chat.emoji.computeIfAbsent(u.sweetid, k -> new ArrayList<>());
    }

    private Object emojiLists(Call c) throws ApiError {
        List<Map<String, Object>> all = emoji(c.user);
        int from = (int) Math.min(all.size(), Math.max(0, c.num("index", 0)));
        int to = (int) Math.min(all.size(), from + Math.max(0, c.num("count", ChatState.EMOJI_LIMIT)));
        return Backend.obj("lists", new ArrayList<>(all.subList(from, to)));
    }

    /** Adds a picture by its URL; the same URL twice is refused, and so is one past the limit (-5001). */
    private Object emojiAdd(Call c) throws ApiError {
        String url = c.need("source_url", "缺少图片地址");
        List<Map<String, Object>> all = emoji(c.user);
        for (Map<String, Object> e : all) if (url.equals(e.get("source_url"))) throw new ApiError("已添加过该表情");
        if (all.size() >= ChatState.EMOJI_LIMIT) throw new ApiError(-5001, "收藏表情已达上限");
        all.add(0, Backend.obj("id", String.valueOf(chat.nextEmojiId++), "source_url", url,
                "is_animate", c.num("is_animate", 0) == 1, "w", c.num("w", 0), "h", c.num("h", 0)));
        c.message = "添加成功";
        return null;
    }

    private Object emojiDelete(Call c) throws ApiError {
        List<String> ids = new ArrayList<>();
        for (String id : c.need("ids", "请选择表情").split(",")) ids.add(id.trim());
        emoji(c.user).removeIf(e -> ids.contains(String.valueOf(e.get("id"))));
        c.message = "删除成功";
        return null;
    }

    // ---- groups -------------------------------------------------------------------------------

    private ChatState.Group group(Call c) throws ApiError {
        ChatState.Group g;
        try {
            g = chat.groups.get(Long.parseLong(c.need("groupid", "缺少群 id")));
        } catch (NumberFormatException e) {
            g = null;
        }
        if (g == null) throw new ApiError("群聊不存在");
        return g;
    }

    private static ChatState.Group live(ChatState.Group g) throws ApiError {
        if (g.status != 0) throw new ApiError("此群聊已解散");
        return g;
    }

    private static void owner(Call c, ChatState.Group g) throws ApiError {
        if (!g.owner.equals(c.user.sweetid)) throw new ApiError("只有群主可以这样做");
    }

    private List<String> ids(Call c, String key) throws ApiError {
        List<String> out = new ArrayList<>();
        for (String id : c.need(key, "请选择成员").split(",")) {
            if (!id.trim().isEmpty()) out.add(user(id).sweetid);
        }
        return out;
    }

    private String avatar(Call c, String def) throws ApiError {
        String a = c.str("avatar", "");
        if (a.isEmpty()) return def;
        if (a.startsWith("http")) return a;
        // a picked photo comes as "key?w=..&h=.." (its size)
        if (!state.files.containsKey(a.split("\\?")[0])) throw new ApiError("头像文件不存在，请重新上传");
        return backend.upload.url(a);
    }

    /** The profile {@code ConvGroupInfoEntity} reads: owner, first members, the viewer's mute. */
    private Map<String, Object> groupInfo(State.User viewer, ChatState.Group g) {
        Map<String, Object> m = simple(viewer, g);
        List<Object> first = new ArrayList<>();
        for (String id : g.members) {
            if (first.size() == 20) break;
            State.User u = state.users.get(id);
            Map<String, Object> b = brief(u);
            b.put("interact_str", u.sign);
            first.add(b);
        }
        ((Map<String, Object>) m.get("members")).put("lists", first);
        return m;
    }

    private Map<String, Object> simple(State.User viewer, ChatState.Group g) {
        Map<String, Object> members = new LinkedHashMap<>();
        members.put("count", g.members.size());
        return Backend.obj("groupid", String.valueOf(g.groupid), "name", g.name, "avatar", g.avatar, "status", g.status,
                "create_time", g.createTime, "owner", brief(state.users.get(g.owner)), "members", members,
                "sign", "", "setting", Backend.obj("push_slient",
                        chat.muted.contains(viewer.sweetid + "|group|" + g.groupid) ? 1 : 0));
    }

    /** Creates a group of the caller (owner) and {@code members}; the IM gets the same group. */
    private Object create(Call c) throws ApiError {
        List<String> members = ids(c, "members");
        members.remove(c.user.sweetid);
        if (members.isEmpty()) throw new ApiError("请至少选择一位成员");
        String name = c.str("name", "").trim();
        if (name.isEmpty()) {
            StringBuilder sb = new StringBuilder(c.user.name);
            for (String id : members) sb.append("、").append(state.users.get(id).name);
            name = sb.length() > 20 ? sb.substring(0, 20) : sb.toString();
        }
        ChatState.Group g = new ChatState.Group(chat.nextGroupId++, name, im(c.user).sweetid);
        g.avatar = avatar(c, "");
        g.members.addAll(members);
        chat.groups.put(g.groupid, g);
        ImServer.createGroup(g.groupid, g.name, new ArrayList<>(g.members));
        c.message = "创建成功";
        return groupInfo(c.user, g);
    }

    private Object simpleInfo(Call c) throws ApiError {
        List<Object> lists = new ArrayList<>();
        for (String id : c.need("groupids", "缺少 groupids").split(",")) {
            try {
                ChatState.Group g = chat.groups.get(Long.parseLong(id.trim()));
                if (g != null) lists.add(simple(c.user, g));
            } catch (NumberFormatException ignored) {
                // not a group id: left out
            }
        }
        return Backend.obj("lists", lists);
    }

    private Object edit(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        owner(c, g);
        String name = c.str("name", "").trim();
        if (name.length() > 20) throw new ApiError("群名称最多 20 个字");
        if (!name.isEmpty()) g.name = name;
        g.avatar = avatar(c, g.avatar);
        c.message = "修改成功";
        return null;
    }

    private Object dismiss(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        owner(c, g);
        g.status = 1;
        ImServer.dismissGroup(g.groupid);
        return null;
    }

    private Object myGroups(Call c) {
        List<Object> lists = new ArrayList<>();
        for (ChatState.Group g : chat.groups.values()) {
            if (g.status == 0 && g.members.contains(c.user.sweetid)) lists.add(simple(c.user, g));
        }
        return Backend.obj("lists", lists);
    }

    /** One page of members, the owner first: role, remain (1 when more follow), index of the next page. */
    private Object members(Call c) throws ApiError {
        ChatState.Group g = group(c);
        List<String> all = new ArrayList<>(g.members);
        int index = (int) Math.min(all.size(), Math.max(0, c.num("index", 0)));
        int count = (int) Math.max(1, c.num("count", 20));
        int end = Math.min(all.size(), index + count);
        List<Object> lists = new ArrayList<>();
        for (String id : all.subList(index, end)) {
            State.User u = state.users.get(id);
            Map<String, Object> m = brief(u);
            m.put("sign", u.sign);
            m.put("role", id.equals(g.owner) ? "owner" : "member");
            lists.add(m);
        }
        return Backend.obj("lists", lists, "remain", end < all.size() ? 1 : 0, "index", end, "count", count,
                "member_count", all.size());
    }

    /** Any member may invite; those already in are skipped. */
    private Object invite(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        if (!g.members.contains(c.user.sweetid)) throw new ApiError("你已不是此群聊成员");
        List<String> added = new ArrayList<>();
        for (String id : ids(c, "remoteids")) if (g.members.add(id)) added.add(id);
        if (!added.isEmpty()) ImServer.addGroupMembers(g.groupid, added);
        c.message = "邀请成功";
        return null;
    }

    private Object remove(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        owner(c, g);
        List<String> gone = new ArrayList<>();
        for (String id : ids(c, "remoteids")) {
            if (id.equals(g.owner)) throw new ApiError("不能移除群主");
            if (g.members.remove(id)) gone.add(id);
        }
        if (!gone.isEmpty()) ImServer.removeGroupMembers(g.groupid, gone);
        c.message = "移除成功";
        return null;
    }

    private Object quit(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        if (g.owner.equals(c.user.sweetid)) throw new ApiError("群主不能退出群聊，可以解散");
        if (!g.members.remove(c.user.sweetid)) throw new ApiError("你已不是此群聊成员");
        ImServer.quitGroup(g.groupid, c.user.sweetid);
        return null;
    }

    /** A member is answered at once; anyone else waits for the owner (-5001, the app's "request sent"). */
    private Object apply(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        if (g.members.contains(c.user.sweetid)) return null;
        if (g.applicants.add(c.user.sweetid)) { // the owner gets a note in the group to approve it ("type11")
            CustomContent note = new CustomContent();
            note.setStringValue("custom", backend.gson.toJson(Backend.obj("type", "type11",
                    "to_user", Collections.singletonList(g.owner), "body", Backend.obj("text", c.user.name
                            + " 申请加入群聊 [同意|post_group_applyconfirm|groupid=" + g.groupid + "&remoteid=" + c.user.sweetid + "|]"))));
            ImServer.notifyGroup(g.groupid, c.user.sweetid, Collections.singletonList(g.owner), note);
        }
        throw new ApiError(-5001, "已发送入群申请，请等待群主验证");
    }

    /** The owner lets an applicant ({@code remoteid}) in. */
    private Object applyConfirm(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        owner(c, g);
        String id = user(c.need("remoteid", "缺少 remoteid")).sweetid;
        if (!g.applicants.remove(id) && !g.members.contains(id)) throw new ApiError("没有该入群申请");
        if (g.members.add(id)) ImServer.addGroupMembers(g.groupid, Collections.singletonList(id));
        return Backend.obj("groupid", String.valueOf(g.groupid), "sweetid", id);
    }

    // ---- sharing ------------------------------------------------------------------------------

    /** The shared item's card as the custom message JSON the app sends ({@code msg_info}). */
    private Object share(Call c) throws ApiError {
        Backend.Endpoint card = chat.shareCards.get(c.str("source_type", ""));
        if (card == null) throw new ApiError("暂不支持分享该内容");
        return Backend.obj("msg_info", backend.gson.toJson(card.handle(c)));
    }

    /** A group's card ("type4"): tapping it asks to join. */
    private Object groupCard(Call c) throws ApiError {
        ChatState.Group g = live(group(c));
        Map<String, Object> body = simple(c.user, g);
        body.put("title", "群聊邀请");
        return Backend.obj("type", "type4", "body", body);
    }

    /**
     * A post's card: type5 long text (101), type7 picture series (301), type8 short post (201),
     * type10 audio (202), type9 video (203); tapping it opens the post ({@code goto_feed_profile}).
     */
    private Object feedCard(Call c) throws ApiError {
        State.Post p = state.posts.get(c.need("feedid", "缺少 feedid"));
        if (p == null || p.deleted) throw new ApiError("内容不存在或已删除");
        Map<String, Object> body = Backend.obj("title", p.title, "brief", p.brief.isEmpty() ? p.content : p.brief,
                "content", p.content, "goto", "[查看|goto_feed_profile|feedid=" + p.feedid + "]", "owner", brief(p.owner));
        Map<String, Object> poster = Backend.obj("url", p.images.isEmpty() ? "" : p.images.get(0));
        String type;
        switch (p.type) {
            case 201: {
                List<Object> lists = new ArrayList<>();
                for (String url : p.images) lists.add(Backend.obj("url", url));
                body.put("image", Backend.obj("count", lists.size(), "lists", lists));
                type = "type8";
                break;
            }
            case 202:
                body.put("audio", Backend.obj("title", p.title, "poster", poster, "interact", Backend.obj("length_time", 0)));
                type = "type10";
                break;
            case 203:
                body.put("video", Backend.obj("poster", poster, "interact", Backend.obj("length_timeStr", "")));
                type = "type9";
                break;
            case 301:
                body.put("image", Backend.obj("poster", poster));
                type = "type7";
                break;
            default:
                type = "type5";
        }
        return Backend.obj("type", type, "body", body);
    }
}
