/*
 * Backs the withdrawal screen with three network calls: reading account info, requesting a
 * verification code and submitting a withdrawal. Each call resolves its Retrofit service through
 * the repository manager from BaseModel. The verification code call uses UserService, and the
 * other two use TransactionService. Gson and Application are injected into fields and cleared in
 * onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.WithdrawContract;
import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

import retrofit2.http.Body;

@ActivityScope
public class WithdrawModel extends BaseModel implements WithdrawContract.Model
{
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public WithdrawModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs after the base teardown; afterwards both fields are null, and none of the methods
		// below reads them.
		mGson = null;
		mApplication = null;
	}

	@Override
	public Observable<AccountInfoEntity> getAccountInfo(RequestBody body) {
		// Same request as in WithdrawAccountModel; the body is forwarded unchanged and returned as
		// an Observable that is not yet subscribed.
		return mRepositoryManager.obtainRetrofitService(TransactionService.class)
				.getAccountInfo(body);
	}

	@Override
	public Observable<BaseResponse> requestVerifyCode(@Body RequestBody body) {
		// Goes through UserService rather than TransactionService; the response is the generic
		// BaseResponse.
		return mRepositoryManager.obtainRetrofitService(UserService.class)
				.requestVerifyCode(body);
	}

	@Override
	public Observable<BaseResponse> applyWithdraw(RequestBody body) {
		// Only wraps the call; checking the response and any later steps are left to whoever
		// subscribes.
		return mRepositoryManager.obtainRetrofitService(TransactionService.class)
				.applyWithdraw(body);
	}
}
