// Stand-in for the backend side of the app's FeedService (feeds, details, comments, likes, tags, reports, banners, share data).
package server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Feed lists, a post's details, comments and replies, likes, collects, reposts, tags, series,
 * reports and blocks, answered from the posts in {@link State}. Lists page by {@code index}
 * (offset) and {@code count} and answer {@code index} (the next offset), {@code count},
 * {@code remain} (1 while more follow) and {@code lists}.
 */
final class FeedService {
    private static final String[] VIEW_TYPES = {"BG", "BL", "GL"};
    private static final String[] VIEW_TEXTS = {"BG(言情)", "BL(耽美)", "GL(百合)"};
    private final Backend backend;
    private final State state;
    /** Long-text preferences per user (the home feed sends them back as view_type). */
    private final Map<String, List<String>> viewTypes = new LinkedHashMap<>();

    FeedService(Backend b) {
        backend = b;
        state = b.state;
        b.open("feed/recommend/lists", this::essays);
        b.open("feed/recommend/shredlists", this::shreds);
        b.signedIn("feed/recommend/follow", this::following);
        b.signedIn("feed/recommend/follownew", this::followNew);
        // No guides are configured: the app shows none.
        b.open("common/config/guide", c -> Backend.obj("lists", new ArrayList<>()));
        b.open("common/banner/index", this::banners);
        b.signedIn("common/banner/hide", c -> hide(c, "b:" + c.need("id", "缺少 id")));
        b.open("feed/profile/index", c -> details(c.user, state.post(c.str("feedid"))));
        b.open("feed/profile/view", c -> {
            state.post(c.str("feedid")).views++;
            return null;
        });
        b.open("feed/profile/play", c -> {
            state.post(c.str("feedid")).views++;
            return null;
        });
        b.signedIn("feed/favorite/mark", c -> mark(c, state.post(c.str("feedid")).likes, "已喜欢"));
        b.signedIn("feed/collect/mark", c -> mark(c, state.post(c.str("feedid")).collects, "已收藏"));
        b.open("feed/favorite/users", this::likers);
        b.signedIn("feed/profile/repost", this::repost);
        b.signedIn("feed/profile/delete", c -> {
            own(c, state.post(c.str("feedid"))).deleted = true;
            c.message = "删除成功";
            return null;
        });
        b.signedIn("feed/profile/topstick", this::topStick);
        b.open("feed/comment/comment/lists", this::comments);
        b.signedIn("feed/comment/comment/publish", this::publishComment);
        b.open("feed/comment/comment/profile", c -> commentJson(c.user, comment(c)));
        b.signedIn("feed/comment/comment/delete", c -> delete(c, comment(c)));
        b.signedIn("feed/comment/comment/likemark", c -> mark(c, comment(c).likes, "已点赞"));
        b.open("feed/comment/reply/lists", this::replies);
        b.signedIn("feed/comment/reply/publish", this::publishReply);
        b.signedIn("feed/comment/reply/delete", c -> delete(c, reply(c)));
        b.signedIn("feed/comment/reply/likemark", c -> mark(c, reply(c).likes, "已点赞"));
        for (String kind : new String[]{"feed", "user", "comment", "reply"}) {
            b.signedIn("contact/report/" + kind, c -> report(c, kind));
        }
        b.signedIn("user/block/feed", c -> hide(c, state.post(c.str("feedid")).feedid));
        b.signedIn("user/block/adduser", this::blockUser);
        b.signedIn("user/relation/follow", c -> follow(c, true));
        b.signedIn("user/relation/unfollow", c -> follow(c, false));
        b.signedIn("user/recommend/followfamous", this::famous);
        b.open("feed/tag/recommend", this::tagRecommend);
        b.signedIn("feed/tag/followlists", this::followedTags);
        b.signedIn("feed/tag/follow", c -> followTag(c, true));
        b.signedIn("feed/tag/unfollow", c -> followTag(c, false));
        b.open("feed/tag/feedlist", this::tagFeeds);
        b.open("feed/tag/userlist", this::tagUsers);
        b.signedIn("search/feed/union", this::unionCandidates);
        b.signedIn("feed/union/mark", c -> union(c, true));
        b.signedIn("feed/union/remove", c -> union(c, false));
        b.open("thirdparty/share/data", this::shareData);
        b.signedIn("user/setting/feedvalue", this::feedValue);
        b.signedIn("user/setting/feedset", c -> {
            List<String> types = split(c.str("view_type", ""));
            types.retainAll(Arrays.asList(VIEW_TYPES));
            viewTypes.put(c.user.sweetid, types);
            c.message = "设置成功";
            return null;
        });
    }

