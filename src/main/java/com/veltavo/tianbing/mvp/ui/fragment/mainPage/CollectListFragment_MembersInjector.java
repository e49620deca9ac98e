/*
 * Supplies CollectListFragment's presenter and FeedAdapter from two Providers: the presenter
 * through the base fragment injector, the adapter by direct assignment to its package-visible
 * field. injectMembers calls get on both providers each time it runs, so sharing depends on how
 * those providers are scoped.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.CollectListPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectListFragment_MembersInjector implements MembersInjector<CollectListFragment> {
  private final Provider<CollectListPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public CollectListFragment_MembersInjector(Provider<CollectListPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<CollectListFragment> create(
      Provider<CollectListPresenter> mPresenterProvider, Provider<FeedAdapter> mAdapterProvider) {
    return new CollectListFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(CollectListFragment instance) {
    // The presenter is always assigned before the adapter.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Works only while mAdapter in CollectListFragment is not private and the two classes share a
   * package.
   */
  public static void injectMAdapter(CollectListFragment instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
