// Stand-in for the backend side of the app's money endpoints (VIP, wallet, orders, withdrawal, rewards, desserts, lottery, real name).
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Orders are created here and stay unpaid on the Alipay and WeChat channels (the billing stand-in
 * never pays; only a test may call {@link #settle}); the wallet's cash channel pays at once from
 * the balance kept in {@link State.Wallet}. Rewards move sugar from the sender to the post owner
 * (who gets cash, 10 sugar to the yuan), withdrawals need a real name, a bound Alipay account and
 * the SMS code of type {@code trade_cashout}.
 */
public final class MoneyService {
    /** Sugar packs on sale: id, name, price in yuan, sugar. */
    private static final Object[][] SUGAR = {{"sugar_60", "60甜糖", 6, 60}, {"sugar_300", "300甜糖", 30, 300},
            {"sugar_980", "980甜糖", 98, 980}};
    /** VIP months: id, name, price in yuan, months, level. */
    private static final Object[][] VIP = {{"vip_1", "1个月", 15, 1, 1}, {"vip_3", "3个月", 40, 3, 2},
            {"vip_12", "12个月", 148, 12, 3}};
    /** Gifts: id, name, price in sugar. */
    private static final Object[][] GIFTS = {{"g1", "棒棒糖", 1}, {"g2", "甜甜圈", 10}, {"g3", "蛋糕", 52}};
    private static final long DAY_MS = 24L * 3600 * 1000;
    /** Free desserts a VIP may claim each day, by level. */
    private static final int[] VIP_CAKES = {0, 3, 5, 10};
    /** Bounds of one withdrawal in yuan, as WithdrawActivity checks them. */
    private static final double MIN_WITHDRAW = 1;
    private static final double MAX_WITHDRAW = 1000;

    private final Backend backend;
    private final State state;
    private int nextOrder = 1;

    MoneyService(Backend b) {
        backend = b;
        state = b.state;
        b.signedIn("user/vip/index", this::vipInfo);
        b.signedIn("trade/order/productlist", c -> Backend.obj("lists", products(SUGAR)));
        b.signedIn("trade/order/create", this::createOrder);
        b.signedIn("trade/order/payment", this::payOrder);
        b.signedIn("trade/order/history", this::depositHistory);
        b.signedIn("trade/wallet/info", c -> walletJson(c.user));
        b.signedIn("trade/reward/transferhistory", this::transferHistory);
        b.signedIn("trade/cashout/history", this::withdrawHistory);
        b.signedIn("trade/cashout/accountinfo", this::accountInfo);
        b.signedIn("trade/cashout/binding", this::bindAlipay);
        b.signedIn("trade/cashout/apply", this::withdraw);
        b.signedIn("trade/reward/giftlists", this::giftList);
        b.signedIn("trade/reward/send", this::reward);
        b.open("trade/reward/feedearnlists", this::feedEarnList);
        thanks(b, "trade/reward/reply", this::replyReward);
        b.signedIn("trade/reward/apply_requirement", c -> requirements(c.user));
        b.signedIn("trade/reward/apply", this::applyReward);
        b.signedIn("user/wish_box/info", this::wishBox);
        b.signedIn("user/wish_box/save", this::saveWishBox);
        b.open("feed/wish_box/statistics", this::wishBox);
        b.signedIn("feed/cake/index", this::cakeIndex);
        b.signedIn("user/cake/index", c -> Backend.obj("count", state.wallet(c.user).cakes));
        b.signedIn("feed/cake/get", this::claimCakes);
        b.signedIn("user/cake/viewAd", c -> {
            throw new ApiError("暂无广告");
        });
        b.signedIn("feed/cake/give", this::giveCakes);
        b.open("feed/cake/contributors", this::cakeContributors);
        thanks(b, "feed/cake/bixin", this::cakeThanks);
        b.open("feed/cake/rank", this::cakeRank);
        b.signedIn("feed/lottery/feedlists", this::lotteryList);
        b.signedIn("feed/lottery/result", this::lotteryResult);
        b.signedIn("user/face/init", this::faceInit);
        b.signedIn("user/face/verify", this::faceVerify);
        b.signedIn("user/account/identityauth", this::identityAuth);
        withReward(b, "feed/profile/index");
        withReward(b, "feed/profile/view");
    }

    /**
     * Thanks for rewards and desserts also answer their notices (PeopleService): when that
     * endpoint exists it runs first, then the thanks are recorded here.
     */
    private void thanks(Backend b, String path, Backend.Endpoint mine) {
        Backend.Endpoint notices = b.endpoint(path);
        b.signedIn(path, c -> {
            if (notices != null) notices.handle(c);
            String message = c.message;
            Object answer = mine.handle(c);
            if (notices != null) c.message = message;
            return answer;
        });
    }

    /** Wraps a post endpoint so that the post carries its reward block (what FeedContentAdapter shows). */
    @SuppressWarnings("unchecked")
    private void withReward(Backend b, String path) {
        Backend.Endpoint inner = b.endpoint(path);
        if (inner == null) return;
        b.open(path, c -> {
            Object answer = inner.handle(c);
            if (answer instanceof Map && ((Map<String, Object>) answer).get("feedid") instanceof String) {
                State.Post p = state.post((String) ((Map<String, Object>) answer).get("feedid"));
                ((Map<String, Object>) answer).put("reward", rewardJson(p));
            }
            return answer;
        });
    }

    /** Entry status 0 when the owner has earning on (rewards open), 1 when not yet. */
    private Map<String, Object> rewardJson(State.Post p) {
        boolean on = state.wallet(p.owner).rewardOn;
        Map<String, Integer> by = new LinkedHashMap<>();
        int total = 0;
        for (Map<String, Object> r : state.rewards) {
            if (!p.feedid.equals(r.get("feedid"))) continue;
            by.merge((String) r.get("from"), (Integer) r.get("total"), Integer::sum);
            total += (Integer) r.get("total");
        }
        List<Object> users = new ArrayList<>();
        for (Map.Entry<String, Integer> e : by.entrySet()) {
            State.User u = state.users.get(e.getKey());
            users.add(Backend.obj("sweetid", u.sweetid, "avatar", u.avatar, "approve_v", 0, "send_total", e.getValue()));
        }
        return Backend.obj("total", total, "user_lists", users, "entry",
                Backend.obj("status", on ? 0 : 1, "desc", on ? "" : "作者还未开通糖块功能"));
    }

    // ---- VIP and orders ---------------------------------------------------------------------------

    private Object vipInfo(Call c) {
        State.User u = state.users.getOrDefault(c.str("remoteid", ""), c.user);
        Map<String, Object> m = state.vip(u);
        List<Object> products = new ArrayList<>();
        for (Object[] v : VIP) products.add(Backend.obj("productid", v[0], "name", v[1], "price", v[2], "toLevel", v[4]));
        m.put("products", products);
        return m;
    }

    private static List<Object> products(Object[][] rows) {
        List<Object> lists = new ArrayList<>();
        for (Object[] p : rows) lists.add(Backend.obj("productid", p[0], "name", p[1], "price", p[2]));
        return lists;
    }

    private static Object[] product(String id) {
        for (Object[][] rows : new Object[][][]{SUGAR, VIP}) for (Object[] p : rows) if (p[0].equals(id)) return p;
        return null;
    }

    private Object createOrder(Call c) throws ApiError {
        Object[] p = product(c.need("productid", "缺少商品"));
        if (p == null) throw new ApiError("商品不存在");
        String give = c.str("give", "");
        if (!give.isEmpty()) {
            if (state.users.get(give) == null) throw new ApiError("赠送的用户不存在");
            if (!p[0].toString().startsWith("vip_")) throw new ApiError("该商品不能赠送");
        }
        String id = "o" + (nextOrder++);
        state.orders.put(id, Backend.obj("orderid", id, "buyer", c.user.sweetid, "productid", p[0], "give", give,
                "message", c.str("give_with_message", ""), "status", "unpaid", "create_time", now()));
        return Backend.obj("orderid", id);
    }

    private Object payOrder(Call c) throws ApiError {
        Map<String, Object> o = state.orders.get(c.need("orderid", "缺少订单号"));
        if (o == null || !c.user.sweetid.equals(o.get("buyer"))) throw new ApiError("订单不存在");
        if (!"unpaid".equals(o.get("status"))) throw new ApiError("订单已支付");
        String channel = c.need("channel", "请选择支付方式");
        int price = (Integer) product((String) o.get("productid"))[2];
        switch (channel) {
            case "alipay":
                return Backend.obj("channel", channel, "alipay_pay_proof", "out_trade_no=" + o.get("orderid") + "&total_amount=" + price);
            case "weixin":
                return Backend.obj("channel", channel, "weixin_pay_proof", Backend.obj("appid", "", "partnerid", "",
                        "prepayid", o.get("orderid"), "noncestr", state.hex(8), "timestamp", String.valueOf(now()),
                        "package", "Sign=WXPay", "sign", ""));
            case "cashout":
                State.Wallet w = state.wallet(c.user);
                if (w.cash < price) throw new ApiError("可提现余额不足");
                w.cash -= price;
                o.put("channel", channel);
                settleOrder(state, o);
                c.message = "支付成功";
                return Backend.obj("channel", channel);
            default:
                throw new ApiError("暂不支持该支付方式");
        }
    }

    /** Marks an order paid as the billing provider would confirm it (for tests only). */
    public static void settle(Backend backend, String orderid) {
        synchronized (backend.state) {
            Map<String, Object> o = backend.state.orders.get(orderid);
            if (o != null && "unpaid".equals(o.get("status"))) settleOrder(backend.state, o);
        }
    }

    /** Delivers a paid order: VIP months to the buyer or the friend given to, or sugar to the buyer. */
    private static void settleOrder(State state, Map<String, Object> o) {
        o.put("status", "paid");
        o.put("pay_time", now());
        Object[] p = product((String) o.get("productid"));
        String give = (String) o.get("give");
        State.User to = state.users.get(give == null || give.isEmpty() ? (String) o.get("buyer") : give);
        State.Wallet w = state.wallet(to);
        if (p[0].toString().startsWith("vip_")) {
            long from = Math.max(System.currentTimeMillis(), w.vipExpire);
            w.vipExpire = from + (Integer) p[3] * 30 * DAY_MS;
            w.vipLevel = Math.max(w.vipLevel, (Integer) p[4]);
        } else {
            w.sugar += (Integer) p[3];
        }
    }

    private Object depositHistory(Call c) throws ApiError {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> o : state.orders.values()) {
            if (!c.user.sweetid.equals(o.get("buyer")) || !"paid".equals(o.get("status"))) continue;
            Object[] p = product((String) o.get("productid"));
            rows.add(Backend.obj("product", Backend.obj("name", p[1]), "price", p[2], "create_time", o.get("pay_time")));
        }
        return page(c, newestFirst(rows));
    }

    private Map<String, Object> walletJson(State.User u) {
        State.Wallet w = state.wallet(u);
        return Backend.obj("sweetid", u.sweetid, "sugar", w.sugar, "cash", w.cash,
                "status_setting", Backend.obj("allow_buy", 1, "allow_cashout", 1));
    }

    // ---- sugar records and withdrawal -----------------------------------------------------------

    private Object transferHistory(Call c) throws ApiError {
        boolean sent = "send".equals(c.str("type"));
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> t : state.transfers) {
            String me = (String) (sent ? t.get("from") : t.get("to"));
            if (!c.user.sweetid.equals(me)) continue;
            State.User other = state.users.get((String) (sent ? t.get("to") : t.get("from")));
            rows.add(Backend.obj("remote", Backend.obj("sweetid", other.sweetid, "name", other.name),
                    "total", t.get("total"), "create_time", t.get("create_time")));
        }
        return page(c, newestFirst(rows));
    }

    private Object withdrawHistory(Call c) throws ApiError {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> w : state.withdrawals) if (c.user.sweetid.equals(w.get("sweetid"))) rows.add(w);
        return page(c, newestFirst(rows));
    }

    private Object accountInfo(Call c) {
        State.Wallet w = state.wallet(c.user);
        List<Object> accounts = new ArrayList<>();
        if (w.alipay != null) accounts.add(Backend.obj("id", c.user.sweetid, "account", w.alipay));
        Object auth = w.identityStatus < 0 ? null : Backend.obj("status", w.identityStatus, "real_name", w.realName,
                "identity_number", w.identityNumber);
        String phone = c.user.phone == null ? "" : c.user.phone;
        String masked = phone.length() > 7 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
        Map<String, Object> m = Backend.obj("cash", w.cash, "phone", phone, "phone_str", masked,
                "area_code", c.user.area, "alipay_account", accounts);
        if (auth != null) m.put("identity_auth", auth);
        return m;
    }

    private Object bindAlipay(Call c) throws ApiError {
        State.Wallet w = state.wallet(c.user);
        if (w.identityStatus != 0) throw new ApiError("请先完成实名认证");
        String account = c.need("ali_account", "请输入支付宝账号");
        if (!account.matches("1\\d{10}") && !account.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("支付宝账号格式不正确");
        }
        w.alipay = account;
        c.message = "绑定成功";
        return null;
    }

    private Object withdraw(Call c) throws ApiError {
        State.Wallet w = state.wallet(c.user);
        if (w.identityStatus != 0) throw new ApiError("请先完成实名认证");
        if (w.alipay == null || !c.user.sweetid.equals(c.str("accountid"))) throw new ApiError("请先绑定支付宝账号");
        double money;
        try {
            money = Double.parseDouble(c.need("money", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new ApiError("提现金额不正确");
        }
        if (money < MIN_WITHDRAW) throw new ApiError("提现金额不能少于" + (int) MIN_WITHDRAW + "元");
        if (money > MAX_WITHDRAW) throw new ApiError("单次提现不能超过" + (int) MAX_WITHDRAW + "元");
        if (money > w.cash) throw new ApiError("可提现余额不足");
        state.useCode(c.user.area, c.user.phone, "trade_cashout", c.need("verify_code", "请输入验证码"));
        w.cash -= money;
        state.withdrawals.add(Backend.obj("sweetid", c.user.sweetid, "account_str", "支付宝 " + w.alipay, "money", money,
                "status", 0, "status_info", Backend.obj("desc", "审核中"), "create_time", now()));
        c.message = "提现申请已提交";
        return null;
    }

    // ---- rewards, earning, wish box --------------------------------------------------------------

    private Object giftList(Call c) {
        State.User owner = c.user;
        String feedid = c.str("feedid");
        if (feedid != null && state.posts.get(feedid) != null) owner = state.posts.get(feedid).owner;
        return Backend.obj("wallet", walletJson(c.user), "lists", gifts(owner, feedid));
    }

    /** The gifts with the owner's wishes and, for a post, how many it received. */
    private List<Object> gifts(State.User owner, String feedid) {
        Map<String, Integer> wishes = state.wallet(owner).wishBox;
        List<Object> lists = new ArrayList<>();
        for (Object[] g : GIFTS) {
            int received = 0;
            for (Map<String, Object> r : state.rewards) {
                if (feedid != null && feedid.equals(r.get("feedid"))) {
                    for (String id : ((String) r.get("giftids")).split(",")) if (id.equals(g[0])) received++;
                }
            }
            int wish = wishes.getOrDefault((String) g[0], 0);
            lists.add(Backend.obj("giftid", g[0], "name", g[1], "sugar_price", g[2], "icon", "",
                    "wish_nums", wish, "has_wish", wish > 0 ? 1 : 0, "actual_nums", received));
        }
        return lists;
    }

    private Object reward(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        if (p.owner == c.user) throw new ApiError("不能打赏自己的作品");
        if (!state.wallet(p.owner).rewardOn) throw new ApiError("作者未开通糖块功能");
        int total = (int) c.num("addit_total", 0);
        if (total < 0) throw new ApiError("打赏数量不正确");
        String giftids = c.str("giftids", "");
        for (String id : giftids.split(",")) {
            if (id.isEmpty()) continue;
            Object[] g = null;
            for (Object[] x : GIFTS) if (x[0].equals(id)) g = x;
            if (g == null) throw new ApiError("礼物不存在");
            total += (Integer) g[2];
        }
        if (total <= 0) throw new ApiError("请选择礼物或输入甜糖数量");
        State.Wallet from = state.wallet(c.user);
        if (from.sugar < total) throw new ApiError("甜糖不足，请先充值");
        from.sugar -= total;
        state.wallet(p.owner).cash += total / 10.0;
        String id = "r" + (state.rewards.size() + 1);
        state.rewards.add(Backend.obj("rewardid", id, "feedid", p.feedid, "from", c.user.sweetid, "total", total,
                "giftids", giftids, "content", c.str("content", ""), "replies", new ArrayList<Map<String, Object>>(),
                "create_time", now()));
        state.transfers.add(Backend.obj("from", c.user.sweetid, "to", p.owner.sweetid, "total", total, "create_time", now()));
        String content = c.str("content", "");
        State.Notice n = notice(p, c.user, "reward", userLink(c.user) + " 打赏了你 " + total + " 甜糖"
                + (content.isEmpty() ? "" : ": " + content), id);
        n.button = "[答谢|goto_trade_reward_reply_publish|rewardid=" + id + "&name=" + c.user.name + "]";
        return null;
    }

    /** A notice to the post's owner about a reward or dessert (its ref: the reward id or the feedid). */
    private State.Notice notice(State.Post p, State.User from, String category, String content, String ref) {
        State.Notice n = state.addNotice(p.owner, from, category, "cake".equals(category) ? "type3" : "type1", content);
        n.ref = ref;
        n.tailTheme = p.type == 101 ? "theme1" : p.type == 301 ? "theme3" : "theme2";
        n.tailText = p.title.isEmpty() ? p.brief : p.title;
        n.tailGoto = "[" + n.tailText.replaceAll("[\\[\\]|]", "") + "|goto_feed_profile|feedid=" + p.feedid + "]";
        n.gotoX = n.tailGoto;
        return n;
    }

    private static String userLink(State.User u) {
        return "[" + u.name.replaceAll("[\\[\\]|]", "") + "|goto_user_profile|sweetid=" + u.sweetid + "]";
    }

    @SuppressWarnings("unchecked")
    private Object feedEarnList(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        Map<String, Map<String, Object>> byUser = new LinkedHashMap<>();
        List<Map<String, Object>> newest = new ArrayList<>(state.rewards);
        Collections.reverse(newest);
        for (Map<String, Object> r : newest) {
            if (!p.feedid.equals(r.get("feedid"))) continue;
            State.User u = state.users.get((String) r.get("from"));
            Map<String, Object> row = byUser.get(u.sweetid);
            if (row == null) {
                row = Backend.obj("sweetid", u.sweetid, "name", u.name, "avatar", u.avatar, "sign", u.sign,
                        "approve_v", 0, "vip", state.vip(u), "send_total", 0, "reward_lists", new ArrayList<>());
                byUser.put(u.sweetid, row);
            }
            row.put("send_total", (Integer) row.get("send_total") + (Integer) r.get("total"));
            List<Object> replies = new ArrayList<>();
            for (Map<String, Object> x : (List<Map<String, Object>>) r.get("replies")) {
                State.User o = state.users.get((String) x.get("sweetid"));
                replies.add(Backend.obj("owner", Backend.obj("sweetid", o.sweetid, "name", o.name), "content", x.get("content")));
            }
            ((List<Object>) row.get("reward_lists")).add(Backend.obj("rewardid", r.get("rewardid"),
                    "content", r.get("content"), "reply_lists", replies));
        }
        return page(c, new ArrayList<>(byUser.values()));
    }

    /** The post owner thanks a rewarder. */
    @SuppressWarnings("unchecked")
    private Object replyReward(Call c) throws ApiError {
        String id = c.need("rewardid", "缺少打赏记录");
        String content = c.need("content", "请输入内容");
        for (Map<String, Object> r : state.rewards) {
            if (!id.equals(r.get("rewardid"))) continue;
            if (state.post((String) r.get("feedid")).owner != c.user) throw new ApiError("只能答谢自己作品的打赏");
            ((List<Map<String, Object>>) r.get("replies")).add(Backend.obj("sweetid", c.user.sweetid, "content", content));
            return null;
        }
        throw new ApiError("打赏记录不存在");
    }

    private Map<String, Object> requirements(State.User u) {
        boolean real = state.wallet(u).identityStatus == 0;
        int posts = 0;
        for (State.Post p : state.posts.values()) if (p.owner == u && !p.deleted) posts++;
        return Backend.obj("satisfied_identity_auth", Backend.obj("status", real ? 1 : 0,
                        "situation_msg", real ? "您已通过实名认证" : "您还没有实名认证"),
                "satisfied_pub_and_fav", Backend.obj("status", posts > 0 ? 1 : 0,
                        "situation_msg", posts > 0 ? "您已发布作品" : "您还没有发布作品，加油！"));
    }

    @SuppressWarnings("unchecked")
    private Object applyReward(Call c) throws ApiError {
        Map<String, Object> r = requirements(c.user);
        for (Object v : r.values()) {
            if ((Integer) ((Map<String, Object>) v).get("status") != 1) throw new ApiError("还未满足开通条件");
        }
        state.wallet(c.user).rewardOn = true;
        return null;
    }

    private Object wishBox(Call c) throws ApiError {
        String feedid = c.str("feedid");
        State.User owner = feedid == null || feedid.isEmpty() ? c.user : state.post(feedid).owner;
        if (owner == null) throw new ApiError("请先登录");
        return gifts(owner, feedid);
    }

    private Object saveWishBox(Call c) throws ApiError {
        String setting = c.need("setting", "缺少心愿设置");
        Map<String, Integer> box = state.wallet(c.user).wishBox;
        Map<String, Integer> next = new LinkedHashMap<>();
        try {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(setting).getAsJsonObject().entrySet()) {
                int n = e.getValue().getAsInt();
                boolean known = false;
                for (Object[] g : GIFTS) known |= g[0].equals(e.getKey());
                if (!known || n < 0) throw new ApiError("心愿礼物不正确");
                if (n > 0) next.put(e.getKey(), n);
            }
        } catch (RuntimeException e) {
            throw new ApiError("心愿设置不是 JSON 对象");
        }
        box.clear();
        box.putAll(next);
        return null;
    }

    // ---- desserts -------------------------------------------------------------------------------

    private int cakesOf(State.Post p) {
        int n = 0;
        for (Map<String, Object> g : state.cakeGifts) if (p.feedid.equals(g.get("feedid"))) n += (Integer) g.get("count");
        return n;
    }

    /** Posts with desserts, most first. */
    private List<State.Post> cakeRanking() {
        List<State.Post> ranked = new ArrayList<>();
        for (State.Post p : state.posts.values()) if (!p.deleted && cakesOf(p) > 0) ranked.add(p);
        ranked.sort((a, b) -> cakesOf(b) - cakesOf(a));
        return ranked;
    }

    private Object cakeIndex(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        List<State.Post> ranked = cakeRanking();
        int rank = ranked.indexOf(p) + 1;
        // The post just above on the board; the leader is shown against the runner-up (or itself).
        State.Post rival = rank > 1 ? ranked.get(rank - 2) : rank == 1 ? ranked.get(Math.min(1, ranked.size() - 1)) : null;
        List<Object> top = new ArrayList<>();
        for (Object o : contributors(p)) if (top.size() < 3) top.add(o);
        State.Wallet w = state.wallet(c.user);
        boolean vip = (Integer) state.vip(c.user).get("status") == 1;
        Map<String, Object> m = Backend.obj("count", cakesOf(p), "rank", rank, "top3Contributors", top,
                "get", Backend.obj("vip_status", w.cakeClaimDay == today() ? 1 : 0, "viewAd_status", 0,
                        "vip_count", vip ? VIP_CAKES[Math.min(w.vipLevel, VIP_CAKES.length - 1)] : 0),
                "vip", state.vip(c.user), "my_count", w.cakes);
        if (rival != null) m.put("rival", Backend.obj("rank", ranked.indexOf(rival) + 1, "title", rival.title, "count", cakesOf(rival)));
        return m;
    }

    /** A valid VIP claims the day's free desserts once a day. */
    private Object claimCakes(Call c) throws ApiError {
        State.Wallet w = state.wallet(c.user);
        if ((Integer) state.vip(c.user).get("status") != 1) throw new ApiError("开通超甜品后每天可领取甜点");
        if (w.cakeClaimDay == today()) throw new ApiError("今天已经领取过了");
        w.cakeClaimDay = today();
        w.cakes += VIP_CAKES[Math.min(w.vipLevel, VIP_CAKES.length - 1)];
        return Backend.obj("count", w.cakes);
    }

    private Object giveCakes(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        int n = (int) c.num("count", 1);
        State.Wallet w = state.wallet(c.user);
        if (n <= 0) throw new ApiError("甜点数量不正确");
        if (w.cakes < n) throw new ApiError("甜点不足");
        w.cakes -= n;
        state.cakeGifts.add(Backend.obj("feedid", p.feedid, "from", c.user.sweetid, "count", n, "bixin", 0));
        if (p.owner != c.user) notice(p, c.user, "cake", userLink(c.user) + " 给你的作品投递了 " + n + " 个甜点", p.feedid);
        c.message = "赠送成功";
        return Backend.obj("count", w.cakes);
    }

    private List<Object> contributors(State.Post p) {
        Map<String, Integer> by = new LinkedHashMap<>();
        Map<String, Integer> thanked = new LinkedHashMap<>();
        for (Map<String, Object> g : state.cakeGifts) {
            if (!p.feedid.equals(g.get("feedid"))) continue;
            by.merge((String) g.get("from"), (Integer) g.get("count"), Integer::sum);
            thanked.merge((String) g.get("from"), (Integer) g.get("bixin"), Math::max);
        }
        List<Map.Entry<String, Integer>> rows = new ArrayList<>(by.entrySet());
        rows.sort((a, b) -> b.getValue() - a.getValue());
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, Integer> e : rows) {
            State.User u = state.users.get(e.getKey());
            list.add(Backend.obj("sweetid", u.sweetid, "avatar", u.avatar, "name", u.name, "sign", u.sign,
                    "count", e.getValue(), "isBixin", thanked.get(e.getKey()), "feedid", p.feedid, "title", p.title,
                    "vip", state.vip(u)));
        }
        return list;
    }

    private Object cakeContributors(Call c) throws ApiError {
        List<Object> all = contributors(state.post(c.str("feedid")));
        int index = (int) c.num("index", 0), count = (int) c.num("count", 20);
        return Backend.obj("list", all.subList(Math.min(index, all.size()), Math.min(all.size(), index + count)),
                "index", index + count, "count", count, "remain", index + count < all.size() ? 1 : 0);
    }

    /** The post owner sends a heart (比心) to a contributor. */
    private Object cakeThanks(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        if (p.owner != c.user) throw new ApiError("只能给自己作品的贡献者比心");
        String remote = c.need("remoteid", "缺少用户");
        boolean found = false;
        for (Map<String, Object> g : state.cakeGifts) {
            if (p.feedid.equals(g.get("feedid")) && remote.equals(g.get("from"))) {
                g.put("bixin", 1);
                found = true;
            }
        }
        if (!found) throw new ApiError("该用户没有赠送甜点");
        return null;
    }

    private Object cakeRank(Call c) {
        List<Object> list = new ArrayList<>();
        for (State.Post p : cakeRanking()) {
            list.add(Backend.obj("sweetid", p.owner.sweetid, "avatar", p.owner.avatar, "name", p.owner.name,
                    "count", cakesOf(p), "feedid", p.feedid, "title", p.title.isEmpty() ? p.brief : p.title, "sign", p.owner.sign, "vip", state.vip(p.owner)));
        }
        return Backend.obj("list", list);
    }

    // ---- lottery posts (碎饼抽奖) -----------------------------------------------------------------

    /** The caller's short posts (碎饼), newest first, each with its lottery state. */
    private Object lotteryList(Call c) throws ApiError {
        List<Object> rows = new ArrayList<>();
        for (State.Post p : state.posts.values()) {
            if (p.type == 201 && p.owner == c.user && !p.deleted) rows.add(withLottery(c, p));
        }
        return page(c, newestFirst(rows));
    }

    /** "view" shows a post's lottery; "reward" draws reward_count winners among its commenters, once. */
    private Object lotteryResult(Call c) throws ApiError {
        State.Post p = state.post(c.str("feedid"));
        if (p.owner != c.user) throw new ApiError("只能为自己的碎饼抽奖");
        if ("reward".equals(c.str("type"))) {
            if (state.lotteries.containsKey(p.feedid)) throw new ApiError("该碎饼已经抽过奖了");
            List<String> pool = commenters(p);
            int n = (int) c.num("reward_count", 0);
            if (n < 1) throw new ApiError("中奖人数至少为1");
            if (n > pool.size()) throw new ApiError("中奖人数不可超过评论人数");
            Collections.shuffle(pool, state.random);
            state.lotteries.put(p.feedid, Backend.obj("create_time", now(), "winners", new ArrayList<>(pool.subList(0, n))));
        }
        return withLottery(c, p);
    }

    /** Distinct users other than the owner who commented on the post. */
    private List<String> commenters(State.Post p) {
        List<String> ids = new ArrayList<>();
        for (State.Comment k : p.comments) {
            if (!k.deleted && k.owner != p.owner && !ids.contains(k.owner.sweetid)) ids.add(k.owner.sweetid);
        }
        return ids;
    }

    @SuppressWarnings("unchecked")
    private Object withLottery(Call c, State.Post p) throws ApiError {
        JsonObject body = new JsonObject();
        body.addProperty("feedid", p.feedid);
        Object json = backend.endpoint("feed/profile/index").handle(new Call("feed/profile/index", "", body, c.user, c.session));
        Map<String, Object> drawn = state.lotteries.get(p.feedid);
        List<Object> winners = new ArrayList<>();
        if (drawn != null) {
            for (String id : (List<String>) drawn.get("winners")) {
                State.User u = state.users.get(id);
                winners.add(Backend.obj("sweetid", u.sweetid, "name", u.name, "avatar", u.avatar, "sign", u.sign, "approve_v", 0));
            }
        }
        if (json instanceof Map) {
            ((Map<String, Object>) json).put("lottery", Backend.obj("status", drawn == null ? 0 : 1,
                    "create_time", drawn == null ? 0 : drawn.get("create_time"), "comment_user_count", commenters(p).size(),
                    "reward_count", winners.size(), "reward_lists", winners));
        }
        return json;
    }

    // ---- real name ----------------------------------------------------------------------------

    /** Records the identity data and hands out a certify id; the face check itself runs on the device. */
    private Object faceInit(Call c) throws ApiError {
        String name = c.need("cert_name", "请输入真实姓名");
        String number = c.need("cert_no", "请输入身份证号");
        checkIdentity(number);
        String id = "cert" + state.hex(6);
        state.wallet(c.user).identitySubmissions.add(Backend.obj("kind", "face", "certify_id", id, "real_name", name,
                "identity_number", number, "meta_info", c.str("meta_info", "")));
        return Backend.obj("certify_id", id);
    }

    /** Passes only when the face service passed the certify id, which the stand-in service never does. */
    private Object faceVerify(Call c) throws ApiError {
        c.need("certify_id", "缺少认证编号");
        throw new ApiError("人脸认证未通过");
    }

    /** Identity card photos go to review (status 10). */
    private Object identityAuth(Call c) throws ApiError {
        String name = c.need("real_name", "请输入真实姓名");
        String number = c.need("identity_number", "请输入身份证号");
        checkIdentity(number);
        State.Wallet w = state.wallet(c.user);
        if (w.identityStatus == 0) throw new ApiError("已通过实名认证");
        w.identitySubmissions.add(Backend.obj("kind", "card", "real_name", name, "identity_number", number,
                "card_images", c.str("card_images", "")));
        w.identityStatus = 10;
        w.realName = name;
        w.identityNumber = number;
        c.message = "已提交，请等待审核";
        return null;
    }

    private static void checkIdentity(String number) throws ApiError {
        if (!number.matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号格式不正确");
    }

    // ---- helpers --------------------------------------------------------------------------------

    private static List<Object> newestFirst(List<Object> rows) {
        Collections.reverse(rows);
        return rows;
    }

    /** A page as the app's list entities read it: lists, index of the next page, count, remain. */
    private static Map<String, Object> page(Call c, List<Object> all) throws ApiError {
        int index = (int) Math.max(0, c.num("index", 0));
        int count = (int) Math.max(1, c.num("count", 20));
        List<Object> lists = all.subList(Math.min(index, all.size()), Math.min(all.size(), index + count));
        return Backend.obj("lists", new ArrayList<>(lists), "index", index + lists.size(), "count", count,
                "remain", index + count < all.size() ? 1 : 0);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int today() {
        LocalDate d = LocalDate.now();
        return d.getYear() * 10000 + d.getMonthValue() * 100 + d.getDayOfMonth();
    }
}
