/*
 * Creates EditModel objects for Dagger. get() calls provideInstance, which reads the repository
 * manager from the provider and runs the constructor. create wraps a provider, and newEditModel
 * builds from a manager that is already resolved. Each get() returns a new instance.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditModel_Factory implements Factory<EditModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public EditModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public EditModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Reads the provider on each call, so separate calls can produce models backed by whatever
   * manager the provider returns at that time.
   */
  public static EditModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditModel(repositoryManagerProvider.get());
  }

  public static EditModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new EditModel_Factory(repositoryManagerProvider);
  }

  public static EditModel newEditModel(IRepositoryManager repositoryManager) {
    return new EditModel(repositoryManager);
  }
}
