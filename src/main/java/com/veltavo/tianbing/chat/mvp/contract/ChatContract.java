/*
 * Declares the MVP contract for the chat screen. The Model turns each server request, passed in as
 * a prebuilt okhttp RequestBody, into an RxJava Observable, and the View receives outcomes through
 * its callbacks. A presenter subscribes to the Model streams and forwards results to View methods.
 * The interfaces hold no state and fix no call order.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ApplyJoinGroupEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvUserInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.StrangerChatEntity;
import com.veltavo.tianbing.mvp.entity.FollowResultEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ChatContract {
    interface View extends IView {
        void showLoadingRightNow();

        void joinSuccess(ApplyJoinGroupEntity result, int position);

        void onFocusFinish(String message);

        void strangerChat(StrangerChatEntity entity);

        void emojiListsSuccess(EmojiListsEntity result, boolean isRefresh);

        void emojiAddSuccess(boolean isUpload);

        void refreshSingleDetailFinish(SingleChatDetailDbEntity detailDbEntity);

        void refreshGroupDetailFinish(GroupChatDetailDbEntity detailDbEntity);

        void syncFinish();
    }


    interface Model extends IModel {
        Observable<ApplyJoinGroupEntity> applyJoin(RequestBody requestBody);

        /**
         * Unlike every other Model method in this contract, this one takes a message string beside
         * the RequestBody.
         */
        Observable<FollowResultEntity> doFocusAction(RequestBody requestBody, String message);

        /**
         * reportMsg and putSensitiveWords return a bare BaseResponse, so callers get no typed
         * payload.
         */
        Observable<BaseResponse> reportMsg(RequestBody requestBody);

        Observable<BaseResponse> putSensitiveWords(RequestBody requestBody);

        Observable<StrangerChatEntity> strangerChat(RequestBody requestBody);

        Observable<EmojiListsEntity> emojiLists(RequestBody requestBody);

        Observable<AddEmojiEntity> emojiAdd(RequestBody requestBody);

        /**
         * No View callback takes ConvGroupInfoEntity or ConvUserInfoEntity, so these results reach
         * the view only in whatever form the presenter passes on.
         */
        Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody);

        Observable<ConvUserInfoEntity> convUserInfo(RequestBody requestBody);
    }

}
