/*
 * Dagger members injector for SearchActivity that fills two fields in a fixed order. On each
 * injectMembers it takes a presenter from its provider and stores it through the base activity's
 * injector, then takes a SearchAdapter and assigns it to mAdapter. Each provider is asked once per
 * injection.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import com.veltavo.tianbing.mvp.presenter.SearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.SearchAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<SearchPresenter> mPresenterProvider;

  private final Provider<SearchAdapter> mAdapterProvider;

  public SearchActivity_MembersInjector(Provider<SearchPresenter> mPresenterProvider,
      Provider<SearchAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<SearchPresenter> mPresenterProvider, Provider<SearchAdapter> mAdapterProvider) {
    return new SearchActivity_MembersInjector(mPresenterProvider, mAdapterProvider);}

  @Override
  public void injectMembers(SearchActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    // Runs after the presenter is set, and must complete before initData, which uses mAdapter.
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so mAdapter must stay visible to this package.
   */
  public static void injectMAdapter(SearchActivity instance, SearchAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
