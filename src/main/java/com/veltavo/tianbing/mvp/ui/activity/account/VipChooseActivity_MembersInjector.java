package com.veltavo.tianbing.mvp.ui.activity.account;

import com.veltavo.tianbing.mvp.presenter.VipChoosePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects VipChooseActivity. Each injectMembers call takes a fresh presenter from the provider and
 * hands it to the base activity's injector, which sets its mPresenter field.
 */
public final class VipChooseActivity_MembersInjector implements MembersInjector<VipChooseActivity> {
  private final Provider<VipChoosePresenter> mPresenterProvider;

  public VipChooseActivity_MembersInjector(Provider<VipChoosePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<VipChooseActivity> create(
      Provider<VipChoosePresenter> mPresenterProvider) {
    return new VipChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(VipChooseActivity instance) {
    // The presenter is fetched from the provider on every call, so what each activity receives
    // depends on how that provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
