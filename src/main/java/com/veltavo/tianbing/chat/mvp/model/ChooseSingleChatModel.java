/*
 * Supplies the network calls behind choosing one chat partner: each method fetches a Retrofit
 * service from the repository manager given to the constructor and returns that service's
 * Observable unchanged, so nothing is sent until the caller subscribes and the caller owns
 * threading and errors. Gson and Application are set by field injection after construction and
 * cleared in onDestroy; none of the calls shown reads them.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ChooseSingleChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class ChooseSingleChatModel extends BaseModel implements ChooseSingleChatContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public ChooseSingleChatModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<UserIndexListEntity> friendList(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(UserService.class).friendList(body);
	}

	@Override
	public Observable<ConvUserInfoEntity> convUserInfo(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).convUserInfo(body);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Runs the base teardown first, then drops the injected references so this model no longer
		// holds the Application or Gson.
		this.mGson = null;
		this.mApplication = null;
	}
}
