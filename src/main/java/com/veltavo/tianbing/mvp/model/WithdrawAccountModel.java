/*
 * Fetches withdrawal account information for an activity-scoped screen, using the transaction
 * Retrofit service that it gets from the repository manager held by BaseModel. Gson and
 * Application are injected into fields after construction and released in onDestroy.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.WithdrawAccountContract;
import com.veltavo.tianbing.mvp.entity.AccountInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class WithdrawAccountModel extends BaseModel implements
		WithdrawAccountContract.Model
{
	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public WithdrawAccountModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both fields are null from here on, and nothing in this class reads them.
		mGson = null;
		mApplication = null;
	}

	@Override
	public Observable<AccountInfoEntity> getAccountInfo(RequestBody body) {
		// Passes the request body through unchanged; nothing subscribes here, so the caller
		// decides when the request runs.
		return mRepositoryManager.obtainRetrofitService(TransactionService.class)
				.getAccountInfo(body);
	}
}
