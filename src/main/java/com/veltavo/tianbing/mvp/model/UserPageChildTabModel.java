/*
 * Fragment-scoped model for a user page child tab that makes no requests itself; it holds a Gson
 * and the Application set after construction, and onDestroy drops both once the base cleanup has
 * run.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.veltavo.tianbing.mvp.contract.UserPageChildTabContract;
import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@FragmentScope
public class UserPageChildTabModel extends BaseModel implements UserPageChildTabContract.Model {
    /**
     * Filled by the members injector after the constructor returns, so these are still null inside
     * the constructor.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    public UserPageChildTabModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mGson = null;
        this.mApplication = null;
    }
}
