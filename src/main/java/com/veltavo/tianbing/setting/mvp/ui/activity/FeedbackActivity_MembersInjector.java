/*
 * Injects a FeedbackActivity by asking its Provider for a presenter on each injectMembers call and
 * passing it to the base activity's injector, which sets the inherited presenter field. The
 * activity has no injected fields of its own, so only the presenter is forwarded.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import com.veltavo.tianbing.setting.mvp.presenter.FeedbackPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedbackActivity_MembersInjector implements MembersInjector<FeedbackActivity> {
  private final Provider<FeedbackPresenter> mPresenterProvider;

  public FeedbackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FeedbackActivity> create(
      Provider<FeedbackPresenter> mPresenterProvider) {
    return new FeedbackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FeedbackActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
