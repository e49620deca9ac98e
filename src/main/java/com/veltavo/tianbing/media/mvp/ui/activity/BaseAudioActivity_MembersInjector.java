/*
 * Dagger members injector for BaseAudioActivity; like the play screen's injector it is typed to
 * AudioPlayPresenter, which it takes from the provider and sets as mPresenter on each
 * injectMembers call.
 */
package com.veltavo.tianbing.media.mvp.ui.activity;

import com.veltavo.tianbing.media.mvp.presenter.AudioPlayPresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseAudioActivity_MembersInjector
    implements MembersInjector<BaseAudioActivity> {
  private final Provider<AudioPlayPresenter> mPresenterProvider;

  public BaseAudioActivity_MembersInjector(Provider<AudioPlayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BaseAudioActivity> create(
      Provider<AudioPlayPresenter> mPresenterProvider) {
    return new BaseAudioActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseAudioActivity instance) {
    // Injection goes through the base activity's static helper, so this class sets no field of its
    // own.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
