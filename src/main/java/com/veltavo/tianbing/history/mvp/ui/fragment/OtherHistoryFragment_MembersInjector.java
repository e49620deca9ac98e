/*
 * A Dagger MembersInjector for OtherHistoryFragment that fills two fields: the inherited
 * mPresenter and the package-visible mFeedAdapter. create is the static factory. injectMembers
 * takes one instance from each provider per call and assigns the presenter first, then the
 * adapter. injectMFeedAdapter is also public and static, so the adapter field can be set on its
 * own.
 */
package com.veltavo.tianbing.history.mvp.ui.fragment;

import com.veltavo.tianbing.history.mvp.presenter.OtherHistoryPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherHistoryFragment_MembersInjector implements MembersInjector<OtherHistoryFragment> {
  private final Provider<OtherHistoryPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mFeedAdapterProvider;

  public OtherHistoryFragment_MembersInjector(Provider<OtherHistoryPresenter> mPresenterProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFeedAdapterProvider = mFeedAdapterProvider;
  }

  public static MembersInjector<OtherHistoryFragment> create(
      Provider<OtherHistoryPresenter> mPresenterProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    return new OtherHistoryFragment_MembersInjector(mPresenterProvider, mFeedAdapterProvider);
  }

  @Override
  public void injectMembers(OtherHistoryFragment instance) {
    // The presenter lives in BaseFragment, so it goes through that class's injector helper.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMFeedAdapter(instance, mFeedAdapterProvider.get());
  }

  public static void injectMFeedAdapter(OtherHistoryFragment instance, FeedAdapter mFeedAdapter) {
    // Works as a direct field write because this class shares OtherHistoryFragment's package and
    // the field is not private.
    instance.mFeedAdapter = mFeedAdapter;
  }
}
