/*
 * Receives a login or bind result: an entity (null after binding), a cancel message, or an error
 * with its message.
 */
package com.veltavo.tianbing.app.utils.third.login;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;

/**
 * <pre>
 *     desc   : 第三方认证回调接口
 * </pre>
 */

public interface OnThirdLoginListener {

    void onComplete(LoginInfoEntity entity);

    void onCancel(String message);

    void onError(Throwable e, String message);
}
