/*
 * Loads the user's custom emoji list from the server or from a local cache, and deletes selected
 * emojis. getEmijiLists fetches one page, caches the whole response under "defined_emoji" and
 * passes its data to the view. getLocalEmojiLists reads that same cache entry and calls the same
 * view method, so cached and fresh results look the same to the view. deleteEmojis sends the
 * chosen ids and reports success. No subscriber here overrides onError, so every failure goes only
 * to mErrorHandler, and the view gets no callback.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.ClearEmojiContract;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ClearEmojiPresenter extends BasePresenter<ClearEmojiContract.Model, ClearEmojiContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ClearEmojiPresenter(ClearEmojiContract.Model model, ClearEmojiContract.View rootView) {
        super(model, rootView);
    }

    public void getEmijiLists() {
        HashMap<String, Object> emojiParams = new HashMap<>();
        // One request covering index 0 to 300 items; any emojis past the first 300 are not
        // fetched.
        emojiParams.put("index", 0);
        emojiParams.put("count", 300);
        mModel.getEmojiLists(GlobalUtils.generateJson(emojiParams))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmojiListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EmojiListsEntity result) {
                        // A response missing data or its list is dropped: nothing is cached and
                        // the view is not called.
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {
                            // This key and the empty first argument must match getLocalEmojiLists,
                            // or the cached list will never be found.
                            ApiCacheManager.getInstance().saveEntity("", "defined_emoji", EmojiListsEntity.class, result);
                            mRootView.getEemojiListsSuccess(result.getData());
                        }
                    }
                });
    }


    /**
     * Runs without a loading indicator; an empty cache or a response without a list produces no
     * callback at all.
     */
    public void getLocalEmojiLists() {
        ApiCacheManager.getInstance().fromCache("", "defined_emoji", EmojiListsEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmojiListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EmojiListsEntity result) {
                        if (result != null && result.getData() != null && result.getData().getLists() != null) {
                            mRootView.getEemojiListsSuccess(result.getData());
                        }
                    }
                });
    }


    public void deleteEmojis(List<String> deleteList) {
        HashMap<String, Object> emojiParams = new HashMap<>();
        // Ids are comma-joined, e.g. ["12", "34"] becomes "12,34"; an empty list sends an empty
        // string.
        emojiParams.put("ids", TextUtils.join(",", deleteList));
        mModel.deleteEmojis(GlobalUtils.generateJson(emojiParams))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The body of baseResponse is not examined; any emitted response counts as
                        // success. The cached "defined_emoji" entry is not changed here.
                        ToastUtils.show("删除成功");
                        mRootView.deleteEmojiSuccess();
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // References are cleared after super.onDestroy, so later callbacks must not rely on them.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
