/*
 * Keeps app-wide shop state in a single lazily built instance and fetches it from the transaction
 * service. getProductList and getGiftLists store their replies in list and mGiftData and pass them
 * to whichever dialog listener is registered, so a caller sets the listener before fetching to be
 * told of the result. reward sends a gift for a feed item, then closes the gift dialog and
 * broadcasts a "reward" event when the server answers with ec 0. The loading HUD here belongs to
 * this instance, separate from the order flow's HUD.
 */
package com.veltavo.tianbing.app.utils;

import android.content.Context;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.mvp.entity.GiftListsEntity;
import com.veltavo.tianbing.mvp.entity.ProductListEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.api.service.TransactionService;
import com.veltavo.tianbing.mvp.ui.dialog.GiftListDialogListener;
import com.veltavo.tianbing.mvp.ui.dialog.ProductListDialogListener;
import com.veltavo.tianbing.utils.Lists;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.utils.ArmsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

public class ProductListUtils {
    //volatile 保证变量在多线程中的可见性与有序性
    public volatile static ProductListUtils instance;

    /**
     * Keyboard height kept for other screens to read; this class only stores it.
     */
    public int keboardHight;
    /**
     * Starts empty and non-null; getProductList replaces it only with a non-empty list, so a
     * failed or empty fetch keeps the previous products.
     */
    public List<ProductListEntity.ListsBean> list = new ArrayList<>();;

    /**
     * Single listener slots: setting a new listener replaces the old one, and this long-lived
     * instance holds it until it is replaced.
     */
    public ProductListDialogListener mListener;
    public GiftListDialogListener mGiftListDialogListener;

    public HUDTool mAnimHUD;

    /**
     * Last gift data received; getGiftLists overwrites it on each reply that has data.
     */
    public GiftListsEntity mGiftData;

    public void setmListener(ProductListDialogListener listener) {
        this.mListener = listener;
    }

    public void setmGiftListDialogListener(GiftListDialogListener listener) {
        this.mGiftListDialogListener = listener;
    }

    public static ProductListUtils getInstance() {
        // Double-checked locking on the volatile field: the inner check stops two threads that
        // both saw null from each building an instance.
        if (instance == null) {
            synchronized (ProductListUtils.class) {
                if (instance == null) {
                    instance = new ProductListUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Stores the given reference as is, so the caller and this class share the same list object.
     */
    public void setList(List<ProductListEntity.ListsBean> list) {
        this.list = list;
    }

    public List<ProductListEntity.ListsBean> getList() {
        return list;
    }

    public GiftListsEntity getmGiftData() {
        return mGiftData;
    }

    public void setmGiftData(GiftListsEntity mGiftList) {
        this.mGiftData = mGiftList;
    }

    public int getKeboardHight() {
        return keboardHight;
    }

    public void setKeboardHight(int keboardHight) {
        this.keboardHight = keboardHight;
    }

    public void getProductList(Context context) {
        // Left empty: the product list request sends no parameters.
        Map<String, Object> map = new HashMap<>();
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(TransactionService.class).getProductList(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<ProductListEntity>(mErrorHandler) {
            @Override
            public void onNext(ProductListEntity productListEntityBaseResponse) {
                // A null reply, null data or an empty list is ignored without calling the
                // listener, so a dialog waiting on it gets no callback.
                if (productListEntityBaseResponse != null && productListEntityBaseResponse.getData() != null
                        && !Lists.isEmpty(productListEntityBaseResponse.getData().getLists())) {
                    setList(productListEntityBaseResponse.getData().getLists());
                    if (mListener != null) {
                        mListener.onClick(productListEntityBaseResponse.getData().getLists());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /*获取礼物列表*/
    public void getGiftLists(Context context) {
        Map<String, Object> map = new HashMap<>();
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(TransactionService.class).getGiftLists(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<GiftListsEntity>(mErrorHandler) {
            @Override
            public void onNext(GiftListsEntity productListEntityBaseResponse) {
                if (productListEntityBaseResponse != null && productListEntityBaseResponse.getData() != null) {
                    // The listener receives the data first; the data is stored whether or not a
                    // listener is set.
                    if (mGiftListDialogListener != null) {
                        mGiftListDialogListener.onClick(productListEntityBaseResponse.getData());
                        mGiftData=productListEntityBaseResponse.getData();
                    }
                    setmGiftData(productListEntityBaseResponse.getData());
                }
            }

            @Override
            public void onError(Throwable t) {
            }
        });
    }

    /*送礼物*/
    public void reward(Context context, String feedid, String giftids, int addit_total,String content) {
        // The HUD is hidden on any reply and on error.
        showLoading(context);
        Map<String, Object> map = new HashMap<>();
        map.put("feedid", feedid);
        map.put("giftids", giftids);
        // count is always sent as 1; addit_total and content go through as given.
        map.put("count",1);
        map.put("addit_total",addit_total);
        map.put("content",content);
        IRepositoryManager repositoryManager = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler mErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        repositoryManager.obtainRetrofitService(TransactionService.class).reward(GlobalUtils.generateJson(map))
                .compose(RxUtils.applyIOSchedulers()).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                                                                    @Override
                                                                    public void onNext(BaseResponse addNotificationEntityBaseResponse) {
                                                                        hideLoading();
                                                                        // Only ec 0 counts as success: it closes the gift
                                                                        // dialog, posts "update" under the "reward" tag and
                                                                        // shows a toast. Any other ec only hides the HUD,
                                                                        // with no message from this method.
                                                                        if (addNotificationEntityBaseResponse != null && addNotificationEntityBaseResponse.getEc() == 0) {
                                                                            if (mGiftListDialogListener != null) {
                                                                                mGiftListDialogListener.close();
                                                                            }
                                                                            EventBus.getDefault().post("update", "reward");
                                                                            ToastUtils.show("赠送成功");
                                                                        }
                                                                    }

                                                                    @Override
                                                                    public void onError(Throwable t) {
                                                                        // The HUD is dismissed before super.onError hands
                                                                        // the failure to the shared error handler.
                                                                        hideLoading();
                                                                        super.onError(t);
                                                                    }
                                                                }
                );
    }



    /**
     * Uses this instance's own HUD, created on first use and reused across reward calls;
     * hideLoading does nothing if no HUD was ever created.
     */
    public void showLoading(Context activity) {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(activity, 0,false);
    }

    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }
}
