/*
 * Fragment-scoped model for transaction history lists, with three independent calls on
 * TransactionService: sugar, deposit and withdraw history, each taking a page request body. Each
 * method asks the repository manager for the service when called and hands back the Retrofit
 * Observable as is, so the caller controls subscription and threading. Gson and Application arrive
 * by field injection and are released in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.SendHistoryContract;
import com.veltavo.tianbing.mvp.entity.DepositHistoryEntity;
import com.veltavo.tianbing.mvp.entity.SugarHistoryEntity;
import com.veltavo.tianbing.mvp.entity.WithdrawHistoryEntity;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class SendHistoryModel extends BaseModel implements SendHistoryContract.Model {

    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public SendHistoryModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup runs after the base class teardown. Any later use of these fields sees null.
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<SugarHistoryEntity> getSugarHistory(RequestBody page) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).getSugarHistory(page);
    }

    @Override
    public Observable<DepositHistoryEntity> getDepositHistory(RequestBody page) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).getDepositHistory(page);
    }

    @Override
    public Observable<WithdrawHistoryEntity> getWithdrawHistory(RequestBody page) {
        return mRepositoryManager.obtainRetrofitService(TransactionService.class).getWithdrawHistory(page);
    }
}
