/*
 * Contract for choosing a group chat. The Model loads the user's group list without any request
 * body and loads one group's info from a RequestBody. The View receives the list with a refresh
 * flag, the group info, and a signal to show an empty view on timeout.
 */
package com.veltavo.tianbing.chat.mvp.contract;

import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

public interface ChooseGroupChatContract {

    interface View extends IView {
        void provideGroupList(List<PersonalGroupListEntity.ListsBean> groups, boolean isRefresh);

        void onGroupInfoLoaded(ConvGroupInfoEntity entity);

        void timeoutEmptyView();
    }

    interface Model extends IModel {
        Observable<PersonalGroupListEntity> groupList();

        Observable<ConvGroupInfoEntity> convGroupInfo(RequestBody requestBody);
    }

}
