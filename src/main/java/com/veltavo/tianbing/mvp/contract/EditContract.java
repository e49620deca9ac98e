/*
 * Ties an editor screen to draft requests. The Model saves, loads and deletes drafts and fetches a
 * random role name, each from a RequestBody to an Observable. The View receives the matching
 * results, such as a draft id, the loaded draft content and a role name item.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.DraftEntity;
import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.mvp.model.RandomRoleNameEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface EditContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        void provideDraftId(String draftId);

        void provideDraftContent(DraftEntity draftEntity);

        /**
         * The two flags tell the view whether the draft was saved and whether that save was
         * temporary before it moves on.
         */
        void dealDraftAndSkip(boolean isSave, boolean isTemporary);

        void deleteDraft();

        void showDraftFullDialog();

        void randomRoleNameArr(RandomRoleNameEntity.ListsBean listsBean);
    }

    interface Model extends IModel {
        Observable<DraftSaveEntity> sendDraft(RequestBody requestBody);

        Observable<DraftEntity> draftProfile(RequestBody requestBody);

        Observable<BaseResponse> deleteDraft(RequestBody requestBody);

        Observable<RandomRoleNameEntity> getRandomRoleName(RequestBody requestBody);
    }
}
