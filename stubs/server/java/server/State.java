// Stand-in for the app's REST backend: its in-memory state (users, codes, sessions, files) and their rules.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * Everything the backend knows. Requests are answered one at a time under this object's lock;
 * the public methods (used by tests) take the same lock.
 */
public final class State {
    /** A registered account. Its id ({@code sweetid}) is also its IM user name. */
    public static final class User {
        public final String sweetid;
        public String area;
        public String phone;
        /** As the app sends it (the MD5 of the typed password), or null for an account without one. */
        public String password;
        public String name;
        /** Full URL of the avatar, "" for none. */
        public String avatar = "";
        public String sign = "";
        public String sex = "";
        public String province = "";
        public String provinceStr = "";
        public long birthday;
        /** Password of the IM account {@code sweetid} that {@code message/jiguang/imlogin} hands out. */
        public final String imPassword;
        /** Per-user counters other areas keep (feed_count, draft_count, ...), read into {@code interact}. */
        public final Map<String, Integer> counts = new HashMap<>();
        /** Per-user settings other areas keep (show_favorite, ...). */
        public final Map<String, Integer> settings = new HashMap<>();

        User(String sweetid, String area, String phone, String imPassword) {
            this.sweetid = sweetid;
            this.area = area;
            this.phone = phone;
            this.imPassword = imPassword;
        }
    }

    /** A post (feed): 101 long text, 201 short post with images, 202 audio, 203 video, 301 comic. */
    public static final class Post {
        public final String feedid;
        public final User owner;
        public final int type;
        public String title = "";
        public String content = "";
        public String brief = "";
        /** Preference group of long texts (BG, BL or GL), read by the home feed's view_type filter. */
        public String viewType = "BG";
        /** Image URLs (first is the poster); audio/video URL for 202/203. */
        public final List<String> images = new ArrayList<>();
        public String media = "";
        /** Length (ms) and frame size of a video as the app sent them with its key (0 when unknown). */
        public long mediaMs;
        public int mediaW, mediaH;
        /** The author's copyright setting: whether readers may save the images, and whether they carry a watermark. */
        public String allowDownload = "1", addWatermark = "0";
        public final List<String> tags = new ArrayList<>();
        public final long createTime;
        public long updateTime;
        /** The post this one reposts, or null. */
        public Post repostOf;
        /** Series (合集) id the post belongs to, or null. */
        public String unionId;
        public boolean topStick;
        public boolean deleted;
        /** Status as the details page reads it: 0 normal; non-zero (-10 banned, -5 deleted) shows only to its owner. */
        public int status;
        public int views;
        /** sweetids of those who liked / collected it. */
        public final Set<String> likes = new LinkedHashSet<>();
        public final Set<String> collects = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();

        Post(String feedid, User owner, int type, long createTime) {
            this.feedid = feedid;
            this.owner = owner;
            this.type = type;
            this.createTime = createTime;
            this.updateTime = createTime;
        }
    }

    /** A comment on a post (replyto == null) or a reply inside a comment (replyto = the user answered). */
    public static final class Comment {
        public final String id;
        public final Post post;
        public final User owner;
        public final String content;
        public final String image;
        public final long createTime;
        public final User replyto;
        public final Set<String> likes = new LinkedHashSet<>();
        /** Replies of a comment; empty for a reply. */
        public final List<Comment> replies = new ArrayList<>();
        public boolean deleted;

        Comment(String id, Post post, User owner, String content, String image, User replyto, long createTime) {
            this.id = id;
            this.post = post;
            this.owner = owner;
            this.content = content;
            this.image = image;
            this.replyto = replyto;
            this.createTime = createTime;
        }
    }

    /**
     * A notice to a user (people area). Category mark, comment, relation, mention, reward, cake or
     * official; type type1 (text with a button), type2 (a follower), type3 (a cake with a heart).
     * Content, button and goto use the app's "[text|action|args]" links.
     */
    public static final class Notice {
        public final String noticeid;
        public final User to;
        public final User from;
        public final String category;
        public final String type;
        public final String content;
        public final long createTime;
        public String button = "";
        public String gotoX = "";
        /** Tail (the post concerned): theme1 long text, theme2 short post, theme3 comic; null for none. */
        public String tailTheme;
        public String tailText = "";
        public String tailGoto = "";
        /** Reward id (reward notices) or feedid (cake notices). */
        public String ref = "";
        public boolean bixin;

