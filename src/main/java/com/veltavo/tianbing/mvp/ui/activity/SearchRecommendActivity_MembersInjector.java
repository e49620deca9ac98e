/*
 * Fills an activity's presenter and adapter fields from two providers. injectMembers calls get on
 * each provider and assigns the results: the presenter goes through the base activity's injector
 * and the adapter through the static helper here.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.SearchRecommendPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.SearchRecommendAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchRecommendActivity_MembersInjector
    implements MembersInjector<SearchRecommendActivity> {
  private final Provider<SearchRecommendPresenter> mPresenterProvider;

  private final Provider<SearchRecommendAdapter> mAdapterProvider;

  public SearchRecommendActivity_MembersInjector(
      Provider<SearchRecommendPresenter> mPresenterProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchRecommendActivity> create(
      Provider<SearchRecommendPresenter> mPresenterProvider,
      Provider<SearchRecommendAdapter> mAdapterProvider) {
    return new SearchRecommendActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SearchRecommendActivity instance) {
    // The presenter is injected before the adapter, and each get call asks its provider anew for
    // every activity injected.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
      injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so mAdapter in the activity cannot be private.
   */
  public static void injectMAdapter(SearchRecommendActivity instance, SearchRecommendAdapter mAdapter) {
      instance.mAdapter = mAdapter;
  }
}
