/*
 * Serves an editing screen with four network calls: a random role name, saving a draft, deleting a
 * draft and loading a draft. Each one goes through FeedService from the inherited repository
 * manager. The class keeps no state, so the calls can be made in any order.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.EditContract;
import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * Scoped to an activity component, unlike the fragment-scoped detail and draft list models.
 */
@ActivityScope
public class EditModel extends BaseModel implements EditContract.Model {

    @Inject
    public EditModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Fetched through FeedService.roleName using the body the caller builds.
     */
    @Override
    public Observable<RandomRoleNameEntity> getRandomRoleName(RequestBody body) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).roleName(body);
    }

    /**
     * Calls the same FeedService.draftSave as DraftListModel.sendDraft, so both screens save
     * drafts through one endpoint and get back a DraftSaveEntity.
     */
    @Override
    public Observable<DraftSaveEntity> sendDraft(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).draftSave(requestBody);
    }

    @Override
    public Observable<BaseResponse> deleteDraft(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).draftDelete(requestBody);
    }

    /**
     * Loads a draft through draftProfile, which returns a DraftEntity rather than the
     * DraftSaveEntity that saving returns.
     */
    @Override
    public Observable<DraftEntity> draftProfile(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).draftProfile(requestBody);
    }
}
