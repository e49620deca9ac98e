/*
 * Dagger injector for PublishListFragment that stores one provider for the presenter and one for
 * the adapter. injectMembers takes one instance from each, sets the presenter through the base
 * fragment's injector and sets mAdapter directly.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.PublishListPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishListFragment_MembersInjector
    implements MembersInjector<PublishListFragment> {
  private final Provider<PublishListPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public PublishListFragment_MembersInjector(
      Provider<PublishListPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  /**
   * Static factory that builds an injector from the same two providers.
   */
  public static MembersInjector<PublishListFragment> create(
      Provider<PublishListPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new PublishListFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(PublishListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the package-visible field directly, so this class has to stay in the fragment's
   * package.
   */
  public static void injectMAdapter(PublishListFragment instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
