/*
 * Fills three fields of a LotteryOperationActivity (its presenter, layout manager and adapter)
 * from Dagger providers. The constructor or create stores the providers. Each injectMembers call
 * then asks every provider for one value and writes it into the given activity. The presenter goes
 * through the base activity's injector. The other two go through the static helpers below, which
 * callers can also use to set a single field.
 */
package com.veltavo.tianbing.mvp.ui.activity.lottery;

import android.support.v7.widget.LinearLayoutManager;

import com.veltavo.tianbing.mvp.presenter.LotteryOperationPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.FocusFansAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LotteryOperationActivity_MembersInjector implements MembersInjector<LotteryOperationActivity> {
  private final Provider<LotteryOperationPresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> mLayoutManagerProvider;

  private final Provider<FocusFansAdapter> mAdapterProvider;

  public LotteryOperationActivity_MembersInjector(
      Provider<LotteryOperationPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mLayoutManagerProvider = mLayoutManagerProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<LotteryOperationActivity> create(
      Provider<LotteryOperationPresenter> mPresenterProvider,
      Provider<LinearLayoutManager> mLayoutManagerProvider,
      Provider<FocusFansAdapter> mAdapterProvider) {
    return new LotteryOperationActivity_MembersInjector(
        mPresenterProvider, mLayoutManagerProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(LotteryOperationActivity instance) {
    // The presenter field sits on the MVP base activity, so its own injector sets it. The next two
    // steps then fill the fields this activity declares, in presenter, layout manager, adapter
    // order.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMLayoutManager(instance, mLayoutManagerProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes straight into the field with no check, so mLayoutManager must be reachable from this
   * package, and a null argument is stored as is.
   */
  public static void injectMLayoutManager(
      LotteryOperationActivity instance, LinearLayoutManager mLayoutManager) {
    instance.mLayoutManager = mLayoutManager;
  }

  public static void injectMAdapter(LotteryOperationActivity instance, FocusFansAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
