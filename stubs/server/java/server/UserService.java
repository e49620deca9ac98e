// Stand-in for the backend side of the app's UserService (account, profile, upload token) and common/config/marks.
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sign-up, sign-in, verification codes, profile and upload tokens, answered from {@link State}. */
final class UserService {
    private final Backend backend;
    private final State state;

    UserService(Backend b) {
        backend = b;
        state = b.state;
        state.marks.put("10086", call -> countries());
        b.open("common/config/marks", this::marks);
        b.open("user/account/phonecheck", this::phoneCheck);
        b.open("user/account/phonecode", c -> sendCode(c, "验证码已发送"));
        b.open("user/account/phonevoicecode", c -> sendCode(c, "语音验证码将通过电话告知，请注意接听"));
        b.open("user/account/register", this::register);
        b.open("user/account/login", this::login);
        b.open("user/account/changepassword", this::changePassword);
        // Open: the app asks for the profile right after sign-in, before it has set the new cookie.
        b.open("user/profile/index", this::profile);
        b.signedIn("user/profile/edit", this::edit);
        b.signedIn("user/account/namecheck", this::nameCheck);
        b.signedIn("media/resource/uploadtoken", this::uploadToken);
    }

    /** {@code data} holds one entry per requested mark ("a,b") that some area answers. */
    private Object marks(Call c) throws ApiError {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String mark : c.need("marks", "缺少 marks").split(",")) {
            if (state.marks.containsKey(mark.trim())) data.put(mark.trim(), state.marks.get(mark.trim()).apply(c));
        }
        return data;
    }

    private Object countries() {
        List<Object> lists = new ArrayList<>();
        for (String[] c : state.countries) lists.add(Backend.obj("area_code", c[0], "name_zh", c[1], "name_en", c[2]));
        return Backend.obj("lists", lists);
    }

    private Object phoneCheck(Call c) throws ApiError {
        String area = state.area(c.str("area_code"));
        State.User u = state.userByPhone(area, state.phone(area, c.str("phone")));
        String sweetid = c.str("sweetid");
        return Backend.obj("has_account", u == null ? 0 : 1, "has_password", u != null && u.password != null ? 1 : 0,
                "match_sweetid", u != null && u.sweetid.equals(sweetid) ? 1 : 0, "sweetid", u == null ? "" : u.sweetid);
    }

    /** Codes for register/bind_phone go to unregistered numbers only; the others to registered ones. */
    private Object sendCode(Call c, String sent) throws ApiError {
        String area = state.area(c.str("area_code"));
        String phone = state.phone(area, c.str("phone"));
        String type = c.need("type", "缺少验证码类型");
        boolean registered = state.userByPhone(area, phone) != null;
        switch (type) {
            case "register":
            case "bind_phone":
                if (registered) throw new ApiError("该手机号已注册");
                break;
            case "login":
            case "change_password":
            case "unbind_phone":
            case "trade_cashout":
                if (!registered) throw new ApiError("该手机号未注册");
                break;
            default:
                throw new ApiError("未知的验证码类型: " + type);
        }
        state.issueCode(area, phone, type);
        c.message = sent;
        return null;
    }

    private Object register(Call c) throws ApiError {
        String area = state.area(c.str("area_code"));
        String phone = state.phone(area, c.str("phone"));
        String password = c.need("password", "密码不能为空");
        if (state.userByPhone(area, phone) != null) throw new ApiError("该手机号已注册");
        state.useCode(area, phone, "register", c.need("verify_code", "请填入验证码"));
        State.User u = state.createUser(area, phone, password);
        c.message = "注册成功";
        return loginInfo(u, state.newSession(u));
    }

    /** type login_password (-5002 wrong, -5003 no password set) or login_code. */
    private Object login(Call c) throws ApiError {
        String area = state.area(c.str("area_code"));
        String phone = state.phone(area, c.str("phone"));
        State.User u = state.userByPhone(area, phone);
        if ("login_code".equals(c.str("type"))) {
            if (u == null) throw new ApiError("该手机号未注册");
            state.useCode(area, phone, "login", c.need("verify_code", "请填入验证码"));
        } else {
            String password = c.need("password", "密码不能为空");
            if (u == null) throw new ApiError(-5002, "账号或密码错误");
            if (u.password == null) throw new ApiError(-5003, "该账号未设置密码，请使用验证码登录");
            if (!u.password.equalsIgnoreCase(password)) throw new ApiError(-5002, "账号或密码错误");
        }
        c.message = "登录成功";
        return loginInfo(u, state.newSession(u));
    }

    /** Sets a new password by code; a caller already signed in as that user keeps its session. */
    private Object changePassword(Call c) throws ApiError {
        String area = state.area(c.str("area_code"));
        String phone = state.phone(area, c.str("phone"));
        String password = c.need("password", "密码不能为空");
        State.User u = state.userByPhone(area, phone);
        if (u == null) throw new ApiError("该手机号未注册");
        state.useCode(area, phone, "change_password", c.need("verify_code", "请填入验证码"));
        u.password = password;
        c.message = "修改密码成功";
        return loginInfo(u, u == c.user ? c.session : state.newSession(u));
    }

    /** {@code data} maps each requested id ("a,b") that exists to its profile as the caller sees it. */
    private Object profile(Call c) throws ApiError {
        Map<String, Object> data = new LinkedHashMap<>();
        for (String id : c.need("remoteids", "缺少 remoteids").split(",")) {
            State.User u = state.users.get(id.trim());
            if (u != null) data.put(u.sweetid, userInfo(c.user, u));
        }
        return data;
    }

    private Object edit(Call c) throws ApiError {
        State.User me = c.user;
        String name = c.str("name");
        if (name != null) {
            name = name.trim();
            checkName(me, name);
        }
        String avatar = c.str("avatar");
        if (avatar != null && !avatar.isEmpty() && !avatar.startsWith("http")) {
            if (!state.files.containsKey(avatar)) throw new ApiError("头像文件不存在，请重新上传");
            avatar = backend.upload.url(avatar);
        }
        long birthday = c.num("birthday", me.birthday);
        if (name != null) me.name = name;
        if (avatar != null && !avatar.isEmpty()) me.avatar = avatar;
        me.birthday = birthday;
        me.sign = c.str("sign", me.sign);
        me.sex = c.str("sex", me.sex);
        if (c.str("province") != null) {
            me.province = c.str("province");
            me.provinceStr = c.str("province_str", PeopleService.placeName(me.province));
        }
        c.message = "修改成功";
        return null;
    }

    /** ec 0 when the name is free (or the caller's own), -5001 when another user has it. */
    private Object nameCheck(Call c) throws ApiError {
        checkName(c.user, c.need("name", "昵称不能为空").trim());
        c.message = "该昵称可用";
        return null;
    }

    private void checkName(State.User me, String name) throws ApiError {
        if (name.isEmpty()) throw new ApiError("昵称不能为空");
        if (name.length() > 20) throw new ApiError("昵称不能超过20个字");
        State.User other = state.userByName(name);
        if (other != null && other != me) throw new ApiError(-5001, "该昵称已被占用");
    }

    /** {@code count} fresh keys under the category; a feed_video also gets a poster key and token. */
    private Object uploadToken(Call c) throws ApiError {
        String category = c.need("category", "缺少 category");
        long count = c.num("count", 1);
        if (count < 1 || count > 20) throw new ApiError("count 应在 1 到 20 之间");
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < count; i++) keys.add(category + "/" + c.user.sweetid + "/" + state.hex(8));
        List<String> posters = new ArrayList<>();
        if (category.equals("feed_video")) posters.add(category + "/" + c.user.sweetid + "/" + state.hex(8) + "_poster");
        return Backend.obj("upload_token", backend.upload.token(), "x:category", category, "key_lists", keys,
                "poster_lists", posters, "upload_poster_token", backend.upload.token());
    }

    /** The fields of the app's LoginInfoEntity. */
    static Map<String, Object> loginInfo(State.User u, String session) {
        return Backend.obj("sweetid", u.sweetid, "sessionid", session, "logintype", "phone", "name", u.name,
                "avatar", u.avatar, "sign", u.sign, "area", u.area, "phone", u.phone);
    }

    /** The fields of the app's UserInfoEntity; the phone only for the user's own profile. */
    Map<String, Object> userInfo(State.User viewer, State.User u) {
        Map<String, Object> interact = Backend.obj("follow_count", state.followCount(u, true),
                "fans_count", state.followCount(u, false));
        for (String k : new String[]{"feed_count", "favorite_count", "draft_count", "feedshred_count",
                "favorite_shred_count", "feedaudio_count", "favorite_audio_count"}) {
            interact.put(k, state.count(u, k));
        }
        boolean self = viewer == u;
        return Backend.obj("sweetid", u.sweetid, "name", u.name, "sign", u.sign, "province", u.province,
                "province_str", u.provinceStr, "birthday", u.birthday, "avatar", u.avatar, "sex", u.sex,
                "approve_v", 0, "qq_unionid", "", "weixin_unionid", "", "sina_unionid", "", "interact", interact,
                "relation", state.relation(viewer, u),
                "setting", Backend.obj("privacy", Backend.obj("show_favorite", u.settings.getOrDefault("show_favorite", 1))),
                "phone", self ? u.phone : "", "areaCode", self ? u.area : "", "status", 0, "reward_status", state.wallet(u).rewardOn ? 1 : 0,
                "vip", state.vip(u));
    }
}
