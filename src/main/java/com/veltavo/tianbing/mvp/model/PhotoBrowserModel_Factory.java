/*
 * Creates PhotoBrowserModel objects from a provider of IRepositoryManager. get and provideInstance
 * both end in the single-argument constructor, while newPhotoBrowserModel reaches that constructor
 * without a provider.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoBrowserModel_Factory implements Factory<PhotoBrowserModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public PhotoBrowserModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public PhotoBrowserModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Calls get on the provider each time, so every request builds a fresh model instead of reusing
   * one from this factory.
   */
  public static PhotoBrowserModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PhotoBrowserModel(repositoryManagerProvider.get());
  }

  public static PhotoBrowserModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new PhotoBrowserModel_Factory(repositoryManagerProvider);
  }

  public static PhotoBrowserModel newPhotoBrowserModel(IRepositoryManager repositoryManager) {
    return new PhotoBrowserModel(repositoryManager);
  }
}
