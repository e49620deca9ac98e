/*
 * Gives any MainTabAbsFragment subclass its presenter: each injectMembers call takes a presenter
 * of type P from the provider and stores it through the BaseFragment injector. This way every
 * subclass shares one injection path.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.jess.arms.mvp.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainTabAbsFragment_MembersInjector<P extends BasePresenter>
    implements MembersInjector<MainTabAbsFragment<P>> {
  private final Provider<P> mPresenterProvider;

  public MainTabAbsFragment_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * The factory carries the type parameter so one injector class serves every presenter type.
   */
  public static <P extends BasePresenter> MembersInjector<MainTabAbsFragment<P>> create(
      Provider<P> mPresenterProvider) {
    return new MainTabAbsFragment_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(MainTabAbsFragment<P> instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
