/*
 * Creates SearchRecommendModel instances in two steps: construct the model with a repository
 * manager, then set its Application field through the members injector. get delegates to the
 * static provideInstance, so each call pulls fresh values from both providers. create wraps
 * existing providers in a new factory.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRecommendModel_Factory implements Factory<SearchRecommendModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Application> mApplicationProvider;

  public SearchRecommendModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public SearchRecommendModel get() {
    return provideInstance(repositoryManagerProvider, mApplicationProvider);
  }

  public static SearchRecommendModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    SearchRecommendModel instance = new SearchRecommendModel(repositoryManagerProvider.get());
    // Field injection must follow construction because mApplication is an instance field. The
    // object is returned already populated.
    SearchRecommendModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static SearchRecommendModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Application> mApplicationProvider) {
    return new SearchRecommendModel_Factory(repositoryManagerProvider, mApplicationProvider);
  }

  /**
   * Bypasses field injection, so mApplication stays null on the returned model.
   */
  public static SearchRecommendModel newSearchRecommendModel(IRepositoryManager repositoryManager) {
    return new SearchRecommendModel(repositoryManager);
  }
}
