/*
 * Serves the GroupArte screen with two chat service calls: conversation user info and group member
 * data. Each call obtains the Retrofit service from the repository manager and returns its
 * Observable unsubscribed, leaving subscription and errors to the caller.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.GroupArteContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupInfoEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class GroupArteModel extends BaseModel implements GroupArteContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public GroupArteModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<ConvUserInfoEntity> convUserInfo(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(body);
	}

	/**
	 * Calls the service's group info request and returns the full GroupInfoEntity as the member
	 * data.
	 */
	@Override
	public Observable<GroupInfoEntity> getGroupMember(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).getGroupInfo(body);
	}

	/**
	 * The base teardown runs, then the injected Gson and Application references are cleared.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
