/*
 * Produces TeenagerModePasswordModel instances: get() passes the stored provider to
 * provideInstance, which builds a new model from a freshly resolved repository manager on every
 * call. create wraps a provider, and newTeenagerModePasswordModel skips the provider when the
 * manager is already in hand.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeenagerModePasswordModel_Factory implements Factory<TeenagerModePasswordModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeenagerModePasswordModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TeenagerModePasswordModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static TeenagerModePasswordModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    // The provider is asked again on each call, so the manager comes from whatever binding the
    // graph holds at that moment.
    return new TeenagerModePasswordModel(repositoryManagerProvider.get());
  }

  public static TeenagerModePasswordModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeenagerModePasswordModel_Factory(repositoryManagerProvider);
  }

  public static TeenagerModePasswordModel newTeenagerModePasswordModel(
      IRepositoryManager repositoryManager) {
    return new TeenagerModePasswordModel(repositoryManager);
  }
}
