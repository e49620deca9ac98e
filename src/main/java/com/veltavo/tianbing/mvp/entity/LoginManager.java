/*
 * Keeps the app's login state in step across the network layer, the local account table and logout
 * cleanup. Each login entry point first hands the sweetid, session id and login type to
 * UserManager on the calling thread. It then rebuilds the global request options with a SESSIONID
 * cookie on the IO thread. Fresh logins also mark every stored account inactive before updating or
 * inserting the one just used as active. onLogout undoes this in the background, and
 * onLogoutFinish tears down the outbox, third-party auth and audio before opening an account
 * screen.
 */
package com.veltavo.tianbing.mvp.entity;

import cn.jpush.im.android.api.JMessageClient;

import com.veltavo.core.utils.Kits;
import com.veltavo.core.utils.ThreadManager;
import com.veltavo.tianbing.app.i.ILogin;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.app.utils.other.RequestParam;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.app.utils.third.login.LoginHelper;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.media.floatview.FloatActionController;
import com.veltavo.tianbing.media.service.AudioPlayerService;
import com.veltavo.tianbing.media.service.PlayerService;
import com.veltavo.tianbing.mvp.ui.activity.account.AccountHistoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.account.LoginActivity;
import com.veltavo.tianbing.utils.ContextUtils;
import com.lzh.easythread.AsyncCallback;

import java.util.List;

