/*
 * Contract for clearing saved emoji. The Model fetches the emoji list and deletes emojis through
 * RequestBody calls. The View gets the list, and then a bare success signal, since deletion yields
 * only a BaseResponse.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ClearEmojiContract {
    interface View extends IView {
        void getEemojiListsSuccess(EmojiListsEntity result);

        void deleteEmojiSuccess();
    }


    interface Model extends IModel {
        Observable<EmojiListsEntity> getEmojiLists(RequestBody requestBody);

        Observable<BaseResponse> deleteEmojis(RequestBody requestBody);
    }

}
