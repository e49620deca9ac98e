// Stand-in for the MVPArms 2.x fork (com.jess.arms): base model that reaches the Retrofit services through the repository manager.
package com.jess.arms.mvp;

import com.jess.arms.integration.IRepositoryManager;

/** Gives subclasses the repository manager until {@link #onDestroy()}. */
public class BaseModel implements IModel {

    protected IRepositoryManager mRepositoryManager;

    public BaseModel(IRepositoryManager repositoryManager) {
        this.mRepositoryManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        mRepositoryManager = null;
    }
}
