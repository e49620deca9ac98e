/*
 * Fragment-scoped, so each details fragment gets its own presenter, bound to that fragment's model
 * and view and holding an RxErrorHandler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.veltavo.tianbing.mvp.contract.DetailsCommentContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the details' greeting page (详情页寒暄); its contract has no calls yet.
 */
@FragmentScope
public class DetailsCommentPresenter extends BasePresenter<DetailsCommentContract.Model, DetailsCommentContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public DetailsCommentPresenter(DetailsCommentContract.Model model, DetailsCommentContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // Calls the base teardown before clearing the handler, so the base class runs while all
        // fields are still set.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
