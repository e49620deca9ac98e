/*
 * Activity-scoped model for the user page content screen that declares no methods and holds no
 * fields of its own; it only passes the repository manager to BaseModel.
 */
package com.veltavo.tianbing.mvp.model;

import com.veltavo.tianbing.mvp.contract.UserPageContentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

@ActivityScope
public class UserPageContentModel extends BaseModel implements UserPageContentContract.Model {

    @Inject
    public UserPageContentModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
