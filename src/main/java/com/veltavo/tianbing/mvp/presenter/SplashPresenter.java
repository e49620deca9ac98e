/*
 * Drives the splash screen and a one-time account migration. getLocalSplash reads a cached
 * SplashEntity from a serialized file. checkData picks the next entry whose start/end window holds
 * the current time. It marks that entry shown and saves the whole entity back, so entries take
 * turns across launches. fuckSplite runs once, gated by a SharedPref flag, copying the first
 * legacy login record into the account list in GreenDaoManager and then deleting that record.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GreenDaoManager;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.contract.SplashContract;
import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.LoginResultEntity;
import com.veltavo.tianbing.mvp.entity.SplashEntity;
import com.veltavo.tianbing.widget.splash.utils.SerializableUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@ActivityScope
public class SplashPresenter extends BasePresenter<SplashContract.Model, SplashContract.View> {

    /**
     * Set by SplashPresenter_MembersInjector after construction; onDestroy nulls it.
     */
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SplashPresenter(SplashContract.Model model, SplashContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Returns null when reading the file throws IOException, so callers must treat null as no
     * cached splash; a failed cast is not caught here.
     */
    public SplashEntity getLocalSplash() {
        try {
            return (SplashEntity) SerializableUtils.readObject(SerializableUtils.getSerializableFile(Constants.SPLASH_PATH, Constants.SPLASH_FILE_NAME));
        } catch (IOException e) {
            Timber.e("SplashActivity 获取本地序列化闪屏失败%s", e.getMessage());
            return null;
        }
    }

    /**
     * Window bounds are inclusive at both ends: with start 100 and end 200, times 100 and 200 both
     * qualify. Each pick writes the whole response to disk so the rotation survives restarts.
     */
    public SplashEntity.ListsBean checkData(SplashEntity response) {
        // currentTime is the current clock time in seconds, matching the window bounds.
        long currentTime = System.currentTimeMillis() / 1000L;
        for (SplashEntity.ListsBean listsBean : response.getLists()) {
            int startTime = listsBean.getStart_time();
            int endTime = listsBean.getEnd_time();

            if (currentTime >= startTime && currentTime <= endTime) {
                // 如果当前时间在这个之间就应该立即显示
                if (listsBean.isShowed()) continue;
                listsBean.setShowed(true);
                SerializableUtils.writeObject(response, Constants.SPLASH_PATH +
                        "/" + Constants.SPLASH_FILE_NAME);
                return listsBean;
            }
        }

        // 全部显示过后重置，重新开始一轮
        boolean hasCandidate = false;
        // Reached when every in-window entry has been shown or none is in window. All flags are
        // cleared in memory, and the reset is saved only when the recursive call picks and writes
        // an entry.
        for (SplashEntity.ListsBean listsBean : response.getLists()) {
            listsBean.setShowed(false);
            if (currentTime >= listsBean.getStart_time() && currentTime <= listsBean.getEnd_time()) {
                hasCandidate = true;
            }
        }
        // Example: entries A[0,50] and B[100,200] at time 150, with B already shown; the reset
        // clears B, finds it in window, and the recursion returns B. With no entry in window, null
        // is returned after the in-memory reset.
        if (!hasCandidate) {
            return null;
        }


        // Recursion stops after one level, because the reset leaves at least one unshown in-window
        // entry for the first loop to return.
        return checkData(response);
    }

    /**
     * 将旧版登录记录迁移到账号列表
     */
    public void fuckSplite() {
        // This key marks the migration as done. The flag defaults to false, so the migration runs
        // until true is stored under the key.
        String tag = "XIAOTIANBING_DB1.0.2";
        boolean flag = SharedPref.getInstance(GlobalContext.getAppContext()).getBoolean(tag, false);
        if (flag) return;
        // The flag is stored before any database work, so an exception later in the migration
        // still leaves it marked done and it is not tried again.
        SharedPref.getInstance(GlobalContext.getAppContext()).putBoolean(tag, true);
        // Loads every legacy login record, though only the first is migrated and deleted below.
        List<LoginResultEntity> loginResultEntities = GreenDaoManager.getInstance().getDaoSession().getLoginResultEntityDao()
                .queryBuilder()
                .list();
        List<LoginInfoEntity> loginInfoEntities = GreenDaoManager.getInstance().getLoginInfoList();

        // Whichever branch runs, the first record is deleted afterwards; any other legacy records
        // stay in the table.
        if (loginResultEntities.size() > 0) {
            LoginResultEntity entity = loginResultEntities.get(0);
            // With no accounts yet, the legacy record becomes the single active phone account.
            if (loginInfoEntities.isEmpty()) {
                LoginInfoEntity info = new LoginInfoEntity();
                info.setActivate(true);
                info.setLogintype("phone");
                info.setSessionid(entity.getSessionid());
                info.setSweetid(entity.getSweetid());
                info.setName(entity.getUserInfo().getName());
                info.setPhone(entity.getUserInfo().getPhone());
                info.setArea(entity.getUserInfo().getAreaCode());
                GreenDaoManager.getInstance().insertAccount(info);
            } else {
                for (LoginInfoEntity loginInfoEntity : loginInfoEntities) {
                    // Matches an existing phone account by session id. A new account is inserted
                    // only if the legacy record was active and no phone account with its sweetid
                    // exists yet.
                    if (TextUtils.equals(loginInfoEntity.getSessionid(), entity.getSessionid()) && TextUtils.equals(loginInfoEntity.getLogintype(), "phone")) {
                        LoginInfoEntity info = GreenDaoManager.getInstance().getAccount(entity.getSweetid(), "phone");
                        if (entity.getActivate() && info == null) {
                            LoginInfoEntity newAccount = new LoginInfoEntity();
                            newAccount.setActivate(true);
                            newAccount.setLogintype("phone");
                            newAccount.setSessionid(entity.getSessionid());
                            newAccount.setSweetid(entity.getSweetid());
                            newAccount.setPhone(entity.getUserInfo().getPhone());
                            newAccount.setName(entity.getUserInfo().getName());
                            newAccount.setArea(entity.getUserInfo().getAreaCode());
                            GreenDaoManager.getInstance().insertAccount(newAccount);
                        }
                    }
                }
            }

            // 删除旧的登录记录
            GreenDaoManager.getInstance().getDaoSession().getLoginResultEntityDao().delete(entity);
        }
    }

}
