/*
 * Fills a BanInteractActivity's presenter and ShieldAdapter fields from two Providers, asking each
 * Provider once per injectMembers call. The presenter goes through the base activity's injector.
 * The adapter is written straight into the activity's field by the static helper, which needs that
 * field to be reachable from this package.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.mvp.ui.adapter.ShieldAdapter;
import com.veltavo.tianbing.setting.mvp.presenter.BanInteractPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BanInteractActivity_MembersInjector implements MembersInjector<BanInteractActivity> {
  private final Provider<BanInteractPresenter> mPresenterProvider;

  private final Provider<ShieldAdapter> mShieldAdapterProvider;

  public BanInteractActivity_MembersInjector(
      Provider<BanInteractPresenter> mPresenterProvider,
      Provider<ShieldAdapter> mShieldAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mShieldAdapterProvider = mShieldAdapterProvider;
  }

  public static MembersInjector<BanInteractActivity> create(
      Provider<BanInteractPresenter> mPresenterProvider,
      Provider<ShieldAdapter> mShieldAdapterProvider) {
    return new BanInteractActivity_MembersInjector(mPresenterProvider, mShieldAdapterProvider);
  }

  @Override
  public void injectMembers(BanInteractActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMShieldAdapter(instance, mShieldAdapterProvider.get());
  }

  /**
   * Static so that other injection code can set the adapter without building an injector. It is a
   * plain field write, so a null adapter would be stored as is.
   */
  public static void injectMShieldAdapter(BanInteractActivity instance, ShieldAdapter mShieldAdapter) {
    instance.mShieldAdapter = mShieldAdapter;
  }
}
