/*
 * Fragment-scoped presenter binding the draft list model and view, with an injected RxErrorHandler
 * and DraftAdapter.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.DraftListContract;
import com.veltavo.tianbing.mvp.ui.adapter.DraftAdapter;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter of the draft list; loading and deleting go through DraftManager.
 */
@FragmentScope
public class DraftListPresenter extends BasePresenter<DraftListContract.Model, DraftListContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    /** The list shown by the view; the presenter only holds it. */
    @Inject
    DraftAdapter mAdapter;

    /**
     * Model and view come through the constructor; the handler and the adapter are set by field
     * injection only after it returns.
     */
    @Inject
    public DraftListPresenter(DraftListContract.Model model, DraftListContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the handler is cleared.
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
