// Stand-in for the backend side of the app's account security and third-party sign-in endpoints.
package server;

import java.util.HashMap;
import java.util.Map;

/**
 * Bound phone and third-party accounts, and account cancellation (the wallet and VIP the cancel
 * screens read are the money endpoints'). Third-party sign-in needs the provider's authorization,
 * which no provider gives here: an account is only ever found through a binding made before.
 */
final class AccountService {
    /** Third-party types the app offers. */
    private static final String[] TYPES = {"weixin", "qq", "sina"};
    private final State state;
    /** "type|unionid" to sweetid. */
    private final Map<String, String> bindings = new HashMap<>();
    /** sweetid to the token that lets its bound phone be replaced. */
    private final Map<String, String> phoneTokens = new HashMap<>();

    AccountService(Backend b) {
        state = b.state;
        b.open("thirdparty/account/trylogin", this::tryLogin);
        b.open("thirdparty/account/checkbind", c -> Backend.obj("sweetid", boundUser(c) == null ? "" : boundUser(c).sweetid));
        b.open("thirdparty/account/login", this::thirdLogin);
        b.signedIn("thirdparty/account/bind", this::bind);
        b.signedIn("thirdparty/account/unbind", this::unbind);
        b.signedIn("user/account/bindinginfo", c -> Backend.obj("binding", binding(c.user)));
        b.signedIn("user/account/unbindphoneverify", this::unbindPhoneVerify);
        b.signedIn("user/account/phonebind", this::bindPhone);
        b.signedIn("user/account/logoff", this::logoff);
    }

    /** Where a QQ sign-in without the QQ app would continue on the web: nowhere here. */
    private Object tryLogin(Call c) throws ApiError {
        type(c.need("type", "缺少登录类型"));
        return Backend.obj("qq_auth_page", "");
    }

    private State.User boundUser(Call c) throws ApiError {
        String id = bindings.get(type(c.need("type", "缺少登录类型")) + "|" + c.need("unionid", "缺少 unionid"));
        return id == null ? null : state.users.get(id);
    }

    private Object thirdLogin(Call c) throws ApiError {
        State.User u = boundUser(c);
        if (u == null) throw new ApiError("该第三方账号未绑定，请先使用手机号登录后绑定");
        c.message = "登录成功";
        Map<String, Object> info = UserService.loginInfo(u, state.newSession(u));
        info.put("logintype", c.str("type"));
        info.put("unionid", c.str("unionid"));
        info.put("origin_name", c.str("nickname", ""));
        return info;
    }

    private Object bind(Call c) throws ApiError {
        String type = type(c.need("type", "缺少绑定类型"));
        String key = type + "|" + c.need("unionid", "缺少 unionid");
        String owner = bindings.get(key);
        if (owner != null && !owner.equals(c.user.sweetid)) throw new ApiError("该第三方账号已绑定其他账号");
        if (boundUnionid(c.user, type) != null) throw new ApiError("已绑定其他" + type + "账号，请先解绑");
        bindings.put(key, c.user.sweetid);
        c.message = "绑定成功";
        return null;
    }

    /** Refused when it would leave the account with no way to sign in. */
    private Object unbind(Call c) throws ApiError {
        String type = type(c.need("type", "缺少解绑类型"));
        String unionid = boundUnionid(c.user, type);
        if (unionid == null) throw new ApiError("未绑定该第三方账号");
        boolean other = !c.user.phone.isEmpty();
        for (String t : TYPES) other |= !t.equals(type) && boundUnionid(c.user, t) != null;
        if (!other) throw new ApiError("需绑定手机号或其他第三方账号后才能解除绑定");
        bindings.remove(type + "|" + unionid);
        c.message = "解绑成功";
        return null;
    }

    /** Checks a code sent to the user's own phone; the token lets the new number replace it. */
    private Object unbindPhoneVerify(Call c) throws ApiError {
        State.User u = c.user;
        if (u.phone.isEmpty()) throw new ApiError("当前账号未绑定手机号");
        state.useCode(u.area, u.phone, "unbind_phone", c.need("verify_code", "请填入验证码"));
        String token = state.hex(16);
        phoneTokens.put(u.sweetid, token);
        return Backend.obj("token", token);
    }

    /** Binds a phone to the account; replacing a bound phone needs the token of its verification. */
    private Object bindPhone(Call c) throws ApiError {
        State.User u = c.user;
        String area = state.area(c.str("area_code"));
        String phone = state.phone(area, c.str("phone"));
        if (state.userByPhone(area, phone) != null) throw new ApiError("该手机号已注册");
        if (!u.phone.isEmpty()) {
            String token = phoneTokens.get(u.sweetid);
            if (token == null || !token.equals(c.str("token"))) throw new ApiError("请先验证当前绑定的手机号");
        }
        state.useCode(area, phone, "bind_phone", c.need("verify_code", "请填入验证码"));
        phoneTokens.remove(u.sweetid);
        u.area = area;
        u.phone = phone;
        c.message = "绑定成功";
        return UserService.loginInfo(u, c.session);
    }

    /** The account leaves: its sessions end and its phone and bindings are let go. */
    private Object logoff(Call c) throws ApiError {
        State.User u = c.user;
        state.sessions.values().removeIf(u.sweetid::equals);
        bindings.values().removeIf(u.sweetid::equals);
        u.phone = "";
        u.password = null;
        c.message = "注销申请已提交";
        return null;
    }

    private Map<String, Object> binding(State.User u) {
        Map<String, Object> m = Backend.obj("phone", Backend.obj("phone", u.phone, "area_code", u.phone.isEmpty() ? "" : "+" + u.area));
        for (String t : TYPES) {
            boolean bound = boundUnionid(u, t) != null;
            m.put(t, Backend.obj("name", bound ? u.name : "", "avatar", bound ? u.avatar : ""));
        }
        return m;
    }

    private String boundUnionid(State.User u, String type) {
        for (Map.Entry<String, String> e : bindings.entrySet()) {
            if (e.getValue().equals(u.sweetid) && e.getKey().startsWith(type + "|")) {
                return e.getKey().substring(type.length() + 1);
            }
        }
        return null;
    }

    private static String type(String type) throws ApiError {
        for (String t : TYPES) if (t.equals(type)) return t;
        throw new ApiError("不支持的第三方类型: " + type);
    }
}
