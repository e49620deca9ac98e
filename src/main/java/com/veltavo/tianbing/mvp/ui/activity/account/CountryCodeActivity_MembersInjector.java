/*
 * Fills the injected fields of a CountryCodeActivity from two Providers: the presenter through the
 * BaseMvpActivity injector and the LinearLayoutManager straight into the activity's field. Values
 * are pulled from the providers only when injectMembers runs, not when this injector is built.
 */
package com.veltavo.tianbing.mvp.ui.activity.account;

import android.support.v7.widget.LinearLayoutManager;

import com.veltavo.tianbing.mvp.presenter.CountryCodePresenter;
import com.jess.arms.base.BaseMvpActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CountryCodeActivity_MembersInjector implements MembersInjector<CountryCodeActivity> {
  private final Provider<CountryCodePresenter> mPresenterProvider;

  private final Provider<LinearLayoutManager> layoutManagerProvider;

  public CountryCodeActivity_MembersInjector(Provider<CountryCodePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
  }

  public static MembersInjector<CountryCodeActivity> create(
      Provider<CountryCodePresenter> mPresenterProvider,
      Provider<LinearLayoutManager> layoutManagerProvider) {
    return new CountryCodeActivity_MembersInjector(mPresenterProvider, layoutManagerProvider);
  }

  @Override
  public void injectMembers(CountryCodeActivity instance) {
    // The presenter is set first, then the layout manager; each call takes whatever get() returns
    // at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
  }

  /**
   * Writes the field directly, which is why layoutManager in CountryCodeActivity cannot be
   * private.
   */
  public static void injectLayoutManager(CountryCodeActivity instance,
      LinearLayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }
}
