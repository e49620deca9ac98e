/*
 * A Dagger MembersInjector for AudioHistoryFragment that fills the inherited mPresenter field from
 * a provider. create is the static factory for it. Each injectMembers call takes one presenter
 * from the provider.
 */
package com.veltavo.tianbing.history.mvp.ui.fragment;

import com.veltavo.tianbing.history.mvp.presenter.AudioHistoryPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AudioHistoryFragment_MembersInjector implements MembersInjector<AudioHistoryFragment> {
  private final Provider<AudioHistoryPresenter> mPresenterProvider;

  public AudioHistoryFragment_MembersInjector(Provider<AudioHistoryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AudioHistoryFragment> create(
      Provider<AudioHistoryPresenter> mPresenterProvider) {
    return new AudioHistoryFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AudioHistoryFragment instance) {
    // The presenter field belongs to BaseFragment, so it is set through that class's injector
    // helper instead of directly.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
