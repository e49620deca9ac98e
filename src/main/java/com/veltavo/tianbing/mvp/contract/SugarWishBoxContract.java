/*
 * Contract for the wish box: the Model loads a list of WishBoxInfo wrapped in a BaseResponse and
 * saves the box from a JSON body, and the View gets the list and a completion call.
 */
package com.veltavo.tianbing.mvp.contract;

import com.veltavo.tianbing.mvp.entity.WishBoxInfo;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

/**
 * <pre>
 *     desc   : SugarWishBox-许愿盒子
 * </pre>
 */
public interface SugarWishBoxContract {
    interface View extends IView {
        void updateData(List<WishBoxInfo> response);
        void completeWishBox();
    }

    interface Model extends IModel {
        Observable<BaseResponse<List<WishBoxInfo>>> getWishBoxInfo(RequestBody params);

        Observable<BaseResponse> saveWishBox(RequestBody json);
    }
}
