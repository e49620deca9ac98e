/*
 * Model for teenager mode that adds nothing to BaseModel. Any data access goes through the
 * inherited repository manager that its injected constructor receives.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.TeenagerModeContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class TeenagerModeModel extends BaseModel implements TeenagerModeContract.Model {

    @Inject
    public TeenagerModeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
