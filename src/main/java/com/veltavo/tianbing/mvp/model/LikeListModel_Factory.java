/*
 * Builds LikeListModel instances for Dagger from one IRepositoryManager provider. get() delegates
 * to the static provideInstance, which reads the provider on every call and passes the manager to
 * the constructor. There is no field-injection step, because the model declares no injected
 * fields. create() wraps a provider in a factory, and newLikeListModel takes a manager directly.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeListModel_Factory implements Factory<LikeListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LikeListModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LikeListModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static LikeListModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LikeListModel(repositoryManagerProvider.get());
  }

  public static LikeListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LikeListModel_Factory(repositoryManagerProvider);
  }

  public static LikeListModel newLikeListModel(IRepositoryManager repositoryManager) {
    return new LikeListModel(repositoryManager);
  }
}