        Notice(String noticeid, User to, User from, String category, String type, String content, long createTime) {
            this.noticeid = noticeid;
            this.to = to;
            this.from = from;
            this.category = category;
            this.type = type;
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** A file kept by the upload host. */
    public static final class StoredFile {
        public final byte[] data;
        public final String mime;
        public final String hash;

        StoredFile(byte[] data, String mime, String hash) {
            this.data = data;
            this.mime = mime;
            this.hash = hash;
        }
    }

    private static final long CODE_TTL_MS = 10 * 60 * 1000L;

    private static final class Code {
        final String code;
        final long expires;

        Code(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** A danmaku on an audio or video post, {@code seconds} into the media. */
    public static final class Danmaku {
        public final String sweetid;
        public final String content;
        public final double seconds;
        public final long time;

        Danmaku(String sweetid, String content, double seconds, long time) {
            this.sweetid = sweetid;
            this.content = content;
            this.seconds = seconds;
            this.time = time;
        }
    }

    final SecureRandom random = new SecureRandom();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    /** Verification codes by "area-phone|purpose". */
    private final Map<String, Code> codes = new HashMap<>();
    /** Last code issued per "area-phone", whatever the purpose (read by tests). */
    private final Map<String, String> lastCodes = new HashMap<>();
    /** Danmaku by feedid. */
    public final Map<String, List<Danmaku>> danmaku = new HashMap<>();
    /** Viewed posts per sweetid: feedid to the time last viewed, oldest first. */
    public final Map<String, LinkedHashMap<String, Long>> viewHistory = new HashMap<>();
    /** Follow edges as "from>to"; the relation area keeps them, the profile reads them. */
    public final Set<String> follows = new HashSet<>();
    final Map<String, StoredFile> files = new HashMap<>();
    /** Chunks of resumable uploads by ctx. */
    final Map<String, byte[]> blocks = new HashMap<>();
    /** Splash screens: maps with poster, start_time, end_time, goto, theme. */
    final List<Map<String, Object>> splashes = new ArrayList<>();
    /** Answers of {@code common/config/marks}, by mark. Each area registers its own. */
    public final Map<String, Function<Call, Object>> marks = new HashMap<>();
    /** Calling codes the app offers, first four shown as the header group: {area_code, name_zh, name_en}. */
    final String[][] countries = {
            {"86", "中国大陆", "China"}, {"852", "中国香港", "Hong Kong"}, {"853", "中国澳门", "Macao"},
            {"886", "中国台湾", "Taiwan"}, {"1", "美国", "United States"}, {"1", "加拿大", "Canada"},
            {"44", "英国", "United Kingdom"}, {"49", "德国", "Germany"}, {"33", "法国", "France"},
            {"61", "澳大利亚", "Australia"}, {"65", "新加坡", "Singapore"}, {"81", "日本", "Japan"},
            {"82", "韩国", "South Korea"}};
    private int nextId = 10000001;
    /** Groups, emoji, mutes and the stranger quota (the chat endpoints). */
    public final ChatState chat = new ChatState();
    /** Settings area: feedback sent ({sweetid, content, time}), the release the version check offers
     *  ({latest_version, latest_package, lowest_version, content}, null for none) and the sources of the checks
     *  asked ("auto"/"manual"), push ids by sweetid, analytics dots ({sweetid, trigger, spm, tp, t}). */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    public Map<String, Object> release;
    public final List<String> updateChecks = new ArrayList<>();
    public final Map<String, String> pushIds = new HashMap<>();
    public final List<Map<String, Object>> dots = new ArrayList<>();
    /** Block lists by "sweetid|type" (type "feed_user": not seeing their posts; "interact": no interaction), oldest first. */
    public final Map<String, Set<String>> blockLists = new HashMap<>();
    /** Posts by feedid, oldest first. */
    public final Map<String, Post> posts = new LinkedHashMap<>();
    /** Tags: id to name; followers as "sweetid>tagid". */
    public final Map<String, String> tags = new LinkedHashMap<>();
    public final Set<String> tagFollows = new HashSet<>();
    /** What a user no longer sees: "sweetid>feedid" (hidden, blocked or disliked posts), "sweetid>u:remoteid" (blocked users), "sweetid>b:bannerid". */
    public final Set<String> hidden = new HashSet<>();
    /** Reports as maps {by, kind, id, reason}. */
    public final List<Map<String, Object>> reports = new ArrayList<>();
    /** Banners of the home feed: maps {bannerid, poster, action_url, title, type}. */
    public final List<Map<String, Object>> banners = new ArrayList<>();
    private int nextFeedId = 1;


    /** Wallet, VIP, earning and real-name state of one user (the money area). */
    public static final class Wallet {
        public int sugar;
        /** Withdrawable cash in yuan. */
        public double cash;
        public int vipLevel;
        /** VIP end in epoch milliseconds; 0 for never a member. */
        public long vipExpire;
        /** Whether the earning function (糖块功能) is on. */
        public boolean rewardOn;
        /** Real name status: -1 none, 10 under review, 0 verified (as RealNameActivity reads it). */
        public int identityStatus = -1;
        public String realName = "";
        public String identityNumber = "";
        /** Identity data the app sent (face init, identity auth), oldest first. */
        public final List<Map<String, Object>> identitySubmissions = new ArrayList<>();
        /** Bound Alipay account, or null. */
        public String alipay;
        /** Wish box: giftid to wished count. */
        public final Map<String, Integer> wishBox = new LinkedHashMap<>();
        /** Desserts on hand, and the day (yyyymmdd) the VIP's free desserts were last claimed. */
        public int cakes;
        public int cakeClaimDay;
    }

    /** Wallets by sweetid (see {@link #wallet}). */
    public final Map<String, Wallet> wallets = new HashMap<>();
    /** Orders, sugar transfers, withdrawals, rewards and desserts given, as maps (MoneyService). */
    public final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    public final List<Map<String, Object>> transfers = new ArrayList<>();
    public final List<Map<String, Object>> withdrawals = new ArrayList<>();
    public final List<Map<String, Object>> rewards = new ArrayList<>();
    public final List<Map<String, Object>> cakeGifts = new ArrayList<>();
    /** Lottery draws by feedid: {create_time, winners (sweetids)}. */
    public final Map<String, Map<String, Object>> lotteries = new HashMap<>();

    /** The user's wallet, created empty. */
    public synchronized Wallet wallet(User u) {
        return wallets.computeIfAbsent(u.sweetid, k -> new Wallet());
    }

    /** The VIP record as the app's VipEntity reads it: status 0 never, 1 valid, 2 expired. */
    public synchronized Map<String, Object> vip(User u) {
        Wallet w = wallet(u);
        int status = w.vipExpire == 0 ? 0 : w.vipExpire > System.currentTimeMillis() ? 1 : 2;
        return new LinkedHashMap<>(Map.of("status", status, "level", w.vipLevel, "expire", w.vipExpire));
    }

    /** Notices, oldest first; {@code noticed} keys the events already turned into notices. */
    public final List<Notice> notices = new ArrayList<>();
    public final Set<String> noticed = new HashSet<>();

    // ---- rules --------------------------------------------------------------------------------

    /** "+86" or "86" to "86"; refuses a code the country list does not have. */
    String area(String areaCode) throws ApiError {
        String a = areaCode == null ? "" : areaCode.replace("+", "").trim();
        for (String[] c : countries) if (c[0].equals(a)) return a;
        throw new ApiError("不支持的国家或地区区号");
    }

    /** The digits of a phone number, refused unless it fits its area (11 digits from 1 for 86). */
    String phone(String area, String phone) throws ApiError {
        String p = phone == null ? "" : phone.replaceAll("[\\s-]", "");
        if (!("86".equals(area) ? p.matches("1\\d{10}") : p.matches("\\d{5,15}"))) {
            throw new ApiError("手机号格式不正确");
        }
        return p;
    }

    User userByPhone(String area, String phone) {
        for (User u : users.values()) if (area.equals(u.area) && phone.equals(u.phone)) return u;
        return null;
    }

    User userByName(String name) {
        for (User u : users.values()) if (name.equals(u.name)) return u;
        return null;
    }

    User userBySession(String session) {
        String id = session == null ? null : sessions.get(session);
        return id == null ? null : users.get(id);
    }

    User createUser(String area, String phone, String password) {
        String id = String.valueOf(nextId++);
        User u = new User(id, area, phone, hex(8));
        u.password = password;
        u.name = "甜饼" + id.substring(id.length() - 4);
        users.put(id, u);
        return u;
    }

    String newSession(User u) {
        String s = hex(16);
        sessions.put(s, u.sweetid);
        return s;
    }

    /** Issues a fresh random six-digit code for a phone and purpose; it replaces the previous one. */
    String issueCode(String area, String phone, String purpose) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(area + "-" + phone + "|" + purpose, new Code(code, System.currentTimeMillis() + CODE_TTL_MS));
        lastCodes.put(area + "-" + phone, code);
        return code;
    }

    /** Checks and uses up a code issued for this phone and purpose. */
    void useCode(String area, String phone, String purpose, String code) throws ApiError {
        String key = area + "-" + phone + "|" + purpose;
        Code c = codes.get(key);
        if (c == null) throw new ApiError("请先获取验证码");
        if (System.currentTimeMillis() > c.expires) {
            codes.remove(key);
            throw new ApiError("验证码已过期，请重新获取");
        }
        if (code == null || !c.code.equals(code.trim())) throw new ApiError("验证码错误");
        codes.remove(key);
    }

    /** How {@code viewer} stands to {@code target}: self, both, follow, fans or none. */
    public String relation(User viewer, User target) {
        if (viewer == null) return "none";
        if (viewer == target) return "self";
        boolean out = follows.contains(viewer.sweetid + ">" + target.sweetid);
        boolean in = follows.contains(target.sweetid + ">" + viewer.sweetid);
        return out && in ? "both" : out ? "follow" : in ? "fans" : "none";
    }

    int followCount(User u, boolean outgoing) {
        int n = 0;
        for (String f : follows) if (outgoing ? f.startsWith(u.sweetid + ">") : f.endsWith(">" + u.sweetid)) n++;
        return n;
    }

    String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Lower-case hex MD5, as the app hashes a typed password before sending it. */
    public static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", x));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new post of {@code owner}, newest in the feeds; tags are names (created on first use). */
    public Post newPost(User owner, int type, String title, String content, List<String> tagNames) {
        Post p = new Post("f" + (nextFeedId++), owner, type, System.currentTimeMillis() / 1000);
        p.title = title == null ? "" : title;
        p.content = content == null ? "" : content;
        String text = p.content.replaceAll("<[^>]*>", "");
        p.brief = text.length() > 60 ? text.substring(0, 60) : text;
        if (tagNames != null) for (String t : tagNames) p.tags.add(tagId(t));
        posts.put(p.feedid, p);
        return p;
    }

    /** The id of a tag name, creating the tag when new. */
    public String tagId(String name) {
        for (Map.Entry<String, String> e : tags.entrySet()) if (e.getValue().equals(name)) return e.getKey();
        String id = "t" + (tags.size() + 1);
        tags.put(id, name);
        return id;
    }

    /** A live post by id, or refusal. */
    Post post(String feedid) throws ApiError {
        Post p = feedid == null ? null : posts.get(feedid);
        if (p == null || p.deleted) throw new ApiError("内容不存在或已被删除");
        return p;
    }

    /** Whether {@code viewer} sees the post in lists (not deleted, not hidden, owner not blocked). */
    public boolean visible(User viewer, Post p) {
        if (p.deleted) return false;
        if (viewer == null) return true;
        return !hidden.contains(viewer.sweetid + ">" + p.feedid) && !hidden.contains(viewer.sweetid + ">u:" + p.owner.sweetid);
    }

    // ---- for tests ----------------------------------------------------------------------------

    /** The last code sent to a phone ("+86"/"86" and its number), or null if none was sent. */
    public synchronized String lastCode(String areaCode, String phone) {
        return lastCodes.get(areaCode.replace("+", "").trim() + "-" + phone);
    }

    /** Registers an account as the sign-up would, its password typed as {@code plainPassword}. */
    public synchronized User addUser(String areaCode, String phone, String plainPassword, String name) throws ApiError {
        String a = area(areaCode);
        String p = phone(a, phone);
        if (userByPhone(a, p) != null) throw new ApiError("该手机号已注册");
        User u = createUser(a, p, plainPassword == null ? null : md5(plainPassword));
        if (name != null) u.name = name;
        return u;
    }

    /** The account registered under a phone ("+86"/"86" and its number), or null. */
    public synchronized User account(String areaCode, String phone) {
        return userByPhone(areaCode.replace("+", "").trim(), phone);
    }

    /** A new session of the user, as a sign-in would give (for tests that start signed in). */
    public synchronized String signIn(User u) {
        return newSession(u);
    }

    public synchronized User user(String sweetid) {
        return users.get(sweetid);
    }

    /** The IM password handed out for an IM user name (the sweetid), or null for an unknown one. */
    public synchronized String imPassword(String username) {
        User u = users.get(username);
        return u == null ? null : u.imPassword;
    }

    /** The bytes stored under an upload key, or null. */
    public synchronized byte[] file(String key) {
        StoredFile f = files.get(key);
        return f == null ? null : f.data;
    }

    /** Puts {@code other} on the block lists {@code me} named ("feed_user", "interact" or both, comma-separated). */
    public synchronized void block(User me, User other, String types) {
        for (String t : types.split(",")) {
            blockLists.computeIfAbsent(me.sweetid + "|" + t.trim(), k -> new java.util.LinkedHashSet<>()).add(other.sweetid);
        }
    }

    /** Whether the user has a live session. */
    public synchronized boolean signedIn(User u) {
        return sessions.containsValue(u.sweetid);
    }

    /** Offers a release to the version check; {@code lowest} is the oldest version still allowed. */
    public synchronized void setRelease(String latest, String lowest, String apkPath, String log) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("latest_version", latest);
        r.put("lowest_version", lowest);
        r.put("latest_package", apkPath);
        r.put("content", log);
        release = r;
    }

    /** Adds a splash screen; times in seconds, theme "theme1" (full) or "theme2" (half). */
    public synchronized void addSplash(String posterUrl, long startTime, long endTime, String gotoUrl, String theme) {
        Map<String, Object> s = new LinkedHashMap<>();
        s.put("poster", posterUrl);
        s.put("start_time", startTime);
        s.put("end_time", endTime);
        s.put("goto", gotoUrl);
        s.put("theme", theme);
        splashes.add(s);
    }

    /** A notice to {@code to} (other areas, e.g. rewards and cakes, and tests). */
    public synchronized Notice addNotice(User to, User from, String category, String type, String content) {
        Notice n = new Notice("n" + (notices.size() + 1), to, from, category, type, content, System.currentTimeMillis() / 1000);
        notices.add(n);
        return n;
    }

    /** Publishes a post as its owner would (for tests); tags are names. */
    /** A counter of the profile: posts and liked posts (feed*, favorite*) counted from the posts, the others kept in {@code counts}. */
    public synchronized int count(User u, String key) {
        boolean liked = key.startsWith("favorite");
        if (!liked && !key.startsWith("feed")) return u.counts.getOrDefault(key, 0);
        int n = 0;
        for (Post p : posts.values()) {
            int kind = p.type == 202 ? 2 : p.type == 201 || p.type == 203 ? 1 : 0;
            int wanted = key.contains("audio") ? 2 : key.contains("shred") ? 1 : 0;
            if (!p.deleted && kind == wanted && (liked ? p.likes.contains(u.sweetid) : p.owner == u)) n++;
        }
        return n;
    }

    public synchronized Post addPost(User owner, int type, String title, String content, List<String> images, List<String> tagNames) {
        Post p = newPost(owner, type, title, content, tagNames);
        if (images != null) p.images.addAll(images);
        return p;
    }

    /** Stores a file as an upload would (for tests); the backend serves it at {@code /files/<key>}. */
    public synchronized void addFile(String key, byte[] data, String mime) {
        files.put(key, new StoredFile(data, mime, Integer.toHexString(java.util.Arrays.hashCode(data))));
    }

    /** Adds a banner to the home feed of {@code type} (0 long texts, 201, 202). */
    public synchronized void addBanner(String poster, String url, String title, int type) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("bannerid", "b" + (banners.size() + 1));
        b.put("poster", poster);
        b.put("action_url", url);
        b.put("title", title);
        b.put("type", type);
        banners.add(b);
    }
}
