/*
 * Dagger members injector that fills a UserPageSearchActivity's presenter and feed adapter from
 * two providers, taking a fresh value from each provider every time injectMembers runs.
 */
package com.veltavo.tianbing.mvp.ui.activity.search;

import com.veltavo.tianbing.mvp.presenter.UserPageSearchPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserPageSearchActivity_MembersInjector implements MembersInjector<UserPageSearchActivity> {
  private final Provider<UserPageSearchPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mAdapterProvider;

  public UserPageSearchActivity_MembersInjector(
      Provider<UserPageSearchPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<UserPageSearchActivity> create(
      Provider<UserPageSearchPresenter> mPresenterProvider,
      Provider<FeedAdapter> mAdapterProvider) {
    return new UserPageSearchActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(UserPageSearchActivity instance) {
    // The presenter is set through the base activity's injector because that field belongs to
    // BaseMvpActivity. The adapter is assigned afterwards by this class.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  public static void injectMAdapter(UserPageSearchActivity instance, FeedAdapter mAdapter) {
    // This is a direct field write, which only compiles because mAdapter is non-private and in the
    // same package.
    instance.mAdapter = mAdapter;
  }
}
