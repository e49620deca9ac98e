/*
 * Injects the presenter into a PrivacySettingActivity. create wraps a Provider, and injectMembers
 * takes a presenter from it and hands it to the base activity's mPresenter helper.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.setting.mvp.presenter.PrivacySettingPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacySettingActivity_MembersInjector implements MembersInjector<PrivacySettingActivity> {
  /**
   * Gets asked for the presenter at injection time rather than at construction.
   */
  private final Provider<PrivacySettingPresenter> mPresenterProvider;

  public PrivacySettingActivity_MembersInjector(
      Provider<PrivacySettingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PrivacySettingActivity> create(
      Provider<PrivacySettingPresenter> mPresenterProvider) {
    return new PrivacySettingActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PrivacySettingActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
