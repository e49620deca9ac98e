/*
 * Contract for publishing a feed: the Model posts new or edited feeds, saves drafts and fetches
 * friend lists as Observables of typed entities, and the View receives the matching results and
 * exposes its Activity.
 */
package com.veltavo.tianbing.mvp.contract;

import android.app.Activity;

import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.PublishResultEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseClassTModel;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;

/**
 * <pre>
 *     desc   : Publish-发布
 * </pre>
 */
public interface PublishContract {
    interface View extends IView {
        /**
         * Takes a BaseClassTModel, not the PublishResultEntity that onPublishFeed emits; the same
         * split of types holds between onFeedEdited and onEditFeed.
         */
        void onFeedPublished(BaseClassTModel entity);
        void provideFriendList(List<UserIndexEntity> list);
        void onFeedEdited(BaseClassTModel entity);

        void sendDraft();

        Activity getActivity();
    }

    interface Model extends IModel {
        Observable<PublishResultEntity> onPublishFeed(RequestBody json);

        Observable<UserIndexListEntity> friendList(RequestBody params);

        Observable<PublishResultEntity> onEditFeed(@Body RequestBody json);

        Observable<DraftSaveEntity> sendDraft(RequestBody params);
    }
}
