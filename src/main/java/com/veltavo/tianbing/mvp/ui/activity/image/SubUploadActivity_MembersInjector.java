/*
 * Dagger members injector for SubUploadActivity. injectMembers takes a presenter and an adapter
 * from their providers. The presenter goes through the base activity's injector, and the adapter
 * is written straight into the package-visible mAdapter field.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import com.veltavo.tianbing.mvp.presenter.SubUploadPresenter;
import com.veltavo.tianbing.mvp.ui.adapter.SubUploadAdapter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubUploadActivity_MembersInjector
    implements MembersInjector<SubUploadActivity> {
  private final Provider<SubUploadPresenter> mPresenterProvider;

  private final Provider<SubUploadAdapter> mAdapterProvider;

  public SubUploadActivity_MembersInjector(Provider<SubUploadPresenter> mPresenterProvider,
      Provider<SubUploadAdapter> mAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mAdapterProvider = mAdapterProvider;
  }

  public static MembersInjector<SubUploadActivity> create(
      Provider<SubUploadPresenter> mPresenterProvider,
      Provider<SubUploadAdapter> mAdapterProvider) {
    return new SubUploadActivity_MembersInjector(mPresenterProvider, mAdapterProvider);
  }

  @Override
  public void injectMembers(SubUploadActivity instance) {
    // Both providers are asked again on every call, so whether instances are shared depends on how
    // the bindings are scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectMAdapter(instance, mAdapterProvider.get());
  }

  /**
   * The direct field write works only because mAdapter is not private.
   */
  public static void injectMAdapter(SubUploadActivity instance, SubUploadAdapter mAdapter) {
    instance.mAdapter = mAdapter;
  }
}
