/*
 * Supplies CommentModel instances to Dagger by reading an IRepositoryManager from its provider at
 * every get() and passing it to the constructor. The static create and newCommentModel methods let
 * a component build either the factory itself or a model directly from a manager it already holds.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentModel_Factory implements Factory<CommentModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public CommentModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CommentModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentModel(repositoryManagerProvider.get());
  }

  public static CommentModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentModel_Factory(repositoryManagerProvider);
  }

  public static CommentModel newCommentModel(IRepositoryManager repositoryManager) {
    return new CommentModel(repositoryManager);
  }
}
