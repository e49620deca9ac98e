/*
 * Callback contract for login, third-party login, restoring a saved login, profile updates and
 * logout. The login and logout steps report their outcome through an AsyncCallback of Boolean.
 */
package com.veltavo.tianbing.app.i;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserInfoEntity;
import com.lzh.easythread.AsyncCallback;

public interface ILogin {
    /**
     * Apart from the entity, this step takes the user id and token as separate arguments.
     */
    void onLogin(LoginInfoEntity data, String userId, String token, AsyncCallback<Boolean> callback);

    void onThirdLogin(LoginInfoEntity data, AsyncCallback<Boolean> callback);

    void onSavedLogin(LoginInfoEntity mUserLogin, AsyncCallback<Boolean> callback);

    void onUpdateInfo(UserInfoEntity resultData);

    void onLogout(AsyncCallback<Boolean> callback);

    void onLogoutFinish();
}
