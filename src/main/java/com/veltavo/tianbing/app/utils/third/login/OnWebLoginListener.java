/*
 * Declares the same three callbacks as OnThirdLoginListener: a login entity, a cancel message, or
 * an error with its message.
 */
package com.veltavo.tianbing.app.utils.third.login;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;

/**
 * <pre>
 *     desc   : QQ网页授权登陆回调接口
 * </pre>
 */

public interface OnWebLoginListener {

    void onComplete(LoginInfoEntity entity);

    void onCancel(String message);

    void onError(Throwable e, String message);
}
