/*
 * Fragment-scoped model with no request methods of its own; besides the constructor-injected
 * manager it receives Gson and Application through field injection. onDestroy first runs
 * BaseModel's cleanup and then clears both injected fields, so any later use sees null.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class CropVideoThumbCoverModel extends BaseModel implements CropVideoThumbCoverContract.Model {

    /**
     * These fields are package-visible rather than private so the members injector in the same
     * package can assign them directly.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public CropVideoThumbCoverModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
