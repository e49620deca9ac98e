/*
 * Dagger members injector that sets the presenter and the feed adapter on a UserFocusFragment from
 * their providers. Each injectMembers call takes one instance from each provider, passes the
 * presenter through the base fragment injector and assigns the adapter field directly.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.veltavo.tianbing.mvp.presenter.UserFocusPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("ALL")
public final class UserFocusFragment_MembersInjector implements MembersInjector<UserFocusFragment> {
  private final Provider<UserFocusPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public UserFocusFragment_MembersInjector(
      Provider<UserFocusPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserFocusFragment> create(
      Provider<UserFocusPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new UserFocusFragment_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserFocusFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly, so the fragment's mAdapter must stay non-private and in this
   * package.
   */
  public static void injectMAdapter(UserFocusFragment instance, FeedAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