    // ---- lists ----------------------------------------------------------------------------------

    /** Long texts (101, comics 301): type filter ("" or 0 for both), view_type preferences, keyword tags, order. */
    private Object essays(Call c) throws ApiError {
        String type = c.str("type", "0");
        List<String> views = split(c.str("view_type", "BG,BL,GL"));
        List<String> words = split(c.str("keyword", ""));
        return page(c, feeds(c, p -> (type.isEmpty() || "0".equals(type) ? p.type == 101 || p.type == 301 : type.equals("" + p.type))
                && views.contains(p.viewType) && tagged(p, words)));
    }

    /** Short posts (201, 203) or audio (type 202), with keyword tags. */
    private Object shreds(Call c) throws ApiError {
        boolean audio = "202".equals(c.str("type"));
        List<String> words = split(c.str("keyword", ""));
        return page(c, feeds(c, p -> (audio ? p.type == 202 : p.type == 201 || p.type == 203) && tagged(p, words)));
    }

    /** Posts of followed users and of followed tags; type 101 long texts, 201 short posts. */
    private Object following(Call c) throws ApiError {
        String me = c.user.sweetid;
        boolean essays = c.num("type", 101) != 201;
        return page(c, feeds(c, p -> (essays ? p.type == 101 || p.type == 301 : p.type != 101 && p.type != 301)
                && p.owner != c.user && (state.follows.contains(me + ">" + p.owner.sweetid) || followsTag(me, p))));
    }

    /** How many posts of the follow feed came after the times the app last looked (seconds). */
    private Object followNew(Call c) throws ApiError {
        long essaySince = c.num("essay_lasttime", 0);
        long shredSince = c.num("shred_lasttime", 0);
        int essays = 0;
        int shreds = 0;
        String me = c.user.sweetid;
        for (State.Post p : feeds(c, p -> p.owner != c.user && (state.follows.contains(me + ">" + p.owner.sweetid) || followsTag(me, p)))) {
            boolean essay = p.type == 101 || p.type == 301;
            if (essay && p.createTime > essaySince) essays++;
            if (!essay && p.createTime > shredSince) shreds++;
        }
        return Backend.obj("new_count", essays + shreds, "new_essay_count", essays, "new_shred_count", shreds,
                "time", System.currentTimeMillis() / 1000);
    }

