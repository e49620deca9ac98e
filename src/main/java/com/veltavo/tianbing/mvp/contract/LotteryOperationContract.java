/*
 * Fetches lottery results. The Model maps a RequestBody to an Observable of FeedContentEntity. The
 * View gets either getResultSuccess with a load-more flag or getResultFail with the Throwable, and
 * lends its refresh layout and Context.
 */
package com.veltavo.tianbing.mvp.contract;

import android.content.Context;

import com.veltavo.tianbing.mvp.entity.FeedContentEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import okhttp3.RequestBody;

public interface LotteryOperationContract {
    //对于经常使用的关于UI的方法可以定义到AppBaseView中,如显示隐藏进度条,和显示文字消息
    interface View extends IView {

        RefreshLayout getRefreshLayout();

        void getResultSuccess(FeedContentEntity feedEntity, boolean isLoadMore);

        void getResultFail(Throwable e);

        Context getContext();

    }

    interface Model extends IModel {
        //获取彩票结果
        Observable<FeedContentEntity> getLotteryResult(RequestBody bean);
    }
}
