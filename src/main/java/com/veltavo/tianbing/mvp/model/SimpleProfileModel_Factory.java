/*
 * Supplies SimpleProfileModel, which needs only a repository manager. get calls provideInstance,
 * which reads the provider and invokes the constructor, and no field injection follows.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleProfileModel_Factory implements Factory<SimpleProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SimpleProfileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SimpleProfileModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static SimpleProfileModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SimpleProfileModel(repositoryManagerProvider.get());
  }

  public static SimpleProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SimpleProfileModel_Factory(repositoryManagerProvider);
  }

  /**
   * Static entry for callers that already hold a manager. It builds the model the same way
   * provideInstance would from that manager.
   */
  public static SimpleProfileModel newSimpleProfileModel(IRepositoryManager repositoryManager) {
    return new SimpleProfileModel(repositoryManager);
  }
}
