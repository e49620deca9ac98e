/*
 * Gives the photo browser an activity-scoped model with no methods of its own; it only passes the
 * injected repository manager up to BaseModel.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.PhotoBrowserContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class PhotoBrowserModel extends BaseModel implements PhotoBrowserContract.Model {

    @Inject
    public PhotoBrowserModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
