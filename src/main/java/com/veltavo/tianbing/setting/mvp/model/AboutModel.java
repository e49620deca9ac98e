/*
 * Serves as a model with no requests of its own. It passes the repository manager to BaseModel and
 * is bound to ActivityScope.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.veltavo.tianbing.setting.mvp.contract.AboutContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AboutModel extends BaseModel implements AboutContract.Model {


    @Inject
    public AboutModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
