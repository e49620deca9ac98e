/*
 * Fills a NotLookContentActivity's presenter and ShieldAdapter fields from two Providers, asking
 * each Provider once per injectMembers call. The presenter goes through the base activity's
 * injector, which sets the inherited field. The adapter is assigned directly, and it must be in
 * place before initData attaches it to the RecyclerView.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.presenter.NotLookContentPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotLookContentActivity_MembersInjector implements MembersInjector<NotLookContentActivity> {
  private final Provider<NotLookContentPresenter> mPresenterProvider;

  private final Provider<ShieldAdapter> mShieldAdapterProvider;

  public NotLookContentActivity_MembersInjector(
      Provider<NotLookContentPresenter> mPresenterProvider,
      Provider<ShieldAdapter> mShieldAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShieldAdapterProvider = mShieldAdapterProvider;
  }

  public static MembersInjector<NotLookContentActivity> create(
      Provider<NotLookContentPresenter> mPresenterProvider,
      Provider<ShieldAdapter> mShieldAdapterProvider) {
    return new NotLookContentActivity_MembersInjector(mPresenterProvider, mShieldAdapterProvider);
  }

  @Override
  public void injectMembers(NotLookContentActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShieldAdapter(instance, mShieldAdapterProvider.get());
  }

  /**
   * Static so that other injection code can set the adapter without an injector instance. It
   * writes the package-visible field directly, with no null check.
   */
  public static void injectMShieldAdapter(NotLookContentActivity instance, ShieldAdapter mShieldAdapter) {
    instance.mShieldAdapter = mShieldAdapter;
  }
}
