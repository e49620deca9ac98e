/*
 * Builds CommentDetailsModel instances for Dagger: get() fetches an IRepositoryManager from the
 * stored provider on each call and passes it to the constructor through provideInstance. create
 * wraps a provider in a new factory, while newCommentDetailsModel skips providers and builds
 * directly from a supplied manager.
 */
package com.veltavo.tianbing.mvp.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentDetailsModel_Factory implements Factory<CommentDetailsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  /**
   * The provider is kept instead of a manager, so the lookup happens each time get() runs rather
   * than when the factory is built.
   */
  public CommentDetailsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public CommentDetailsModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static CommentDetailsModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentDetailsModel(repositoryManagerProvider.get());
  }

  public static CommentDetailsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new CommentDetailsModel_Factory(repositoryManagerProvider);
  }

  public static CommentDetailsModel newCommentDetailsModel(IRepositoryManager repositoryManager) {
    return new CommentDetailsModel(repositoryManager);
  }
}
