/*
 * Sends drafts to the server for a draft list screen: sendDraft passes its body to
 * FeedService.draftSave through the repository manager. Gson and Application are set after
 * construction by field injection and cleared in onDestroy. No method shown here reads them.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.DraftListContract;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.model.api.service.FeedService;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

import javax.inject.Inject;

import okhttp3.RequestBody;

@FragmentScope
public class DraftListModel extends BaseModel implements DraftListContract.Model {
    /**
     * Filled in by DraftListModel_MembersInjector after the constructor returns, so this field is
     * still null inside the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public DraftListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Clearing the fields drops the model's references when the screen ends. Any later read of
     * them would see null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }

    @Override
    public Observable<DraftSaveEntity> sendDraft(RequestBody requestBody) {
        return mRepositoryManager.obtainRetrofitService(FeedService.class).draftSave(requestBody);
    }
}
