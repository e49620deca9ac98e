/*
 * Model for the teenager-mode password screen; it declares no methods of its own and relies on
 * BaseModel and the repository manager supplied through its injected constructor.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.TeenagerModePasswordContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class TeenagerModePasswordModel extends BaseModel implements TeenagerModePasswordContract.Model {
    @Inject
    public TeenagerModePasswordModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
