/*
 * Creates TeenagerModeModel instances: get() forwards the stored provider to provideInstance,
 * which resolves a repository manager and passes it to the constructor, giving a new model on
 * every call. create wraps a provider in a factory, and newTeenagerModeModel builds the model from
 * a manager the caller already has. There is no field step because the model declares no injected
 * fields.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TeenagerModeModel_Factory implements Factory<TeenagerModeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public TeenagerModeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public TeenagerModeModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static TeenagerModeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeenagerModeModel(repositoryManagerProvider.get());
  }

  public static TeenagerModeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new TeenagerModeModel_Factory(repositoryManagerProvider);
  }

  public static TeenagerModeModel newTeenagerModeModel(IRepositoryManager repositoryManager) {
    return new TeenagerModeModel(repositoryManager);
  }
}