    private Object tagFeeds(Call c) throws ApiError {
        String tagid = c.need("tagid", "缺少标签");
        boolean essays = c.num("classify_type", 101) == 101;
        Object page = page(c, feeds(c, p -> p.tags.contains(tagid) && (essays == (p.type == 101 || p.type == 301))));
        @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) page;
        m.put("tag_profile", tagProfile(c.user, tagid));
        return m;
    }

    private Object tagUsers(Call c) throws ApiError {
        String tagid = c.need("tagid", "缺少标签");
        Map<State.User, Integer> counts = new LinkedHashMap<>();
        for (State.Post p : state.posts.values()) {
            if (p.tags.contains(tagid) && state.visible(c.user, p)) counts.merge(p.owner, 1, Integer::sum);
        }
        List<Object> lists = new ArrayList<>();
        for (Map.Entry<State.User, Integer> e : counts.entrySet()) {
            Map<String, Object> u = owner(c.user, e.getKey());
            u.put("interact", Backend.obj("tag_feed_count", String.valueOf(e.getValue())));
            lists.add(u);
        }
        return Backend.obj("lists", lists);
    }

    /** The signed-in user's own posts of the same type as {@code feedid}, matching the keyword, for adding to its series. */
    private Object unionCandidates(Call c) throws ApiError {
        State.Post series = state.post(c.str("feedid"));
        String word = c.str("keyword", "");
        Object page = page(c, feeds(c, p -> p.owner == c.user && p != series && p.type == series.type
                && (p.title.contains(word) || p.content.contains(word))));
        for (Object o : (List<?>) ((Map<?, ?>) page).get("lists")) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            State.Post p = state.posts.get((String) m.get("feedid"));
            m.put("isAdd", series.feedid.equals(p.unionId));
        }
        return page;
    }

    private List<State.Post> feeds(Call c, Predicate<State.Post> rule) {
        List<State.Post> out = new ArrayList<>();
        for (State.Post p : state.posts.values()) if (state.visible(c.user, p) && rule.test(p)) out.add(p);
        Collections.reverse(out);
        if ("hot".equals(c.str("order_type"))) out.sort((a, b) -> b.likes.size() - a.likes.size());
        return out;
    }

    private Object page(Call c, List<State.Post> all) throws ApiError {
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        if (count <= 0) count = 20;
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(all.size(), index + count); i++) lists.add(feedJson(c.user, all.get(i)));
        int next = Math.min(all.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < all.size() ? 1 : 0, "lists", lists);
    }

    // ---- a post ---------------------------------------------------------------------------------

    /** A post as the lists show it. */
    Map<String, Object> feedJson(State.User viewer, State.Post p) {
        Map<String, Object> m = Backend.obj("feedid", p.feedid, "type", p.type, "title", p.title, "brief", p.brief,
                "content_snap", p.brief, "words_count", p.content.length(), "create_time", p.createTime,
                "update_time", p.updateTime, "status", p.status, "owner", owner(viewer, p.owner), "interact", interact(viewer, p));
        if (!p.images.isEmpty() && p.type != 202 && p.type != 203) m.put("image", images(p));
        // every post carries an audio and a video object (empty for other posts): the app reads their bitrate
        m.put("audio", p.type == 202 ? Backend.obj("url", p.media, "poster", poster(p)) : new LinkedHashMap<>());
        m.put("video", p.type == 203 ? Backend.obj("origin_url", p.media, "poster", poster(p)) : new LinkedHashMap<>());
        MediaService.completeMedia(m, p);
        if (!p.tags.isEmpty()) m.put("tag", tags(p));
        m.put("setting", Backend.obj("allow_download", p.allowDownload, "add_watermark", p.addWatermark));
        if (p.repostOf != null) m.put("repost", Backend.obj("profile", p.repostOf.deleted ? null : feedJson(viewer, p.repostOf)));
        MediaService.completeMedia(m, p);
        return m;
    }

    /** A post as the details page shows it: the list form with its full content and series. */
    private Object details(State.User viewer, State.Post p) {
        Map<String, Object> m = feedJson(viewer, p);
        m.put("content", p.content);
        m.put("read_time", Math.max(1, p.content.length() / 500));
        if (p.unionId != null) {
            List<Object> lists = new ArrayList<>();
            for (State.Post q : state.posts.values()) if (!q.deleted && p.unionId.equals(q.unionId)) lists.add(feedJson(viewer, q));
            m.put("union", Backend.obj("count", lists.size(), "lists", lists));
        }
        return m;
    }

    private Map<String, Object> interact(State.User viewer, State.Post p) {
        int comments = 0;
        for (State.Comment k : p.comments) if (!k.deleted) comments++;
        String me = viewer == null ? "" : viewer.sweetid;
        return Backend.obj("favorite_count", p.likes.size(), "comment_count", comments, "view_count", p.views,
                "play_count", p.views, "marked", p.likes.contains(me) ? 1 : 0, "collected", p.collects.contains(me) ? 1 : 0,
                "top_stick", p.topStick ? 1 : 0, "cmt_reply_count", comments);
    }

    private Map<String, Object> images(State.Post p) {
        List<Object> lists = new ArrayList<>();
        for (String url : p.images) lists.add(Backend.obj("url", url, "thumb_url", url, "w", 600, "h", 800, "is_animate", 0));
        return Backend.obj("count", p.images.size(), "lists", lists, "poster", poster(p));
    }

    private Map<String, Object> poster(State.Post p) {
        return Backend.obj("url", p.images.isEmpty() ? "" : p.images.get(0), "w", 600, "h", 800, "is_animate", 0);
    }

    private Map<String, Object> tags(State.Post p) {
        List<Object> lists = new ArrayList<>();
        for (String id : p.tags) lists.add(Backend.obj("tagid", id, "name", state.tags.get(id)));
        return Backend.obj("count", lists.size(), "lists", lists);
    }

    Map<String, Object> owner(State.User viewer, State.User u) {
        return Backend.obj("sweetid", u.sweetid, "name", u.name, "avatar", u.avatar, "sign", u.sign, "sex", u.sex,
                "approve_v", 0, "relation", state.relation(viewer, u));
    }

    /** Adds or removes the caller in a set of likes (type like/dislike or mark/unmark). */
    private Object mark(Call c, java.util.Set<String> set, String done) throws ApiError {
        String type = c.need("type", "缺少 type");
        if ("like".equals(type) || "mark".equals(type)) {
            set.add(c.user.sweetid);
            c.message = done;
        } else {
            set.remove(c.user.sweetid);
        }
        return null;
    }

    private Object likers(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        List<String> ids = new ArrayList<>(p.likes);
        Collections.reverse(ids);
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(ids.size(), index + count); i++) lists.add(owner(c.user, state.users.get(ids.get(i))));
        int next = Math.min(ids.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < ids.size() ? 1 : 0, "lists", lists);
    }

    /**
     * Reposts a post as a new short post of the caller with its own text; the text also goes on
     * the source post as the caller's comment (its id is answered).
     */
    private Object repost(Call c) throws ApiError {
        State.Post source = state.post(c.str("source_feedid"));
        String content = c.str("content", "").trim();
        String image = c.str("images");
        State.Post p = state.newPost(c.user, 201, "", content, null);
        p.repostOf = source.repostOf != null ? source.repostOf : source;
        if (image != null) p.images.addAll(split(image));
        comment(c, content.isEmpty() ? "转发" : content, image, null, null, source);
        State.Comment k = source.comments.get(source.comments.size() - 1);
        c.message = "转发成功";
        return Backend.obj("feedid", p.feedid, "commentid", k.id, "content", k.content);
    }

    /** Pins (mark) or unpins a post of the caller; one pinned post per user. */
    private Object topStick(Call c) throws ApiError {
        State.Post p = own(c, state.post(c.str("feedid")));
        boolean mark = "mark".equals(c.str("type"));
        if (mark) for (State.Post q : state.posts.values()) if (q.owner == c.user) q.topStick = false;
        p.topStick = mark;
        c.message = mark ? "置顶成功" : "已取消置顶";
        return null;
    }

    private State.Post own(Call c, State.Post p) throws ApiError {
        if (p.owner != c.user) throw new ApiError("只能操作自己的内容");
        return p;
    }

    // ---- comments -------------------------------------------------------------------------------

    private Object comments(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        List<State.Comment> all = new ArrayList<>();
        String first = c.str("addition_commentid");
        for (State.Comment k : p.comments) if (live(c.user, k)) all.add(k);
        Collections.reverse(all);
        if (first != null) {
            for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(first)) all.add(0, all.remove(i));
        }
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(all.size(), index + count); i++) lists.add(commentJson(c.user, all.get(i)));
        int next = Math.min(all.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < all.size() ? 1 : 0, "lists", lists);
    }

    private boolean live(State.User viewer, State.Comment k) {
        return !k.deleted && (viewer == null || (!state.hidden.contains(viewer.sweetid + ">c:" + k.id)
                && !state.hidden.contains(viewer.sweetid + ">u:" + k.owner.sweetid)));
    }

    private Map<String, Object> commentJson(State.User viewer, State.Comment k) {
        String me = viewer == null ? "" : viewer.sweetid;
        List<Object> replies = new ArrayList<>();
        int count = 0;
        for (State.Comment r : k.replies) {
            if (!live(viewer, r)) continue;
            count++;
            if (replies.size() < 2) replies.add(replyJson(viewer, r));
        }
        Map<String, Object> m = Backend.obj("commentid", k.id, "feedid", k.post.feedid, "content", k.content,
                "create_time", k.createTime, "owner", owner(viewer, k.owner),
                "interact", Backend.obj("like_count", k.likes.size(), "reply_count", count, "marked", k.likes.contains(me) ? 1 : 0),
                "reply_lists", replies);
        if (k.image != null) m.put("images", k.image);
        return m;
    }

    private Map<String, Object> replyJson(State.User viewer, State.Comment r) {
        String me = viewer == null ? "" : viewer.sweetid;
        Map<String, Object> m = Backend.obj("feedid", r.post.feedid, "commentid", commentOf(r).id, "replyid", r.id,
                "content", r.content, "create_time", r.createTime, "owner", owner(viewer, r.owner),
                "interact", Backend.obj("like_count", r.likes.size(), "marked", r.likes.contains(me) ? 1 : 0));
        if (r.replyto != null) m.put("replyto", Backend.obj("sweetid", r.replyto.sweetid, "name", r.replyto.name));
        if (r.image != null) m.put("images", r.image);
        return m;
    }

    private State.Comment commentOf(State.Comment r) {
        for (State.Comment k : r.post.comments) if (k.replies.contains(r)) return k;
        return r;
    }

    private State.Comment comment(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        String id = c.need("commentid", "缺少评论");
        for (State.Comment k : p.comments) if (k.id.equals(id) && !k.deleted) return k;
        throw new ApiError("评论不存在或已被删除");
    }

    private State.Comment reply(Call c) throws ApiError {
        String id = c.need("replyid", "缺少回复");
        for (State.Comment r : comment(c).replies) if (r.id.equals(id) && !r.deleted) return r;
        throw new ApiError("回复不存在或已被删除");
    }

    private Object comment(Call c, String content, String image, State.User replyto, State.Comment parent, State.Post p) throws ApiError {
        if ((content == null || content.trim().isEmpty()) && image == null) throw new ApiError("内容不能为空");
        if (content != null && content.length() > 1000) throw new ApiError("内容太长");
        String id = (parent == null ? "c" : "r") + state.hex(6);
        State.Comment k = new State.Comment(id, p, c.user, content == null ? "" : content.trim(), image, replyto, System.currentTimeMillis() / 1000);
        if (parent == null) p.comments.add(k);
        else parent.replies.add(k);
        c.message = "发布成功";
        return Backend.obj("feedid", p.feedid, "commentid", parent == null ? id : parent.id, "replyid", parent == null ? "" : id,
                "content", k.content);
    }

    private Object publishComment(Call c) throws ApiError {
        return comment(c, c.str("content"), c.str("images"), null, null, state.post(c.str("feedid")));
    }

    private Object publishReply(Call c) throws ApiError {
        State.Comment parent = comment(c);
        String to = c.str("replyto");
        State.User replyto = to == null || to.isEmpty() ? parent.owner : state.users.get(to);
        return comment(c, c.str("content"), c.str("images"), replyto, parent, parent.post);
    }

    private Object replies(Call c) throws ApiError {
        State.Comment k = comment(c);
        List<State.Comment> all = new ArrayList<>();
        for (State.Comment r : k.replies) if (live(c.user, r)) all.add(r);
        String first = c.str("addition_replyid");
        if (first != null) {
            for (int i = 0; i < all.size(); i++) if (all.get(i).id.equals(first)) all.add(0, all.remove(i));
        }
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        List<Object> lists = new ArrayList<>();
        for (int i = index; i < Math.min(all.size(), index + count); i++) lists.add(replyJson(c.user, all.get(i)));
        int next = Math.min(all.size(), index + count);
        Map<String, Object> profile = commentJson(c.user, k);
        profile.remove("reply_lists");
        return Backend.obj("total", all.size(), "index", next, "count", count, "remain", next < all.size() ? 1 : 0,
                "comment_profile", profile, "lists", lists);
    }

    /** Deletes a comment or reply: its writer or the post's owner may. */
    private Object delete(Call c, State.Comment k) throws ApiError {
        if (k.owner != c.user && k.post.owner != c.user) throw new ApiError("只能删除自己的评论");
        k.deleted = true;
        c.message = "删除成功";
        return null;
    }

    // ---- reports, blocks, follows ---------------------------------------------------------------

    /** Records a report; a reported comment or reply, post or user leaves the reporter's lists. */
    private Object report(Call c, String kind) throws ApiError {
        String id;
        String hide;
        switch (kind) {
            case "feed":
                id = state.post(c.str("feedid")).feedid;
                hide = id;
                break;
            case "user":
                id = c.need("sweetid", "缺少用户");
                if (!state.users.containsKey(id)) throw new ApiError("用户不存在");
                hide = null;
                break;
            case "comment":
                id = comment(c).id;
                hide = "c:" + id;
                break;
            default:
                id = reply(c).id;
                hide = "c:" + id;
                break;
        }
        state.reports.add(Backend.obj("by", c.user.sweetid, "kind", kind, "id", id, "reason", c.str("reason", "")));
        if (hide != null) state.hidden.add(c.user.sweetid + ">" + hide);
        c.message = "举报成功";
        return null;
    }

    private Object hide(Call c, String what) {
        state.hidden.add(c.user.sweetid + ">" + what);
        c.message = "操作成功";
        return null;
    }

    /** Blocks a user: their posts and comments leave the caller's lists and follows between them end. */
    private Object blockUser(Call c) throws ApiError {
        State.User u = state.users.get(c.need("remoteid", "缺少用户"));
        if (u == null) throw new ApiError("用户不存在");
        if (u == c.user) throw new ApiError("不能屏蔽自己");
        state.follows.remove(c.user.sweetid + ">" + u.sweetid);
        state.follows.remove(u.sweetid + ">" + c.user.sweetid);
        state.block(c.user, u, c.str("type", "feed_user"));
        return hide(c, "u:" + u.sweetid);
    }

    private Object follow(Call c, boolean on) throws ApiError {
        State.User u = state.users.get(c.need("remoteid", "缺少用户"));
        if (u == null) throw new ApiError("用户不存在");
        if (u == c.user) throw new ApiError("不能关注自己");
        if (on) state.follows.add(c.user.sweetid + ">" + u.sweetid);
        else state.follows.remove(c.user.sweetid + ">" + u.sweetid);
        c.message = on ? "关注成功" : "已取消关注";
        return Backend.obj("relation", state.relation(c.user, u), "remoteid", u.sweetid);
    }

    /** Users with posts whom the caller does not follow, most posts first. */
    private Object famous(Call c) {
        Map<State.User, Integer> counts = new LinkedHashMap<>();
        for (State.Post p : state.posts.values()) {
            if (state.visible(c.user, p) && p.owner != c.user && !state.follows.contains(c.user.sweetid + ">" + p.owner.sweetid)) {
                counts.merge(p.owner, 1, Integer::sum);
            }
        }
        List<Map.Entry<State.User, Integer>> es = new ArrayList<>(counts.entrySet());
        es.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> lists = new ArrayList<>();
        for (Map.Entry<State.User, Integer> e : es) {
            Map<String, Object> u = owner(c.user, e.getKey());
            u.put("interact", Backend.obj("feed_count", e.getValue(), "fans_count", state.followCount(e.getKey(), false)));
            u.put("interact_str", e.getValue() + "篇内容");
            lists.add(u);
        }
        return Backend.obj("index", lists.size(), "count", lists.size(), "remain", 0, "lists", lists);
    }

    // ---- tags, banners, series, share -----------------------------------------------------------

    private boolean tagged(State.Post p, List<String> words) {
        if (words.isEmpty()) return true;
        for (String id : p.tags) if (words.contains(state.tags.get(id)) || words.contains(id)) return true;
        return false;
    }

    private boolean followsTag(String me, State.Post p) {
        for (String id : p.tags) if (state.tagFollows.contains(me + ">" + id)) return true;
        return false;
    }

    private int tagFeedCount(String tagid) {
        int n = 0;
        for (State.Post p : state.posts.values()) if (!p.deleted && p.tags.contains(tagid)) n++;
        return n;
    }

    private Map<String, Object> tagJson(State.User viewer, String id) {
        int n = tagFeedCount(id);
        boolean on = viewer != null && state.tagFollows.contains(viewer.sweetid + ">" + id);
        return Backend.obj("tagid", id, "name", state.tags.get(id), "feed_count", n, "interact_str", n + "条相关内容",
                "relation", on ? "follow" : "none", "interact", Backend.obj("feed_count", n));
    }

    private Object tagProfile(State.User viewer, String id) throws ApiError {
        if (!state.tags.containsKey(id)) throw new ApiError("标签不存在");
        return tagJson(viewer, id);
    }

    /** Tags by how many posts use them. */
    private Object tagRecommend(Call c) {
        List<String> ids = new ArrayList<>(state.tags.keySet());
        ids.sort((a, b) -> tagFeedCount(b) - tagFeedCount(a));
        List<Object> lists = new ArrayList<>();
        for (String id : ids) if (tagFeedCount(id) > 0) lists.add(tagJson(c.user, id));
        return Backend.obj("index", lists.size(), "count", lists.size(), "remain", 0, "lists", lists, "hot_words", new ArrayList<>());
    }

    private Object followedTags(Call c) throws ApiError {
        List<Object> all = new ArrayList<>();
        for (String id : state.tags.keySet()) if (state.tagFollows.contains(c.user.sweetid + ">" + id)) all.add(tagJson(c.user, id));
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) c.num("count", 20);
        int next = Math.min(all.size(), index + count);
        return Backend.obj("index", next, "count", count, "remain", next < all.size() ? 1 : 0,
                "lists", new ArrayList<>(all.subList(Math.min(index, all.size()), next)));
    }

    private Object followTag(Call c, boolean on) throws ApiError {
        String id = c.need("tagid", "缺少标签");
        if (!state.tags.containsKey(id)) throw new ApiError("标签不存在");
        if (on) state.tagFollows.add(c.user.sweetid + ">" + id);
        else state.tagFollows.remove(c.user.sweetid + ">" + id);
        c.message = on ? "关注成功" : "已取消关注";
        return tagJson(c.user, id);
    }

    private Object banners(Call c) {
        String type = c.str("type", "");
        List<Object> lists = new ArrayList<>();
        for (Map<String, Object> b : state.banners) {
            boolean forType = type.isEmpty() ? "0".equals(String.valueOf(b.get("type"))) : type.equals(String.valueOf(b.get("type")));
            if (forType && (c.user == null || !state.hidden.contains(c.user.sweetid + ">b:" + b.get("bannerid")))) lists.add(b);
        }
        return Backend.obj("lists", lists);
    }

    /**
     * mark: the caller's posts in {@code union_feedids} (the whole list, in order) form the series
     * of {@code feedid}, others leave it; remove: those posts leave the series.
     */
    private Object union(Call c, boolean add) throws ApiError {
        State.Post series = own(c, state.post(c.str("feedid")));
        List<State.Post> listed = new ArrayList<>();
        for (String id : split(c.str("union_feedids", ""))) listed.add(own(c, state.post(id)));
        if (add) {
            for (State.Post p : state.posts.values()) if (series.feedid.equals(p.unionId)) p.unionId = null;
            series.unionId = series.feedid;
            for (State.Post p : listed) p.unionId = series.feedid;
        } else {
            for (State.Post p : listed) if (p != series) p.unionId = null;
        }
        c.message = add ? "已加入合集" : "已移出合集";
        return null;
    }

    /** What to share for a post, user or group: title, text, icon and a link. */
    private Object shareData(Call c) throws ApiError {
        String id = c.str("feedid", c.str("id", c.str("remoteid", "")));
        State.Post p = state.posts.get(id);
        if (p != null && !p.deleted) {
            String title = p.title.isEmpty() ? p.owner.name + "的碎饼" : p.title;
            return Backend.obj("title", title, "desc", p.brief, "icon", p.images.isEmpty() ? p.owner.avatar : p.images.get(0),
                    "action_url", backend.host() + "/share/feed/" + p.feedid);
        }
        State.User u = state.users.get(id);
        if (u != null) {
            return Backend.obj("title", u.name, "desc", u.sign, "icon", u.avatar, "action_url", backend.host() + "/share/user/" + u.sweetid);
        }
        if (id.isEmpty()) throw new ApiError("缺少分享内容");
        return Backend.obj("title", "群聊", "desc", "", "icon", "", "action_url", backend.host() + "/share/group/" + id);
    }

    private Object feedValue(Call c) {
        List<String> on = viewTypes.getOrDefault(c.user.sweetid, Arrays.asList(VIEW_TYPES));
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < VIEW_TYPES.length; i++) {
            items.add(Backend.obj("text", VIEW_TEXTS[i], "value", VIEW_TYPES[i], "select", on.contains(VIEW_TYPES[i])));
        }
        return Backend.obj("view_type", new ArrayList<>(on), "item_config", items);
    }

    private static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : Arrays.asList(s.split(","))) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }
}
