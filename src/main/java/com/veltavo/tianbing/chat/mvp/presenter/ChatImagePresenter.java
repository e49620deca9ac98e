/*
 * Handles the custom emoji actions of the chat image screen: adding an emoji from a message to the
 * user's collection, and fetching the collected emoji list. emojiAdd lets ChatUtils.dealEmojiAdd
 * fill the request map and decide whether to send anything at all. getEmijiLists caches the list
 * it fetches and broadcasts it over EventBus under the emoji_add tag instead of calling the view.
 * The injected fields are cleared in onDestroy.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.ChatImageContract;
import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

@ActivityScope
public class ChatImagePresenter extends BasePresenter<ChatImageContract.Model, ChatImageContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public ChatImagePresenter(ChatImageContract.Model model, ChatImageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * 表情添加
     * @param myMessage 消息
     */
    public void emojiAdd(MyMessage myMessage) {
        HashMap<String, Object> map = new HashMap<>();
        // dealEmojiAdd fills map from the message. When it returns true, the method ends before
        // the loading indicator is shown or any request is made.
        if (ChatUtils.dealEmojiAdd(myMessage, map)) {
            return;
        }
        mRootView.showLoadingRightNow();
        mModel.emojiAdd(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<AddEmojiEntity>(mErrorHandler) {
                    @Override
                    public void onNext(AddEmojiEntity result) {
                        if (result!=null) {
                            // On success onNext returns without hiding the indicator and leaves
                            // that to onComplete. Error code -5001 shows the limit toast and also
                            // returns early.
                            if (result.isSuccess()) {
                                ToastUtils.show(result.getEm());
                                mRootView.emojiAddSuccess();
                                return;
                            }else if (result.getEc() == -5001) {
                                ToastUtils.show("收藏表情已达上限");
                                return;
                            }
                        }
                        // This line is reached for a null result or for any other error code.
                        ToastUtils.show("添加失败");
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super.onError passes the error to the injected RxErrorHandler. Hiding
                        // the indicator here is needed because onComplete does not run after an
                        // error.
                        super.onError(t);
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // This hides the indicator for every stream that completes, including the
                        // paths that returned early from onNext.
                        if (mRootView != null) {
                            mRootView.hideLoading();
                        }
                    }
                });
    }

    /**
     * 表情列表
     */
    public void getEmijiLists() {
        HashMap<String, Object> map = new HashMap<>();
        // Requests the list starting at index 0, with room for up to 300 entries in one call.
        map.put("index", 0);
        map.put("count", 300);
        mModel.emojiLists(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<EmojiListsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(EmojiListsEntity result) {
                        // A null result or a missing list is dropped without a toast. Errors get
                        // only the default ErrorHandleSubscriber handling, because onError is not
                        // overridden.
                        if (result!=null) {
                            if (result.getData()!=null&&result.getData().getLists()!=null) {
                                //存本地
                                ApiCacheManager.getInstance().saveEntity("", "defined_emoji", EmojiListsEntity.class, result);
                                EventBus.getDefault().post(result.getData(), "emoji_add");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
