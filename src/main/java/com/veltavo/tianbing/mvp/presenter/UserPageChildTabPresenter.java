/*
 * Fragment-scoped, so every child tab fragment gets its own instance binding that tab's model and
 * view, with an injected RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserPageChildTabContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of a user page's child tab; its inner list fragment loads the posts.
 */
@FragmentScope
public class UserPageChildTabPresenter extends BasePresenter<UserPageChildTabContract.Model, UserPageChildTabContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public UserPageChildTabPresenter(UserPageChildTabContract.Model model, UserPageChildTabContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the handler reference is dropped so this per-fragment
        // instance holds none.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
