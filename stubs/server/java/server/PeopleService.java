// Stand-in for the backend side of the app's search, user page, follow lists, notices and stranger-chat quota.
package server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Search (posts, users, a user's posts, followed users' posts), a user's posts and likes, the
 * following and fans lists, users to visit, the sweetness rank, notices with their unread counts,
 * reply-to-reward and cake thanks, and the quota of messages to strangers, answered from
 * {@link State}. Notices of likes, comments, replies, mentions and follows are made from the state
 * when the receiver next asks; rewards and cakes come in through {@link State#addNotice}.
 */
final class PeopleService {
    /** New stranger conversations a user may start per day, and messages per stranger per day. */
    static final int STRANGER_CONVERSATIONS = 5;
    static final int STRANGER_MESSAGES = 3;
    private static final String[] CATEGORIES = {"mark", "comment", "relation", "mention", "reward", "cake"};

    private final State state;
    /**
     * The feeds' post and owner forms. It registers the feed routes again over the same state, so
     * Backend builds this service right after FeedService, before any service that may take over a route.
     */
    private final FeedService feeds;
    /** Stranger messages sent, by "from>to|day", and new stranger conversations by "from|day". */
    private final Map<String, Integer> strangerUse = new HashMap<>();

    PeopleService(Backend b) {
        state = b.state;
        feeds = new FeedService(b);
        // The config marks the user page asks for beside 10106 (SettingService): 10100 the home
        // page's first tab and sort orders, 10107 the sugar shop's page and how long (seconds) its link holds.
        state.marks.put("10100", c -> Backend.obj("home_tab", "100", "pastry_order_type", "recommend",
                "shred_order_type", "recommend", "audio_order_type", "recommend"));
        state.marks.put("10107", c -> Backend.obj("title", "糖铺", "goto", b.host() + "/html/shop.html", "expire", 3600));
        b.open("search/global/all", this::searchAll);
        b.open("search/global/feed", c -> page(c, posts(c, p -> ofType(p, c.str("type", "")) && matches(p, c.str("keyword", "")))));
        b.open("search/global/user", this::searchUsers);
        b.signedIn("search/feed/followfeed", c -> page(c, posts(c, p -> follows(c.user, p.owner) && matches(p, c.str("keyword", "")))));
        b.open("search/feed/personal", c -> page(c, posts(c, p -> p.owner.sweetid.equals(c.str("remoteid"))
                && matches(p, c.str("keyword", "")))));
        // A page's 短文 (101) list holds the comics (301) too, as its counts have them
        b.open("feed/personal/lists", c -> page(c, posts(c, p -> p.owner.sweetid.equals(c.str("remoteid"))
                && (ofType(p, c.str("type", "")) || p.type == 301 && "101".equals(c.str("type", ""))))));
        b.open("feed/personal/favorite", this::favorites);
        b.open("user/relation/followlist", c -> relations(c, true));
        b.open("user/relation/fanslist", c -> relations(c, false));
        b.open("user/recommend/visit", this::toVisit);
        b.open("feed/cake/rank", this::rank);
        b.signedIn("message/notice/lists", this::notices);
        b.signedIn("message/notice/newcount", this::newCount);
        b.signedIn("trade/reward/reply", this::thankReward);
        b.signedIn("feed/cake/bixin", this::thankCake);
        b.signedIn("message/conversation/userinfo", this::convUsers);
        b.signedIn("message/conversation/strangerchat", this::strangerChat);
    }

    // ---- search and lists -----------------------------------------------------------------------

    /** Posts the viewer may see that pass the rule, newest first ("hot": most liked first). */
    private List<State.Post> posts(Call c, Predicate<State.Post> rule) {
        List<State.Post> out = new ArrayList<>();
        for (State.Post p : state.posts.values()) if (state.visible(c.user, p) && rule.test(p)) out.add(p);
        Collections.reverse(out);
        if ("hot".equals(c.str("order_type"))) out.sort((a, b) -> b.likes.size() - a.likes.size());
        return out;
    }

    /** Type codes as the app sends them: 101 long text, 201 short post, 202 audio, 203 video, 301 comic; "" any. */
    private static boolean ofType(State.Post p, String type) {
        // 碎饼 (201) are the short posts with pictures and with a video (203), as the counts have them
        return type.isEmpty() || type.equals(String.valueOf(p.type)) || type.equals("201") && p.type == 203;
    }

    /** A keyword found in the title, text or a tag name (case-insensitive); an empty keyword matches all. */
    private boolean matches(State.Post p, String keyword) {
        String k = keyword.trim().toLowerCase();
        if (k.isEmpty()) return true;
        if (p.title.toLowerCase().contains(k) || p.content.toLowerCase().contains(k)) return true;
        for (String t : p.tags) if (state.tags.get(t).toLowerCase().contains(k)) return true;
        return false;
    }

    private boolean follows(State.User viewer, State.User u) {
        return viewer != null && state.follows.contains(viewer.sweetid + ">" + u.sweetid);
    }

    private Map<String, Object> page(Call c, List<?> all) throws ApiError {
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        if (count <= 0) count = 20;
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(all.size(), index + count); i++) {
            Object o = all.get(i);
            lists.add(o instanceof State.Post ? feeds.feedJson(c.user, (State.Post) o) : user(c.user, (State.User) o));
        }
        int next = Math.min(all.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < all.size() ? 1 : 0, "lists", lists);
    }

    /** A user as lists show it, with the viewer's relation. */
    private Map<String, Object> user(State.User viewer, State.User u) {
        Map<String, Object> m = feeds.owner(viewer, u);
        m.put("vip", state.vip(u));
        return m;
    }

    private List<State.User> usersMatching(String keyword) {
        String k = keyword.trim().toLowerCase();
        List<State.User> out = new ArrayList<>();
        if (k.isEmpty()) return out;
        for (State.User u : state.users.values()) {
            if (u.name.toLowerCase().contains(k) || u.sweetid.equals(k)) out.add(u);
        }
        return out;
    }

    private Object searchUsers(Call c) throws ApiError {
        return page(c, usersMatching(c.need("keyword", "请输入搜索内容")));
    }

    /** The overview: the first users, short posts and followed users' posts that match. */
    private Object searchAll(Call c) throws ApiError {
        String k = c.need("keyword", "请输入搜索内容");
        List<State.User> users = usersMatching(k);
        List<State.Post> shreds = posts(c, p -> (p.type == 201 || p.type == 203) && matches(p, k));
        List<State.Post> followed = posts(c, p -> follows(c.user, p.owner) && matches(p, k));
        return Backend.obj("user", section(c, users), "feedshred", section(c, shreds), "follow_feed", section(c, followed));
    }

    private Object section(Call c, List<?> all) throws ApiError {
        Map<String, Object> first = page(c, all.subList(0, Math.min(3, all.size())));
        return Backend.obj("total", all.size(), "lists", first.get("lists"));
    }

    /** Posts {@code remoteid} liked: type 11 long texts, 21 short posts, 31 audio; hidden if the owner keeps them private. */
    private Object favorites(Call c) throws ApiError {
        State.User u = state.users.get(c.need("remoteid", "缺少用户"));
        if (u == null) throw new ApiError("用户不存在");
        if (u != c.user && u.settings.getOrDefault("show_favorite", 1) == 0) throw new ApiError("对方未公开喜欢的内容");
        long type = c.num("type", 11);
        return page(c, posts(c, p -> p.likes.contains(u.sweetid) && (type == 31 ? p.type == 202
                : type == 21 ? p.type == 201 || p.type == 203 : p.type == 101 || p.type == 301)));
    }

    /** Whom {@code remoteid} follows (or who follows them), newest first, with their counts. */
    private Object relations(Call c, boolean following) throws ApiError {
        State.User u = state.users.get(c.need("remoteid", "缺少用户"));
        if (u == null) throw new ApiError("用户不存在");
        List<State.User> all = new ArrayList<>();
        for (String f : state.follows) {
            String[] ends = f.split(">");
            if (following ? ends[0].equals(u.sweetid) : ends[1].equals(u.sweetid)) all.add(state.users.get(following ? ends[1] : ends[0]));
        }
        all.sort((a, b) -> b.sweetid.compareTo(a.sweetid));
        Map<String, Object> m = page(c, all);
        m.put("interact", Backend.obj("follow_count", state.followCount(u, true), "fans_count", state.followCount(u, false)));
        return m;
    }

    /** Users with posts whom the caller does not follow yet, most liked first. */
    private Object toVisit(Call c) throws ApiError {
        Map<State.User, Integer> likes = new LinkedHashMap<>();
        for (State.Post p : state.posts.values()) {
            if (state.visible(c.user, p) && p.owner != c.user && !follows(c.user, p.owner)) likes.merge(p.owner, p.likes.size(), Integer::sum);
        }
        List<State.User> all = new ArrayList<>(likes.keySet());
        all.sort((a, b) -> likes.get(b) - likes.get(a));
        return Backend.obj("lists", page(c, all).get("lists"));
    }

    /** The sweetest posts (most liked), one row per post with its author. */
    private Object rank(Call c) {
        List<State.Post> all = posts(c, p -> !p.likes.isEmpty());
        all.sort((a, b) -> b.likes.size() - a.likes.size());
        List<Object> list = new ArrayList<>();
        for (State.Post p : all.subList(0, Math.min(20, all.size()))) {
            list.add(Backend.obj("sweetid", p.owner.sweetid, "avatar", p.owner.avatar, "name", p.owner.name, "sign", p.owner.sign,
                    "count", p.likes.size(), "isBixin", 0, "title", p.title.isEmpty() ? p.brief : p.title, "feedid", p.feedid,
                    "vip", state.vip(p.owner)));
        }
        return Backend.obj("list", list);
    }

    // ---- notices --------------------------------------------------------------------------------

    private static String link(String text, String action, String args) {
        return "[" + text.replace("[", "").replace("]", "").replace("|", "") + "|" + action + "|" + args + "]";
    }

    private static String userLink(State.User u) {
        return link(u.name, "goto_user_profile", "sweetid=" + u.sweetid);
    }

    /** Makes a notice for an event once (by key); the tail points at the post concerned. */
    private State.Notice notice(String key, State.User to, State.User from, String category, String type, String content,
                                long time, State.Post post) {
        if (!state.noticed.add(key)) return null;
        State.Notice n = new State.Notice("n" + (state.notices.size() + 1), to, from, category, type, content, time);
        if (post != null) {
            n.tailTheme = post.type == 101 ? "theme1" : post.type == 301 ? "theme3" : "theme2";
            n.tailText = post.title.isEmpty() ? post.brief : post.title;
            n.tailGoto = link(n.tailText, "goto_feed_profile", "feedid=" + post.feedid);
            n.gotoX = n.tailGoto;
        }
        state.notices.add(n);
        return n;
    }

    /** Turns the likes, comments, replies, mentions and follows that concern {@code me} into notices. */
    private void collect(State.User me) {
        long now = System.currentTimeMillis() / 1000;
        notice("official:" + me.sweetid, me, me, "official", "type1", "欢迎来到小甜饼，快去发布你的第一篇内容吧", now, null);
        String at = "@" + me.name;
        for (State.Post p : state.posts.values()) {
            if (p.deleted) continue;
            if (p.owner == me) {
                for (String l : p.likes) {
                    State.User u = state.users.get(l);
                    if (u != me) notice("mark:" + p.feedid + ":" + l, me, u, "mark", "type1", userLink(u) + " 喜欢了你的内容", now, p);
                }
            }
            for (State.Comment k : p.comments) {
                if (k.deleted) continue;
                if (p.owner == me && k.owner != me) commentNotice("comment:" + k.id, me, k, k, p, " 评论了你: ");
                for (State.Comment r : k.replies) {
                    if (!r.deleted && r.replyto == me && r.owner != me) commentNotice("reply:" + r.id, me, r, k, p, " 回复了你: ");
                    if (!r.deleted && r.owner != me && r.content.contains(at)) {
                        commentNotice("mention:" + r.id, me, r, k, p, " 在回复中提到了你: ");
                    }
                }
                if (k.owner != me && k.content.contains(at)) commentNotice("mention:" + k.id, me, k, k, p, " 在评论中提到了你: ");
                if (k.owner == me) {
                    for (String l : k.likes) {
                        State.User u = state.users.get(l);
                        if (u != me) notice("mark:" + k.id + ":" + l, me, u, "mark", "type1", userLink(u) + " 赞了你的评论: " + k.content, now, p);
                    }
                }
            }
        }
        // An unfollow forgets the event, so following again is a new notice.
        state.noticed.removeIf(k -> k.startsWith("relation:") && !state.follows.contains(k.substring("relation:".length())));
        for (String f : state.follows) {
            String[] ends = f.split(">");
            if (ends[1].equals(me.sweetid)) {
                State.User u = state.users.get(ends[0]);
                notice("relation:" + f, me, u, "relation", "type2", userLink(u) + " 关注了你", now, null);
            }
        }
    }

    /** A comment, reply or mention notice with a reply button; mentions are their own category. */
    private void commentNotice(String key, State.User me, State.Comment k, State.Comment parent, State.Post p, String verb) {
        String category = key.startsWith("mention:") ? "mention" : "comment";
        State.Notice n = notice(key, me, k.owner, category, "type1", userLink(k.owner) + verb + k.content, k.createTime, p);
        if (n != null) {
            n.button = link("回复", "goto_feed_comment_reply_publish", "feedid=" + p.feedid + "&commentid=" + parent.id
                    + "&replyto=" + k.owner.sweetid + "&name=" + k.owner.name);
        }
    }

    private Map<String, Object> noticeJson(State.User viewer, State.Notice n) {
        Map<String, Object> from = Backend.obj("sweetid", n.from.sweetid, "name", n.from.name, "avatar", n.from.avatar,
                "relation", state.relation(viewer, n.from), "approve_v", 0, "vip", state.vip(n.from));
        Map<String, Object> m = Backend.obj("noticeid", n.noticeid, "type", n.type, "from", n.from.sweetid, "to", n.to.sweetid,
                "from_user", from, "create_time", n.createTime, "content", n.content, "goto", n.gotoX, "button", n.button,
                "isBixin", n.bixin ? 1 : 0);
        if (n.tailTheme != null) {
            m.put("tail", Backend.obj("theme", n.tailTheme, "resource", Backend.obj("text", n.tailText, "goto", n.tailGoto)));
        }
        return m;
    }

    /** One category's notices, newest first ({@code category} "" for the official ones). */
    private Object notices(Call c) throws ApiError {
        collect(c.user);
        String category = c.str("category", "");
        String wanted = category.isEmpty() ? "official" : category;
        List<State.Notice> mine = new ArrayList<>();
        for (State.Notice n : state.notices) if (n.to == c.user && n.category.equals(wanted)) mine.add(n);
        Collections.reverse(mine);
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        if (count <= 0) count = 20;
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(mine.size(), index + count); i++) lists.add(noticeJson(c.user, mine.get(i)));
        int next = Math.min(mine.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < mine.size() ? 1 : 0, "lists", lists);
    }

    /** Unread counts: notices newer than the time the app last opened each category ({@code *_lasttime}, seconds). */
    private Object newCount(Call c) throws ApiError {
        collect(c.user);
        Map<String, Object> m = new LinkedHashMap<>();
        int total = 0;
        for (String cat : CATEGORIES) {
            int n = unread(c.user, cat, c.num("category_" + cat + "_lasttime", 0));
            m.put("category_" + cat + "_new_count", n);
            total += n;
        }
        total += unread(c.user, "official", c.num("lasttime", 0));
        m.put("new_count", total);
        m.put("new_essay_count", 0);
        m.put("new_shred_count", 0);
        m.put("time", System.currentTimeMillis() / 1000);
        return m;
    }

    private int unread(State.User me, String category, long since) {
        int n = 0;
        for (State.Notice x : state.notices) if (x.to == me && x.category.equals(category) && x.createTime > since) n++;
        return n;
    }

    /** Thanks a reward (once): the reward's notice loses its button, the giver gets the thanks. */
    private Object thankReward(Call c) throws ApiError {
        String id = c.need("rewardid", "缺少打赏");
        String content = c.need("content", "答谢内容不能为空");
        for (State.Notice n : state.notices) {
            if (n.to == c.user && "reward".equals(n.category) && id.equals(n.ref)) {
                if (n.bixin) throw new ApiError("已经答谢过了");
                n.bixin = true;
                n.button = "";
                State.Notice back = notice("thanks:" + id, n.from, c.user, "comment", "type1",
                        userLink(c.user) + " 答谢了你的打赏: " + content, System.currentTimeMillis() / 1000, null);
                back.gotoX = n.gotoX;
                c.message = "答谢成功";
                return null;
            }
        }
        throw new ApiError("打赏不存在");
    }

    /** Sends a heart back for the cakes {@code remoteid} gave to the post {@code feedid}. */
    private Object thankCake(Call c) throws ApiError {
        String feedid = c.need("feedid", "缺少内容");
        String from = c.need("remoteid", "缺少用户");
        boolean any = false;
        for (State.Notice n : state.notices) {
            if (n.to == c.user && "cake".equals(n.category) && feedid.equals(n.ref) && n.from.sweetid.equals(from)) {
                n.bixin = true;
                any = true;
            }
        }
        if (!any) throw new ApiError("没有可以比心的甜品");
        c.message = "比心成功";
        return null;
    }

    // ---- chat with a user -------------------------------------------------------------------------

    /** IM accounts of users (by_sweetid: their IM user name is the sweetid) with the caller's relation. */
    private Object convUsers(Call c) throws ApiError {
        List<Object> lists = new ArrayList<>();
        for (String id : c.need("remoteids", "缺少用户").split(",")) {
            State.User u = state.users.get(id.trim());
            if (u == null) continue;
            boolean blocked = state.hidden.contains(u.sweetid + ">u:" + c.user.sweetid);
            Map<String, Object> m = user(c.user, u);
            m.put("username", u.sweetid);
            m.put("setting", Backend.obj("blocked", blocked ? 1 : 0, "block", state.hidden.contains(c.user.sweetid + ">u:" + u.sweetid) ? 1 : 0,
                    "push_slient", 0));
            lists.add(m);
        }
        return Backend.obj("lists", lists);
    }

    /**
     * The caller's remaining quota towards a user they are not friends with: new stranger
     * conversations today and messages to this user today; a {@code messageid} uses one message
     * (and one conversation on the first message of the day).
     */
    private Object strangerChat(Call c) throws ApiError {
        State.User u = state.users.get(c.need("remoteid", "缺少用户"));
        if (u == null) throw new ApiError("用户不存在");
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String pair = c.user.sweetid + ">" + u.sweetid + "|" + day;
        String mine = c.user.sweetid + "|" + day;
        boolean friends = "both".equals(state.relation(c.user, u));
        if (!friends && c.str("messageid") != null) {
            int sent = strangerUse.getOrDefault(pair, 0);
            if (sent >= STRANGER_MESSAGES) throw new ApiError("今日的非好友消息数已达上限");
            if (sent == 0) {
                if (strangerUse.getOrDefault(mine, 0) >= STRANGER_CONVERSATIONS) throw new ApiError("今日的非好友消息数已达上限");
                strangerUse.merge(mine, 1, Integer::sum);
            }
            strangerUse.merge(pair, 1, Integer::sum);
        }
        return Backend.obj("time", System.currentTimeMillis() / 1000,
                "remain_new_conversation", STRANGER_CONVERSATIONS - strangerUse.getOrDefault(mine, 0),
                "remain_chat_message", STRANGER_MESSAGES - strangerUse.getOrDefault(pair, 0));
    }

    // ---- places ---------------------------------------------------------------------------------

    /** Provinces and cities by code (GB/T 2260), as the app's city picker offers them: code, name, code, name... */
    private static final String[][] PLACES = {
            {"110000", "北京", "110100", "北京市"},
            {"120000", "天津", "120100", "天津市"},
            {"130000", "河北", "130100", "石家庄", "130200", "唐山", "130600", "保定"},
            {"140000", "山西", "140100", "太原", "140200", "大同"},
            {"150000", "内蒙古", "150100", "呼和浩特", "150200", "包头"},
            {"210000", "辽宁", "210100", "沈阳", "210200", "大连"},
            {"220000", "吉林", "220100", "长春", "220200", "吉林市"},
            {"230000", "黑龙江", "230100", "哈尔滨", "230200", "齐齐哈尔"},
            {"310000", "上海", "310100", "上海市"},
            {"320000", "江苏", "320100", "南京", "320200", "无锡", "320500", "苏州"},
            {"330000", "浙江", "330100", "杭州", "330200", "宁波", "330300", "温州"},
            {"340000", "安徽", "340100", "合肥", "340200", "芜湖"},
            {"350000", "福建", "350100", "福州", "350200", "厦门"},
            {"360000", "江西", "360100", "南昌", "360400", "九江"},
            {"370000", "山东", "370100", "济南", "370200", "青岛"},
            {"410000", "河南", "410100", "郑州", "410300", "洛阳"},
            {"420000", "湖北", "420100", "武汉", "420500", "宜昌"},
            {"430000", "湖南", "430100", "长沙", "430200", "株洲"},
            {"440000", "广东", "440100", "广州", "440300", "深圳", "440600", "佛山"},
            {"450000", "广西", "450100", "南宁", "450300", "桂林"},
            {"460000", "海南", "460100", "海口", "460200", "三亚"},
            {"500000", "重庆", "500100", "重庆市"},
            {"510000", "四川", "510100", "成都", "510700", "绵阳"},
            {"520000", "贵州", "520100", "贵阳", "520300", "遵义"},
            {"530000", "云南", "530100", "昆明", "530700", "丽江"},
            {"540000", "西藏", "540100", "拉萨"},
            {"610000", "陕西", "610100", "西安", "610300", "宝鸡"},
            {"620000", "甘肃", "620100", "兰州"},
            {"630000", "青海", "630100", "西宁"},
            {"640000", "宁夏", "640100", "银川"},
            {"650000", "新疆", "650100", "乌鲁木齐"},
            {"710000", "台湾", "710100", "台北"},
            {"810000", "香港", "810100", "香港"},
            {"820000", "澳门", "820100", "澳门"},
    };

    /** "440000-440100" as the profile shows it: "广东·广州"; unknown codes stay as they are. */
    static String placeName(String codes) {
        if (codes == null || codes.isEmpty()) return "";
        StringBuilder out = new StringBuilder();
        for (String code : codes.split("-")) {
            String name = null;
            for (String[] row : PLACES) for (int i = 0; i < row.length; i += 2) if (row[i].equals(code)) name = row[i + 1];
            if (name == null) return codes;
            out.append(out.length() == 0 ? "" : "·").append(name);
        }
        return out.toString();
    }
}
