/*
 * Fills AccountHistoryActivity's injected fields from providers passed in at construction.
 * injectMembers sets the presenter first, through the base activity's injector, then the adapter,
 * then the login list. It pulls one value from each provider per call. The static inject methods
 * each assign one field directly, and create does the same job as the constructor.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.entity.LoginInfoEntity;
import com.veltavo.tianbing.mvp.presenter.AccountHistoryPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.AccountHistoryAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import java.util.ArrayList;

import javax.inject.Provider;

public final class AccountHistoryActivity_MembersInjector implements MembersInjector<AccountHistoryActivity> {
  private final Provider<AccountHistoryPresenter> mPresenterProvider;

  private final Provider<AccountHistoryAdapter> mAdapterProvider;

  private final Provider<ArrayList<LoginInfoEntity>> dataSetProvider;

  /**
   * The providers are only stored here; no value is fetched until injectMembers runs.
   */
  public AccountHistoryActivity_MembersInjector(
      Provider<AccountHistoryPresenter> mPresenterProvider,
      Provider<AccountHistoryAdapter> mAdapterProvider,
      Provider<ArrayList<LoginInfoEntity>> dataSetProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
    this.dataSetProvider = dataSetProvider;
  }

  public static MembersInjector<AccountHistoryActivity> create(
      Provider<AccountHistoryPresenter> mPresenterProvider,
      Provider<AccountHistoryAdapter> mAdapterProvider,
      Provider<ArrayList<LoginInfoEntity>> dataSetProvider) {
    return new AccountHistoryActivity_MembersInjector(
        mPresenterProvider, mAdapterProvider, dataSetProvider);
  }

  @Override
  public void injectMembers(AccountHistoryActivity instance) {
    // Every injectMembers call asks each provider again, so whether the activity gets a shared or
    // a fresh instance depends on that provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
    injectDataSet(instance, dataSetProvider.get());
  }

  /**
   * Assigns the package-private field directly, which only works because this class is in the
   * activity's package.
   */
  public static void injectMAdapter(
      AccountHistoryActivity instance, AccountHistoryAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }

  public static void injectDataSet(
      AccountHistoryActivity instance, ArrayList<LoginInfoEntity> dataSet) {
    instance.dataSet = dataSet;
  }
}
