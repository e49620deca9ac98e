/*
 * Fills only the presenter of LongScreenShotFragment, through the base fragment's injector,
 * because the fragment declares no injected fields of its own and builds its adapter in initData.
 * The provider is asked for the presenter on each injectMembers call.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import com.veltavo.tianbing.mvp.presenter.LongScreenShotPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LongScreenShotFragment_MembersInjector implements MembersInjector<LongScreenShotFragment> {
  private final Provider<LongScreenShotPresenter> mPresenterProvider;

  public LongScreenShotFragment_MembersInjector(Provider<LongScreenShotPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LongScreenShotFragment> create(
      Provider<LongScreenShotPresenter> mPresenterProvider) {
    return new LongScreenShotFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LongScreenShotFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
