/*
 * Creates HomePageModel instances. Each get call pulls a repository manager from the stored
 * provider and runs the one-argument constructor through provideInstance, so each call returns a
 * new model. No field injection follows. create wraps a provider in a factory, and
 * newHomePageModel builds the model from a repository manager given directly.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePageModel_Factory implements Factory<HomePageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public HomePageModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public HomePageModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static HomePageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomePageModel(repositoryManagerProvider.get());
  }

  public static HomePageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new HomePageModel_Factory(repositoryManagerProvider);
  }

  public static HomePageModel newHomePageModel(IRepositoryManager repositoryManager) {
    return new HomePageModel(repositoryManager);
  }
}
