/*
 * Supplies ThemeModeActivity's two injected members. create wraps a presenter provider and an
 * adapter provider. Each injectMembers call takes a fresh value from both providers. It stores the
 * presenter through the base activity's injector and the adapter through injectMAdapter.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.ThemeModePresenter;
import com.veltavo.tianbing.mvp.ui.adapter.ThemeModeAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ThemeModeActivity_MembersInjector implements MembersInjector<ThemeModeActivity> {
  private final Provider<ThemeModePresenter> mPresenterProvider;

  private final Provider<ThemeModeAdapter> mAdapterProvider;

  public ThemeModeActivity_MembersInjector(
      Provider<ThemeModePresenter> mPresenterProvider,
      Provider<ThemeModeAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<ThemeModeActivity> create(
      Provider<ThemeModePresenter> mPresenterProvider,
      Provider<ThemeModeAdapter> mAdapterProvider) {
    return new ThemeModeActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(ThemeModeActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * Writes the field directly. This works because mAdapter is package-private and this class is in
   * the same package.
   */
  public static void injectMAdapter(ThemeModeActivity instance, ThemeModeAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
