/*
 * Dagger members injector for the activity: it holds one provider for the presenter and one for
 * the adapter, and injectMembers takes a value from each and writes it into the activity.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.AccountSecutiryPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.AccountSecutiryAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSecutiryActivity_MembersInjector implements MembersInjector<AccountSecutiryActivity> {
  private final Provider<AccountSecutiryPresenter> mPresenterProvider;

  private final Provider<AccountSecutiryAdapter> mAdapterProvider;

  public AccountSecutiryActivity_MembersInjector(
      Provider<AccountSecutiryPresenter> mPresenterProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<AccountSecutiryActivity> create(
      Provider<AccountSecutiryPresenter> mPresenterProvider,
      Provider<AccountSecutiryAdapter> mAdapterProvider) {
    return new AccountSecutiryActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  /**
   * The presenter is set through BaseMvpActivity_MembersInjector, and the adapter through this
   * class's own static helper.
   */
  @Override
  public void injectMembers(AccountSecutiryActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Assigns the field directly, which works only because mAdapter is package-visible and this
   * class shares the activity's package.
   */
  public static void injectMAdapter(AccountSecutiryActivity instance,
      AccountSecutiryAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
