/*
 * Contract for saving chat images as emoji. The Model offers emoji list and emoji add requests as
 * Observables, and the View declares no callback that carries the list.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.AddEmojiEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.EmojiListsEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface ChatImageContract {
    interface View extends IView {
        void showLoadingRightNow();

        void emojiAddSuccess();
    }


    interface Model extends IModel {
        Observable<EmojiListsEntity> emojiLists(RequestBody requestBody);

        Observable<AddEmojiEntity> emojiAdd(RequestBody requestBody);
    }

}
