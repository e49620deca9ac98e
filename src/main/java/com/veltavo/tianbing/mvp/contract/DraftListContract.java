/*
 * Lets a draft list screen lend its refresh layout and fragment. The Model sends a draft as an
 * okhttp RequestBody and returns an Observable of the saved-draft reply.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.DraftSaveEntity;
import com.veltavo.tianbing.mvp.ui.fragment.DraftListFragment;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface DraftListContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {
        SmartRefreshLayout getRefreshLayout();

        DraftListFragment getFragment();
    }

    interface Model extends IModel {
        Observable<DraftSaveEntity> sendDraft(RequestBody requestBody);

    }
}
