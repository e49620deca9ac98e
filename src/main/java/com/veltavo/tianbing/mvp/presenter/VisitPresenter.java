/*
 * Fetches a list of visitors from the model and passes the list to the view's provideVisitor. The
 * request is a JSON string that generateJson builds from a map of paging values. The model and
 * view arrive through the constructor, and the handler is set as a field afterwards. onDestroy
 * releases that handler.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.mvp.contract.VisitContract;
import com.veltavo.tianbing.mvp.entity.VisitorEntity;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

// VisitPresenter 访客列表
public class VisitPresenter extends BasePresenter<VisitContract.Model, VisitContract.View> {

    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public VisitPresenter(VisitContract.Model model, VisitContract.View view) {
        super(model, view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The handler reference is cleared only after the base class has run its own teardown.
        this.mErrorHandler = null;
    }

    public void getVisitor() {
        HashMap<String, Object> params = new HashMap<>();
        // Every call uses index 0 and count 10, so repeated calls ask for the same first ten
        // entries rather than later pages.
        params.put("index",0);
        params.put("count",10);

        mModel.getVisitorList(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VisitorEntity>(mErrorHandler) {
                    @Override
                    public void onNext(VisitorEntity visitorEntity) {
                        mRootView.provideVisitor(visitorEntity.getData().getLists());
                    }
                });
    }
}
