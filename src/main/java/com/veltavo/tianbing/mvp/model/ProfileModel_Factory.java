/*
 * Creates ProfileModel objects: get forwards the stored IRepositoryManager provider to
 * provideInstance, which builds the model from a freshly fetched manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileModel_Factory implements Factory<ProfileModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProfileModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProfileModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Nothing is cached here; every call constructs a new model after asking the provider for a
   * manager.
   */
  public static ProfileModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProfileModel(repositoryManagerProvider.get());
  }

  public static ProfileModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProfileModel_Factory(repositoryManagerProvider);
  }

  /**
   * Constructs the model directly when the caller already holds a manager.
   */
  public static ProfileModel newProfileModel(IRepositoryManager repositoryManager) {
    return new ProfileModel(repositoryManager);
  }
}
