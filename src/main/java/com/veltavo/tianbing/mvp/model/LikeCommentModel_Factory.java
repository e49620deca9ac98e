/*
 * Builds LikeCommentModel instances for Dagger from a single IRepositoryManager provider. get()
 * goes through the static provideInstance, which reads the provider and passes the result to the
 * constructor. The model has no injected fields, so no members-injection step follows. create()
 * wraps a provider in a new factory, and newLikeCommentModel builds the model straight from a
 * manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LikeCommentModel_Factory implements Factory<LikeCommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public LikeCommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public LikeCommentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static LikeCommentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LikeCommentModel(repositoryManagerProvider.get());
  }

  public static LikeCommentModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new LikeCommentModel_Factory(repositoryManagerProvider);
  }

  public static LikeCommentModel newLikeCommentModel(IRepositoryManager repositoryManager) {
    return new LikeCommentModel(repositoryManager);
  }
}
