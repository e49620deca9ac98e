/*
 * Model for the follow and fans screen. It only passes the repository manager to its base class
 * and declares no request methods of its own.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.FocusFansContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class FocusFansModel extends BaseModel implements FocusFansContract.Model {
    @Inject
    public FocusFansModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
