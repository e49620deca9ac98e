/*
 * Holds the publishing screen's server calls: publishing, editing and draft saving go to
 * FeedService, and the friend list comes from UserService. Every method obtains its service from
 * the repository manager on each call and returns the Observable without mapping, so the
 * subscriber handles errors and threading.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.PublishContract;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.PublishResultEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@ActivityScope
public class PublishModel extends BaseModel implements PublishContract.Model {
    @Inject
    public PublishModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Publishing and editing both yield PublishResultEntity, so a caller can handle their results
     * the same way.
     */
    @Override
    public Observable<PublishResultEntity> onPublishFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .doPublishFeed(requestBody);
    }

    @Override
    public Observable<DraftSaveEntity> sendDraft(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .draftSave(requestBody);
    }

    /**
     * This is the only method here that talks to UserService rather than FeedService.
     */
    @Override
    public Observable<UserIndexListEntity> friendList(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .friendList(requestBody);
    }

    @Override
    public Observable<PublishResultEntity> onEditFeed(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class)
                .editFeed(requestBody);
    }
}
