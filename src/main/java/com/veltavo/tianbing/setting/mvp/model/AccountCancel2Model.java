/*
 * Serves as a model with no requests of its own. It only hands the repository manager to BaseModel
 * and is bound to ActivityScope.
 */
package com.veltavo.tianbing.setting.mvp.model;

import com.veltavo.tianbing.setting.mvp.contract.AccountCancel2Contract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class AccountCancel2Model extends BaseModel implements AccountCancel2Contract.Model {


    @Inject
    public AccountCancel2Model(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

}
