/*
 * Provides the network calls for creating a group. It loads the friend list and an upload token
 * through the user service and creates the group through the chat service. Every method obtains
 * its Retrofit service from the repository manager and returns the Observable without subscribing,
 * so the caller controls when each request runs and how failures are handled.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.CreateGroupContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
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
public class CreateGroupModel extends BaseModel implements CreateGroupContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public CreateGroupModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<UserIndexListEntity> friendList(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).friendList(body);
	}

	/**
	 * The reply arrives as group conversation info and not as a bare status.
	 */
	@Override
	public Observable<ConvGroupInfoEntity> createGroup(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).createGroup(body);
	}

	/**
	 * Returns the upload token entity from the user service's token request; the body is passed on
	 * unmodified.
	 */
	@Override
	public Observable<UploadTokenEntity> getTokenFromQiNiu(@Body RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).getQiNiuToken(body);
	}

	/**
	 * The base teardown runs before the injected references are cleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
