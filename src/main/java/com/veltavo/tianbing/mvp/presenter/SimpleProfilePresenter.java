/*
 * Handles a profile form: checking a name with the server, uploading an avatar and submitting
 * profile fields. The avatar path is a chain. compressAvatar shows a loading dialog and fetches an
 * upload token, and uploadAvatar then compresses the picture and uploads the first file with that
 * token. On success, saveAvatarInfo passes the returned key to updateProfile. The dialog stays up
 * through all these steps and is closed on a token error, on an upload or compression failure, or
 * when the profile submit carrying the avatar ends.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.core.widget.DialogLoading;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.exception.ApiException;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.contract.SimpleProfileContract;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class SimpleProfilePresenter extends BasePresenter<SimpleProfileContract.Model, SimpleProfileContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public SimpleProfilePresenter(SimpleProfileContract.Model model, SimpleProfileContract.View rootView) {
        super(model, rootView);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public void nameCheck(String name) {
        if (mModel == null) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        mModel.nameCheck(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the view gets the response's ec code.
                        mRootView.checkName(response.getEc());
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        if (t instanceof ApiException) {
                            // An ApiException with code -5001 is also passed to the view as a name
                            // result, after the injected handler has seen it; other errors give
                            // the view no callback.
                            if (((ApiException) t).getErrorCode() == -5001) {
                                mRootView.checkName(-5001);
                            }
                        }
                    }
                });
    }

    /**
     * 获取上传凭证后压缩并上传头像
     */
    public void compressAvatar(ArrayList<String> selectedPic) {
        // Returns before the dialog is shown if the model or view is gone.
        if (mModel == null || mRootView == null) {
            return;
        }
        DialogLoading.getInstance().showDialog(mRootView.getActivity(), "上传中...", true);

        HashMap<String, Object> map = new HashMap<>();
        // Asks for a token for one upload in the album category; count is sent as the string "1".
        map.put("category", "album");
        map.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(map))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        uploadAvatar(selectedPic, uploadTokenEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        DialogLoading.getInstance().closeDialog();
                    }
                });
    }

    public void uploadAvatar(ArrayList<String> selectedPic, UploadTokenEntity uploadTokenEntity) {
        if (mModel == null) {
            return;
        }
        UploadTokenEntity data = uploadTokenEntity.getData();
        mModel.compressAvatar(selectedPic)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new Consumer<List<File>>() {
                    @Override
                    public void accept(List<File> list) throws Exception {
                        // Only the first compressed file is uploaded, under the first entry of
                        // key_lists and with the reply's upload token. An exception thrown here,
                        // such as from an empty list, is routed by RxJava to the error consumer
                        // and so to avatarUploadFailed.
                        TbUploadManager.getInstance()
                                .upload(list.get(0).getAbsolutePath(), new TbUploadManager.UploadListener() {
                                    @Override
                                    public void onUploadSucceed(String key) {
                                        saveAvatarInfo(key);
                                    }

                                    @Override
                                    public void onUploadFailed(ResponseInfo responseInfo) {
                                        avatarUploadFailed();
                                    }
                                }, data.getKey_lists().get(0), data.getUpload_token());
                    }
                }, throwable -> avatarUploadFailed());
    }

    private void avatarUploadFailed() {
        // Wrapped in a catch so that a missing view, for example a null mRootView after onDestroy,
        // only prints a stack trace instead of breaking the callback.
        try {
            DialogLoading.getInstance().closeDialog();
            ToastUtils.show(mRootView.getActivity(), "头像上传失败");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void saveAvatarInfo(String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("avatar", key);

        updateProfile(map);
    }

    public void updateProfile(HashMap<String, Object> options) {
        if (mModel == null || mRootView == null) {
            return;
        }
        // Adds source=register to the caller's own map, so the caller sees that entry afterwards
        // too.
        options.put("source", "register");

        mModel.doSubmitInfo(GlobalUtils.generateJson(options))
                .doFinally(() -> {
                    if (options.containsKey("avatar")) {
                        DialogLoading.getInstance().closeDialog();
                    }
                })
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // Whether the map holds an avatar key decides the callback:
                        // onAvatarUpdated with that key, or onUpdatedProfile for plain field
                        // updates.
                        if (options.containsKey("avatar")) {
                            String key = (String) options.get("avatar");
                            mRootView.onAvatarUpdated(result, key);
                        } else {
                            mRootView.onUpdatedProfile(result);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }
}
