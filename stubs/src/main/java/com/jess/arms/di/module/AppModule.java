// Stand-in for the MVPArms 2.x fork (com.jess.arms): binds the repository manager into the AppComponent.
package com.jess.arms.di.module;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import dagger.Binds;
import dagger.Module;

/** Only {@code @Binds}, so Dagger generates no factory for this module. */
@Module
public abstract class AppModule {

    @Binds
    abstract IRepositoryManager bindRepositoryManager(RepositoryManager repositoryManager);
}