public class LoginManager implements ILogin {

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return LoginManager.SingletonInstance.INSTANCE;
    }

    /**
     * Phone login keys the saved record by sweetid plus the fixed type "phone", whatever type
     * result carries, and stores the phone and area passed in. The callback gets true once the row
     * is written.
     */
    @Override
    public void onLogin(final LoginInfoEntity result, final String phone, final String area, AsyncCallback<Boolean> callback) {
        UserManager.getInstance().saveLoginResult(result.getSweetid(), result.getSessionid(), result.getLogintype());
        // The table and request-option work runs off the calling thread. UserManager already holds
        // the new session when this method returns, but the table change is only visible once the
        // callback fires.
        ThreadManager.getIO().async(() -> {
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(GlobalContext.getAppContext())
                    .userAgent(GlobalUtils.USER_AGENT)
                    .cookie("SESSIONID=" + result.getSessionid())
                    .build().createOptions());
            // Deactivation must come before the lookup below. getAccount then returns a row
            // already set inactive, and it is switched back to true, so only the account just used
            // ends active among the rows listed. Reversing the steps would let the loop switch the
            // current account off again.
            List<LoginInfoEntity> list = GreenDaoManager.getInstance().getLoginInfoList();
            if (!Kits.Empty.check(list)) {
                for (LoginInfoEntity haveData : list) {
                    haveData.setActivate(false);
                }
                GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().updateInTx(list);
            }
            // An existing row is refreshed in place and keeps its id. Otherwise result itself is
            // changed and inserted as the new row.
            LoginInfoEntity isHave = GreenDaoManager.getInstance().getAccount(result.getSweetid(), "phone");
            if (null != isHave) {
                isHave.setSign(result.getSign());
                isHave.setName(result.getName());
                isHave.setAvatar(result.getAvatar());
                isHave.setSweetid(result.getSweetid());
                isHave.setSessionid(result.getSessionid());
                isHave.setLogintype("phone");
                isHave.setActivate(true);
                isHave.setPhone(phone);
                isHave.setArea(area);
                isHave.setTimestamp(System.currentTimeMillis());
                GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().update(isHave);
            } else {
                result.setLogintype("phone");
                result.setActivate(true);
                result.setPhone(phone);
                result.setArea(area);
                result.setTimestamp(System.currentTimeMillis());
                GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().insert(result);
            }
            return true;
        }, callback);
    }

    /**
     * Third-party login keys the record by result's own login type and stores an empty phone and
     * area. Unlike onLogin, an existing row keeps its stored name, avatar and sign; only the
     * session, type, active flag and timestamp change.
     */
    @Override
    public void onThirdLogin(final LoginInfoEntity result, AsyncCallback<Boolean> callback) {
        UserManager.getInstance().saveLoginResult(result.getSweetid(), result.getSessionid(), result.getLogintype());
        ThreadManager.getIO().async(() -> {
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(GlobalContext.getAppContext())
                    .userAgent(GlobalUtils.USER_AGENT)
                    .cookie("SESSIONID=" + result.getSessionid())
                    .build().createOptions());
            List<LoginInfoEntity> list = GreenDaoManager.getInstance().getLoginInfoList();
            if (!Kits.Empty.check(list)) {
                for (LoginInfoEntity haveData : list) {
                    haveData.setActivate(false);
                }
                GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().updateInTx(list);
            }
            LoginInfoEntity isHave = GreenDaoManager.getInstance().getAccount(result.getSweetid(), result.getLogintype());
            if (null != isHave) {
                isHave.setSweetid(result.getSweetid());
                isHave.setSessionid(result.getSessionid());
                isHave.setLogintype(result.getLogintype());
                isHave.setActivate(true);
                isHave.setPhone("");
                isHave.setArea("");
                isHave.setTimestamp(System.currentTimeMillis());
                GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().update(isHave);
            } else {
                result.setLogintype(result.getLogintype());
                result.setActivate(true);
                result.setPhone("");
                result.setArea("");
                result.setTimestamp(System.currentTimeMillis());
                GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().insert(result);
            }
            return true;
        }, callback);
    }

    /**
     * Restores a saved session: only UserManager and the request options are refreshed, and the
     * account table is left as it is.
     */
    @Override
    public void onSavedLogin(LoginInfoEntity result, AsyncCallback<Boolean> callback) {
        UserManager.getInstance().saveLoginResult(result.getSweetid(), result.getSessionid(), result.getLogintype());
        ThreadManager.getIO().async(() -> {
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(GlobalContext.getAppContext())
                    .userAgent(GlobalUtils.USER_AGENT)
                    .cookie("SESSIONID=" + result.getSessionid())
                    .build()
                    .createOptions());
            return true;
        }, callback);
    }

    /**
     * 退出登录
     */
    @Override
    public void onLogout(AsyncCallback<Boolean> callback) {
        // The options are rebuilt without a cookie, so requests after this point carry no session.
        ThreadManager.getIO().async(() -> {
            GlobalContext.setRequestParms(new RequestParam.Builder()
                    .deviceId(GlobalContext.getAppContext())
                    .userAgent(GlobalUtils.USER_AGENT)
                    .build()
                    .createOptions());
            List<LoginInfoEntity> list = GreenDaoManager.getInstance().getLoginInfoList();
            // User info is cleared only when at least one saved account exists. The batch update
            // is wrapped so that a database failure is printed, and the chat, JMessage and local
            // logout steps below still run.
            if (!Kits.Empty.check(list)) {
                for (LoginInfoEntity haveData : list) {
                    haveData.setActivate(false);
                }
                //清除关联账号
                UserManager.getInstance().saveUserInfo(null);
                try {
                    GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().updateInTx(list);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
            NewChatMsgNumManager.getInstance().logOut();
            JMessageClient.logout();//退出极光账号
            UserManager.clearLocalLoginInfo();
            return true;
        }, callback);
    }

    /**
     * 更新登陆数据中的用户信息
     */
    @Override
    public void onUpdateInfo(UserInfoEntity userInfo) {
        // Runs on the caller's thread. It copies the name, avatar and sign into every saved row
        // for this sweetid, whatever its login type, so all of that user's accounts show the same
        // profile.
        List<LoginInfoEntity> accountList = GreenDaoManager.getInstance().getSweetIdAccountList(userInfo.getSweetid());
        for (LoginInfoEntity data : accountList) {
            data.setName(userInfo.getName());
            data.setAvatar(userInfo.getAvatar());
            data.setSign(userInfo.getSign());
        }
        GreenDaoManager.getInstance().getDaoSession().getLoginInfoEntityDao().updateInTx(accountList);
    }

    /**
     * Cleanup after onLogout, in order: cancel the outbox tasks, drop third-party auth, and stop
     * playback and hide its floating control, but only while AudioPlayerService runs. It then
     * opens account history if saved rows remain, otherwise the login screen. onLogout marks rows
     * inactive but does not delete them.
     */
    @Override
    public void onLogoutFinish() {
        //清空任务队列
        OutboxManager.getInstance().cancelTask();
        //清除第三方登陆授权
        LoginHelper.loginOut();
        if (ContextUtils.isServiceRunning(GlobalContext.getAppContext(), AudioPlayerService.class.getName())) {
            //清除音频播放相关数据
            FloatActionController.getInstance().hide();
            PlayerService.stopPlayerService((GlobalContext.getAppContext()));
        }
        if (GreenDaoManager.getInstance().getLoginInfoListSize() > 0) {
            AccountHistoryActivity.start(GlobalContext.getAppContext());
        } else {
            LoginActivity.start(GlobalContext.getAppContext());
        }
    }

    /**
     * Copies the profile and session fields from an auth response into a new entity tagged with
     * type. Phone, area, activate and timestamp stay unset for onLogin or onThirdLogin to fill.
     */
    public static LoginInfoEntity switchData(LoginInfoBaseEntity authResult, String type) {
        LoginInfoEntity entity = new LoginInfoEntity();
        entity.setAvatar(authResult.getAvatar());
        entity.setName(authResult.getName());
        entity.setOrigin_name(authResult.getOrigin_name());
        entity.setSessionid(authResult.getSessionid());
        entity.setSweetid(authResult.getSweetid());
        entity.setSign(authResult.getSign());
        entity.setUnionid(authResult.getUnionid());
        entity.setLogintype(type);
        return entity;
    }

    /**
     * This holder class loads only on the first getInstance call, so JVM class initialization
     * builds INSTANCE lazily and exactly once.
     */
    private static class SingletonInstance {
        private static final LoginManager INSTANCE = new LoginManager();
    }
}
