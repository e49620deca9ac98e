// Stand-in for the MVPArms 2.x fork (com.jess.arms): base presenter holding the model and the view, registered on the event bus.
package com.jess.arms.mvp;

import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;

import com.jess.arms.integration.EventBusManager;

/**
 * Holds the model and the view. The constructor starts the presenter, which registers it on the
 * event bus so its {@code @Subscriber} methods receive events; {@link #onDestroy()} undoes that and
 * releases the model.
 */
public class BasePresenter<M extends IModel, V extends IView> implements IPresenter, LifecycleObserver {

    protected M mModel;
    protected V mRootView;

    public BasePresenter(M model, V rootView) {
        this.mModel = model;
        this.mRootView = rootView;
        onStart();
    }

    @Override
    public void onStart() {
        // the presenters' @OnLifecycleEvent methods (e.g. loading on ON_CREATE) follow the view's lifecycle
        if (mRootView instanceof LifecycleOwner) {
            ((LifecycleOwner) mRootView).getLifecycle().addObserver(this);
        }
        // Every presenter is registered here, unlike MVPArms, which registers only when
        // useEventBus() returns true (the default).
        EventBusManager.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        EventBusManager.getInstance().unregister(this);
        if (mModel != null) {
            mModel.onDestroy();
        }
        mModel = null;
        mRootView = null;
    }
}
