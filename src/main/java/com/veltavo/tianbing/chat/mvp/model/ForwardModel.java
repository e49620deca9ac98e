/*
 * Gathers the network calls used when forwarding content: listing the user's groups and friends,
 * looking up conversation user info, sharing to a group and pushing to a conversation. Each method
 * fetches ChatService or UserService from the repository manager on every call and returns the
 * Observable unsubscribed, so no request is sent until the caller subscribes. Gson and Application
 * arrive by field injection after construction and are released in onDestroy; none of the request
 * methods uses them.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ForwardContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ForwardResultEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ForwardModel extends BaseModel implements ForwardContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public ForwardModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	/**
	 * The result carries a forward-specific entity instead of the plain base response used by
	 * conversationPush.
	 */
	@Override
	public Observable<ForwardResultEntity> shareGroup(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).shareGroup(body);
	}

	@Override
	public Observable<BaseResponse> conversationPush(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).conversationPush(body);
	}

	/**
	 * The only call here without a request body, so the group list request takes no parameters
	 * from the caller.
	 */
	@Override
	public Observable<PersonalGroupListEntity> groupList() {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).groupList();
	}

	@Override
	public Observable<UserIndexListEntity> friendList(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).friendList(body);
	}

	@Override
	public Observable<ConvUserInfoEntity> convUserInfo(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(body);
	}

	/**
	 * Runs the base teardown first and then drops the injected references.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
