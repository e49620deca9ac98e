/*
 * Presenter for the profile editing screen: it uploads a new avatar, submits edited fields, and
 * converts region codes to display text and back. The avatar upload has two steps. compressAvatar
 * fetches an upload token from the model, and its success handler calls uploadAvatar, which
 * compresses the picked image, sends the first file through TbUploadManager and reports the
 * resulting key to the view. updateProfile submits the field map and, once the server accepts it,
 * copies the same values into the user info cached by UserManager.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.text.TextUtils;

import com.veltavo.core.widget.DialogLoading;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.contract.ProfileContract;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.veltavo.tianbing.widget.picker.ExAreaDataUtils;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class ProfilePresenter extends BasePresenter<ProfileContract.Model, ProfileContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public ProfilePresenter(ProfileContract.Model model, ProfileContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }


    /**
     * Opens the loading dialog before the token request. onError closes it here because on success
     * control passes to uploadAvatar, whose handlers close it later. The request asks for a single
     * album key, which matches the single file uploadAvatar sends.
     */
    public void compressAvatar(ArrayList<String> selectedPic) {
        DialogLoading.getInstance().showDialog(mRootView.getActivity(), "上传中...", true);
        //更新头像
        HashMap<String, Object> reqInfo = new HashMap<>();
        reqInfo.put("category", "album");
        reqInfo.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(reqInfo))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        uploadAvatar(selectedPic, uploadTokenEntity);
                    }

                    @Override
                    public void onError(Throwable t) {
                        DialogLoading.getInstance().closeDialog();
                        super.onError(t);
                    }
                });
    }

    /**
     * Uses only the first compressed file and the first key in the token's key list, so both lists
     * must be non-empty. The second subscribe argument closes the dialog if compression fails. On
     * success the view receives both the raw key and a CDN URL built from it.
     */
    public void uploadAvatar(ArrayList<String> selectedPic, UploadTokenEntity uploadTokenEntity) {
        UploadTokenEntity data = uploadTokenEntity.getData();
        mModel.compressAvatar(selectedPic)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(avatars -> TbUploadManager.getInstance().upload(avatars.get(0).getAbsolutePath(),
                        new TbUploadManager.UploadListener() {
                            @Override
                            public void onUploadSucceed(String key) {
                                // View updates are skipped when mRootView is null, but the dialog
                                // is closed in either case.
                                if (mRootView != null) {
                                    mRootView.uploadAvatar(key);
                                    mRootView.onAvatarUpdated("http://cdn.photoshare.example/" + key);
                                    ToastUtils.show(mRootView.getActivity(), "头像上传成功");
                                }
                                DialogLoading.getInstance().closeDialog();
                            }

                            @Override
                            public void onUploadFailed(ResponseInfo info) {
                                // Both the toast and the dialog close run only when both the view
                                // and its activity are non-null.
                                if (mRootView != null && mRootView.getActivity() != null) {
                                    ToastUtils.show(mRootView.getActivity(), "头像上传失败");
                                    DialogLoading.getInstance().closeDialog();
                                }
                            }
                        },
                        data.getKey_lists().get(0),
                        data.getUpload_token()),
                        throwable -> DialogLoading.getInstance().closeDialog());
    }

    /**
     * 资料修改提交
     */
    public void updateProfile(HashMap<String, Object> reqInfo) {
        // source is added before the model null check, so the caller's map changes even when
        // nothing is sent. The same map, with source in it, is later passed to
        // updateUserInfoManger.
        reqInfo.put("source", "edit");
        if (mModel == null) return;
        mModel.doSubmitInfo(GlobalUtils.generateJson(reqInfo))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse s) {
                        // The local cache is updated only after the server accepts the change, so
                        // a failed submit leaves the cached profile as it was.
                        updateUserInfoManger(reqInfo);//更新本地缓存
                        mRootView.onFinishProfile();
                        ToastUtils.show(mRootView.getActivity(), "修改成功");
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });

    }

    /**
     * Copies the recognised keys into the cached user info, and other keys, such as source, fall
     * through to default. avatar is stored as the CDN prefix plus the key. Values are cast to
     * String, so birthday must be a numeric string or Long.parseLong throws. province also stores
     * its display text through convertLocationCode2Str.
     */
    private void updateUserInfoManger(HashMap<String, Object> reqInfo) {
        for (Map.Entry<String, Object> entry : reqInfo.entrySet()) {
            switch (entry.getKey()) {
                case "avatar":
                    UserManager.getInstance().getUserInfo().setAvatar("http://cdn.photoshare.example/" + entry.getValue());
                    break;
                case "name":
                    UserManager.getInstance().getUserInfo().setName((String) entry.getValue());
                    break;
                case "sign":
                    UserManager.getInstance().getUserInfo().setSign((String) entry.getValue());
                    break;
                case "birthday":
                    UserManager.getInstance().getUserInfo().setBirthday(Long.parseLong((String) entry.getValue()));
                    break;
                case "sex":
                    UserManager.getInstance().getUserInfo().setSex((String) entry.getValue());
                    break;
                case "province":
                    UserManager.getInstance().getUserInfo().setProvince((String) entry.getValue());
                    UserManager.getInstance().getUserInfo().setProvince_str(convertLocationCode2Str((String) entry.getValue()));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Turns a hyphen-joined code into display text. With two or more parts, the first is looked up
     * as a province and the second as a city, joined by a middle dot, and any further parts are
     * ignored. For example, code A-B becomes province(A)·city(B). A single part yields only the
     * province.
     */
    public String convertLocationCode2Str(String location) {
        if (TextUtils.isEmpty(location)) return "";
        String[] locationCode = location.split("-");
        String prov;
        if (locationCode.length >= 2) {
            prov = ExAreaDataUtils.getInstance(mRootView.getActivity()).getProvince(locationCode[0]);
            return prov + "·" + ExAreaDataUtils.getInstance(mRootView.getActivity()).getCity(locationCode[1]);
        } else if (locationCode.length >= 1) {
            prov = ExAreaDataUtils.getInstance(mRootView.getActivity()).getProvince(locationCode[0]);
            return prov;
        }
        // Reached when the input is only hyphens, because split drops trailing empty strings and
        // returns an empty array.
        return "";
    }

    /**
     * Reverse of convertLocationCode2Str: it splits on the middle dot, looks up the province code
     * and the city code, and joins them with a hyphen. A single part yields only the province
     * code.
     */
    public String convertLocationStr2Code(String location) {
        if (TextUtils.isEmpty(location)) return "";
        String[] locationStr = location.split("·");
        String prov;
        if (locationStr.length >= 2) {
            prov = ExAreaDataUtils.getInstance(mRootView.getActivity()).getProvinceCode(locationStr[0]);
            return prov + "-" + ExAreaDataUtils.getInstance(mRootView.getActivity()).getCityCode(locationStr[1]);
        } else if (locationStr.length >= 1) {
            prov = ExAreaDataUtils.getInstance(mRootView.getActivity()).getProvinceCode(locationStr[0]);
            return prov;
        }
        // Reached when the input consists only of middle dots, since split then returns an empty
        // array.
        return "";
    }

}
