/*
 * Sets SearchRecommendModel's Application field on an instance that is already constructed. It
 * does this either from the stored provider via injectMembers, or directly via the static
 * injectMApplication, which the factory also uses.
 */
package com.veltavo.tianbing.mvp.model;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecommendModel_MembersInjector implements MembersInjector<SearchRecommendModel> {
  private final Provider<Application> mApplicationProvider;

  public SearchRecommendModel_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<SearchRecommendModel> create(
      Provider<Application> mApplicationProvider) {
    return new SearchRecommendModel_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(SearchRecommendModel instance) {
    injectMApplication(instance, mApplicationProvider.get());
  }

  public static void injectMApplication(SearchRecommendModel instance, Application mApplication) {
    // Plain assignment. A null argument is stored as is, and any earlier value is overwritten.
    instance.mApplication = mApplication;
  }
}
