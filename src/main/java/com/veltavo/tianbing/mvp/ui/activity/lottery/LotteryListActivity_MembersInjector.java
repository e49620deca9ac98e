/*
 * Dagger member injector for LotteryListActivity: create keeps the presenter and adapter
 * providers, and injectMembers takes one instance from each, setting mPresenter through the base
 * activity's injector first and then mFeedAdapter directly.
 */
package com.veltavo.tianbing.mvp.ui.activity.lottery;

import com.veltavo.tianbing.mvp.presenter.LotteryListPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FeedAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LotteryListActivity_MembersInjector implements MembersInjector<LotteryListActivity> {
  private final Provider<LotteryListPresenter> mPresenterProvider;

  private final Provider<FeedAdapter> mFeedAdapterProvider;

  public LotteryListActivity_MembersInjector(Provider<LotteryListPresenter> mPresenterProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mFeedAdapterProvider = mFeedAdapterProvider;
  }

  public static MembersInjector<LotteryListActivity> create(
      Provider<LotteryListPresenter> mPresenterProvider,
      Provider<FeedAdapter> mFeedAdapterProvider) {
    return new LotteryListActivity_MembersInjector(mPresenterProvider, mFeedAdapterProvider);
  }

  @Override
  public void injectMembers(LotteryListActivity instance) {
    // get() is called on each injectMembers call, so whether instances are shared depends on the
    // providers' scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMFeedAdapter(instance, mFeedAdapterProvider.get());
  }

  // Writes the field directly, so mFeedAdapter cannot be private in LotteryListActivity.
  public static void injectMFeedAdapter(LotteryListActivity instance, FeedAdapter mFeedAdapter) {
    instance.mFeedAdapter = mFeedAdapter;
  }
}
