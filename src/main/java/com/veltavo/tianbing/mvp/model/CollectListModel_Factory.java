/*
 * Produces CollectListModel instances from a single repository manager provider. The model has no
 * injected fields, so get() just reads the provider and runs the constructor. create builds the
 * factory from a provider, and newCollectListModel constructs a model from a manager that is
 * already available.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectListModel_Factory implements Factory<CollectListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CollectListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CollectListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CollectListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // Each call creates a separate model rather than reusing one.
    return new CollectListModel(repositoryManagerProvider.get());
  }

  public static CollectListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CollectListModel_Factory(repositoryManagerProvider);
  }

  public static CollectListModel newCollectListModel(IRepositoryManager repositoryManager) {
    return new CollectListModel(repositoryManager);
  }
}
