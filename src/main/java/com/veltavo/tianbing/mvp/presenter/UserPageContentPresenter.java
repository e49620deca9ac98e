/*
 * Activity-scoped presenter joining the user page host model and view, with an RxErrorHandler
 * injected into its field.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.UserPageContentContract;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the user page host screen; the user page fragment loads the profile.
 */
@ActivityScope
public class UserPageContentPresenter extends BasePresenter<UserPageContentContract.Model, UserPageContentContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    /**
     * Dagger supplies the screen's model and view here; the error handler field is filled only
     * after this returns.
     */
    @Inject
    public UserPageContentPresenter(UserPageContentContract.Model model, UserPageContentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
