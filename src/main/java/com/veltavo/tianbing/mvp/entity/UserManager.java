/*
 * Keeps the signed-in account's state for the whole process: the login result, the profile, and an
 * IM login flag, all behind one lazily created instance. The login result is stored as JSON
 * encoded in Base64 under a fixed preference key, and getLoginResult reloads it only when the
 * in-memory copy has no sweetid. Raw profile strings are cached per user under a key derived from
 * the sweetId. clearLocalLoginInfo empties the stored login and resets every in-memory field.
 */
package com.veltavo.tianbing.mvp.entity;

import android.text.TextUtils;
import android.util.Base64;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.google.gson.Gson;

public class UserManager {
    // 记录最近一次登陆成功的注册用户信息
    private static final String ALIVE_LOGIN_ACCOUNT = "alive_login_account";
    private static final String SP_USERINFO = "sp_user_info_";
    // 根据sweetId获取用于区分的Key值
    private static String provideShareKey(String sweetId) {
        // For example, sweetId "abc" gives "sp_user_info_abc". A null id gives "sp_user_info_null"
        // through string concatenation.
        return SP_USERINFO + sweetId;
    }

    private UserManager() {

    }

    public static UserManager getInstance() {
        return SingletonInstance.INSTANCE;
    }

    /**
     * INSTANCE is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    private static class SingletonInstance {
        private static final UserManager INSTANCE = new UserManager();
    }

    /**
     * Starts false and goes back to false in clearLocalLoginInfo. Only setImLoginSuccess sets it
     * true.
     */
    private boolean ImLoginSuccess = false;

    private LoginInfoEntity loginResult = new LoginInfoEntity();//登录
    private UserInfoEntity userInfo = new UserInfoEntity();//用户自己信息

    /**
     * Stores the given reference as is. A null is accepted, and the provide methods then fall back
     * to "" or 0.
     */
    public void saveUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /**
     * Returns "" when there is no profile or its sweetid is null or empty, so callers never get
     * null.
     */
    public String provideSweetId() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getSweetid()) ? userInfo.getSweetid() : "";
    }

    public String provideAvatar() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getAvatar()) ? userInfo.getAvatar() : "";
    }

    public String provideName() {
        return userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : "";
    }

    public int provideVip() {
        return userInfo != null ? userInfo.getApprove_v() : 0;
    }

    public boolean isValidVip() {
        return userInfo != null && userInfo.getVip()!=null&&userInfo.getVip().isValidVip();
    }

    /**
     * 保存登录用户信息--持久化
     *
     * @param userData 用户信息
     * @param sweetId  用户ID
     */
    public static void saveUserInfoSp(String userData, String sweetId) {
        // Base64-encodes the UTF bytes of the platform default charset. DEFAULT mode inserts line
        // breaks, which Base64.decode accepts in obtainUserInfo. A null userData throws
        // NullPointerException.
        byte[] bytes = Base64.encodeToString(userData.getBytes(), Base64.DEFAULT).getBytes();
        String userInfo = new String(bytes);
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(provideShareKey(sweetId), userInfo);

    }

    public static String obtainUserInfo(String sweetId) {
        // Returns "" for an unknown sweetId. Otherwise it decodes with the same default charset
        // used when saving.
        String response = SharedPref.getInstance(GlobalContext.getAppContext()).getString(provideShareKey(sweetId), "");
        if (TextUtils.isEmpty(response)) {
            return "";
        } else {
            byte[] bytes = Base64.decode(response, Base64.DEFAULT);
            String content = new String(bytes);
            return content;
        }

    }


    /**
     * 保存登录实体类的信息，即登录成功后后台下发的信息
     */
    public void saveLoginResult(String sweetId, String sessionId, String loginType) {
        // Mutates the current loginResult in place and then persists the whole object, so other
        // fields already on it are saved too.
        loginResult.setSweetid(sweetId);
        loginResult.setSessionid(sessionId);
        loginResult.setLogintype(loginType);
        String serializeJson = new Gson().toJson(loginResult);
        byte[] bytes = Base64.encodeToString(serializeJson.getBytes(), Base64.DEFAULT).getBytes();
        String encode = new String(bytes);
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(ALIVE_LOGIN_ACCOUNT, encode);
    }

    public LoginInfoEntity getLoginResult() {
        // Reads from storage only while the in-memory sweetid is empty. If the stored value is ""
        // (after logout), the empty in-memory entity is returned.
        if (TextUtils.isEmpty(loginResult.getSweetid())) {
            String response = SharedPref.getInstance(GlobalContext.getAppContext()).getString(ALIVE_LOGIN_ACCOUNT, "");
            if (!TextUtils.isEmpty(response)) {
                byte[] bytes = Base64.decode(response, Base64.DEFAULT);
                String content = new String(bytes);
                loginResult = new Gson().fromJson(content, LoginInfoEntity.class);
            }
        }
        return loginResult;
    }

    // 清空操作，用户退出登录的时候，清空掉本地数据
    public static void clearLocalLoginInfo() {
        // Writes "" rather than removing the key, which getLoginResult treats as no stored login.
        // Per-user entries saved by saveUserInfoSp are left in place.
        SharedPref.getInstance(GlobalContext.getAppContext()).putString(ALIVE_LOGIN_ACCOUNT, "");
        GlobalContext.clearRequestParams();
        UserManager manager = getInstance();
        manager.loginResult = new LoginInfoEntity();
        manager.userInfo = new UserInfoEntity();
        manager.ImLoginSuccess = false;
    }

    public boolean isImLoginSuccess() {
        return ImLoginSuccess;
    }

    public void setImLoginSuccess(boolean imLoginSuccess) {
        ImLoginSuccess = imLoginSuccess;
    }

}
