/*
 * Contract for three transaction histories: the Model has one request per kind, sugar, withdrawal
 * and deposit, and the View has one loader per kind, each taking the same entity type its Model
 * call emits.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.DepositHistoryEntity;
import com.veltavo.tianbing.mvp.entity.SugarHistoryEntity;
import com.veltavo.tianbing.mvp.entity.WithdrawHistoryEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : SendHistory-发送历史
 * </pre>
 */
public interface SendHistoryContract {
    interface View extends IView {
        void loadSugarHistory(SugarHistoryEntity entity);

        void loadWithdrawHistory(WithdrawHistoryEntity entity);

        void loadDepositHistory(DepositHistoryEntity entity);
    }

    interface Model extends IModel {
        /**
         * All three requests take only a RequestBody, so whatever parameters a request needs are
         * built into that body.
         */
        Observable<SugarHistoryEntity> getSugarHistory(RequestBody params);
        Observable<WithdrawHistoryEntity> getWithdrawHistory(RequestBody params);
        Observable<DepositHistoryEntity> getDepositHistory(RequestBody params);
    }
}
