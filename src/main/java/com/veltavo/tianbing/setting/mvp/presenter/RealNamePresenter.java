/*
 * Drives real-name verification for its view by two routes. In the upload route, compressAvatar
 * fetches upload keys and a token, uploads each selected picture through TbUploadManager, and once
 * two distinct keys come back joins them and hands them to identityauth with the name and ID
 * number. In the face route, faceInit returns a certify id the view uses to start verification,
 * and faceVerify confirms it. Each request sends a parameter map serialised by
 * GlobalUtils.generateJson through RxUtils.applySchedulersWithLoading.
 */
package com.veltavo.tianbing.setting.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.entity.CertifyInfoEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.setting.mvp.contract.RealNameContract;
import com.veltavo.tianbing.utils.Lists;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RealNamePresenter extends BasePresenter<RealNameContract.Model, RealNameContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    /**
     * Keys uploaded during the current compressAvatar call; replaced by an empty list at each call
     * and shared by all of that call's upload callbacks.
     */
    private List<String> list;

    @Inject
    public RealNamePresenter(RealNameContract.Model model, RealNameContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * Picture i is uploaded under the i-th key of the token response; any exception while starting
     * uploads, such as running past the key list, is caught and only printed.
     */
    public void compressAvatar(final ArrayList<String> selectedPic, final String name, final String number) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("category", "auth_image");
        params.put("count", "2");
        list = new ArrayList<>();

        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(params)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
            @Override
            public void onNext(UploadTokenEntity uploadTokenEntity) {
                try {
                    // No upload starts when the response has no data or an empty key list.
                    if (uploadTokenEntity.getData() != null && !Lists.isEmpty(uploadTokenEntity.getData().getKey_lists())) {
                        for (int i = 0; i < selectedPic.size(); i++) {
                            TbUploadManager.getInstance().upload(selectedPic.get(i), new TbUploadManager.UploadListener() {
                                @Override
                                public void onUploadSucceed(String key) {
                                    // A key already recorded is ignored, so a repeated success for
                                    // one key cannot trigger a second submission.
                                    if (list.contains(key)) {
                                        return;
                                    }
                                    list.add(key);
                                    // Submission waits for a second distinct key; for keys "a"
                                    // then "b" the loop appends "a", a comma after index 0, then
                                    // "b", giving "a,b".
                                    if (list.size() > 1) {
                                        StringBuilder sb = new StringBuilder();
                                        for (int i = 0; i < list.size(); i++) {
                                            sb.append(list.get(i));
                                            if (i == 0) {
                                                sb.append(",");
                                            }
                                        }
                                        identityauth(sb.toString(), name, number);
                                    }
                                }

                                @Override
                                public void onUploadFailed(ResponseInfo info) {
                                    ToastUtils.show("身份证上传失败");
                                    mRootView.hideLoading();
                                    mRootView.update();
                                }
                            }, uploadTokenEntity.getData().getKey_lists().get(i), uploadTokenEntity.getData().getUpload_token());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable t) {
                ToastUtils.show("身份证上传失败");
                mRootView.hideLoading();
                mRootView.update();
            }
        });
    }

    /**
     * On success the view receives identityauth(10); otherwise a failure toast shows, and either
     * way loading is hidden and the view refreshed. Returns early, without sending, when there is
     * no model.
     */
    public void identityauth(String card_images, final String name, final String number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("real_name", name);
        params.put("identity_number", number);
        params.put("card_images", card_images);
        if (mModel == null) {
            return;
        }
        mModel.identityauth(GlobalUtils.generateJson(params)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse entity) {
                if (entity != null && entity.isSuccess()) {
                    mRootView.identityauth(10);
                } else {
                    ToastUtils.show("实名认证失败");
                }
                mRootView.hideLoading();
                mRootView.update();
            }

            @Override
            public void onError(Throwable t) {
                // The view is reset before the error goes on to RxErrorHandler.
                mRootView.hideLoading();
                mRootView.update();
                super.onError(t);
            }
        });
    }

    public void faceInit(String metaInfo, String certName, String certNo) {
        Map<String, Object> params = new HashMap<>();
        params.put("meta_info", metaInfo);
        params.put("cert_name", certName);
        params.put("cert_no", certNo);
        params.put("card_images", new String[]{"", ""});

        mModel.faceInit(GlobalUtils.generateJson(params)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<CertifyInfoEntity>(mErrorHandler) {
            @Override
            public void onNext(CertifyInfoEntity result) {
                // A success hands the certify id to the view only when it is non-empty; error code
                // 5001 goes to the view's handleEcCode, and any other failure toasts the server
                // message from getEm.
                if (result.isSuccess()) {
                    String id = result.getData().getCertify_id();
                    if (!TextUtils.isEmpty(id)) {
                        mRootView.startVerify(id);
                    }
                } else if (result.getEc() == 5001) {
                    mRootView.handleEcCode(result.getEc());
                } else {
                    ToastUtils.show(result.getEm());
                }
                mRootView.hideLoading();
                mRootView.update();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.hideLoading();
                mRootView.update();
            }
        });
    }

    /**
     * Success passes 0 to the view's identityauth, where the upload route passes 10. With no
     * onError override, errors take ErrorHandleSubscriber's default path, and this onNext neither
     * hides loading nor refreshes the view.
     */
    public void faceVerify(String certifyId) {
        Map<String, Object> params = new HashMap<>();
        params.put("certify_id", certifyId);
        mModel.faceVerify(GlobalUtils.generateJson(params)).compose(RxUtils.applySchedulersWithLoading(mRootView)).subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
            @Override
            public void onNext(BaseResponse result) {
                if (result != null && result.isSuccess()) {
                    mRootView.identityauth(0);
                } else {
                    ToastUtils.show("实名认证失败");
                }
            }
        });
    }
}
