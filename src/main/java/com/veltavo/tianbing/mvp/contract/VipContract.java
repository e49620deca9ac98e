/*
 * Fetches VipInfoEntity for a request body as an Observable through the Model, and the View gets
 * it through loadVipInfo.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.VipInfoEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;

public interface VipContract {
    public interface View extends IView {
        void loadVipInfo(VipInfoEntity vipInfoEntity);
    }

    public interface Model extends IModel {
        Observable<VipInfoEntity> vipInfo(@Body RequestBody body);
    }
}
