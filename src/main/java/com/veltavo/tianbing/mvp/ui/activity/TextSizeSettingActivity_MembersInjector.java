/*
 * Supplies the presenter to TextSizeSettingActivity. create wraps a presenter provider, and each
 * injectMembers call takes a fresh value from that provider. It then passes the value to the base
 * activity's injector, which stores it in the inherited presenter field.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import com.veltavo.tianbing.mvp.presenter.TextSizeSettingPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextSizeSettingActivity_MembersInjector implements MembersInjector<TextSizeSettingActivity> {
  private final Provider<TextSizeSettingPresenter> mPresenterProvider;

  public TextSizeSettingActivity_MembersInjector(
      Provider<TextSizeSettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TextSizeSettingActivity> create(
      Provider<TextSizeSettingPresenter> mPresenterProvider) {
    return new TextSizeSettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TextSizeSettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
