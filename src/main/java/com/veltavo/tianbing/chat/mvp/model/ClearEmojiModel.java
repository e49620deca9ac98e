/*
 * Backs emoji clearing with two network calls, one listing emojis and one deleting them. Each call
 * fetches the chat Retrofit service from the repository manager and returns its Observable
 * unsubscribed. The caller passes in a request body it has already built and handles subscription,
 * threading and errors.
 */
package com.veltavo.tianbing.chat.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.chat.mvp.contract.ClearEmojiContract;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.ChatService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class ClearEmojiModel extends BaseModel implements ClearEmojiContract.Model {

	@Inject
	Gson mGson;
	@Inject
	Application mApplication;

	@Inject
	public ClearEmojiModel(IRepositoryManager repositoryManager) {
		super(repositoryManager);
	}

	@Override
	public Observable<EmojiListsEntity> getEmojiLists(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).emojiLists(body);
	}

	/**
	 * The delete result is typed only as the base response, with no emoji payload, so callers
	 * reload the list if they need the remaining items.
	 */
	@Override
	public Observable<BaseResponse> deleteEmojis(RequestBody body) {
		return mRepositoryManager.obtainRetrofitService(ChatService.class).emojiDelete(body);
	}

	/**
	 * Calls the base teardown before nulling the injected Gson and Application references.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
