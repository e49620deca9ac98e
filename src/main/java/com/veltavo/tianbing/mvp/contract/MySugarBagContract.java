/*
 * Queries wallet info. The Model maps a RequestBody to an Observable of WalletInfoEntity, and the
 * View method of the same name receives that entity.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.WalletInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface MySugarBagContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void getWalletInfo(WalletInfoEntity entity);
    }

    interface Model extends IModel {
        //查询小糖包信息
        Observable<WalletInfoEntity> getWalletInfo(RequestBody requestBody);
    }
}
