/*
 * Changes a group's avatar or name. On the avatar path, compressAvatar opens a loading dialog and
 * asks the Model for an upload token. uploadAvatar then compresses the selected pictures, uploads
 * the first file with TbUploadManager under the first issued key, and hands the stored key to the
 * view. editGroupInfo sends a name and/or avatar change; after it succeeds, getChatGroupDetail
 * reloads the group, stores it through GroupChatInfoDbManager and gives the view the new avatar
 * and name. The shared DialogLoading instance is closed after a successful edit and on the failure
 * paths.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.veltavo.core.widget.DialogLoading;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.GroupAvatarContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.base.BaseResponse;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class GroupAvatarPresenter extends BasePresenter<GroupAvatarContract.Model, GroupAvatarContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public GroupAvatarPresenter(GroupAvatarContract.Model model, GroupAvatarContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Always sends groupid, and adds name or avatar only when non-empty, so an empty argument is
     * left out of the request.
     */
    public void editGroupInfo(String nickname, String avatar, String groupid) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupid", groupid);
        if (!TextUtils.isEmpty(nickname)) {
            map.put("name", nickname);
        }
        if (!TextUtils.isEmpty(avatar)) {
            map.put("avatar", avatar);
        }
        // With no Model no request is made, no callback runs and the dialog is left as it is.
        if (mModel == null) {
            return;
        }
        mModel.editGroupInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.<BaseResponse>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<BaseResponse>(mErrorHandler) {
                    @Override
                    public void onNext(BaseResponse result) {
                        // A non-empty avatar decides the branch even when a name was also sent.
                        // For example, avatar "k1" with name "A" reloads with type 0 and shows the
                        // avatar toast, while avatar "" with name "A" reloads with type 1.
                        if (!TextUtils.isEmpty(avatar)) {
                            getChatGroupDetail(groupid,0);
                            ToastUtils.show(mRootView.getActivity(), "群头像上传成功");
                        } else {
                            ToastUtils.show(mRootView.getActivity(), "群名称修改成功");
                            getChatGroupDetail(groupid, 1);
                        }
                        DialogLoading.getInstance().closeDialog();
                    }

                    // Closes the dialog, then calls super so mErrorHandler still handles the
                    // failure.
                    @Override
                    public void onError(Throwable t) {
                        DialogLoading.getInstance().closeDialog();
                        super.onError(t);
                    }
                });
    }

    /**
     * Opens the loading dialog before asking for a token. The request carries category "group" and
     * count "1", and uploadAvatar uses only the first file and the first key.
     */
    public void compressAvatar(ArrayList<String> selectedPic) {
        DialogLoading.getInstance().showDialog(mRootView.getActivity(), "上传中...", true);
        HashMap<String, Object> map = new HashMap<>();
        map.put("category", "group");
        map.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(map))
                .compose(RxUtils.<UploadTokenEntity>applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {

                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        // The token response is handed on together with the same selected
                        // pictures, and the dialog stays open for the upload.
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
     * ex.getData() holds the key list and the token. After compression only files.get(0) is
     * uploaded, using key_lists.get(0) and upload_token. On success the returned key goes to
     * mRootView.uploadAvatar; on failure a toast is shown and the dialog is closed. Both paths
     * check that the view is still there.
     */
    public void uploadAvatar(ArrayList<String> selectedPic, UploadTokenEntity ex) {
        UploadTokenEntity data = ex.getData();
        // A compression error reaches the second subscribe argument, which closes the dialog.
        mModel.compressAvatar(selectedPic)
                .compose(RxUtils.<List<File>>applySchedulers(mRootView))
                .subscribe(files -> {
                    TbUploadManager.getInstance().upload(files.get(0).getAbsolutePath(),
                            new TbUploadManager.UploadListener() {
                                @Override
                                public void onUploadSucceed(String key) {
                                    if (mRootView != null) {
                                        mRootView.uploadAvatar(key);
                                    }
                                }

                                @Override
                                public void onUploadFailed(ResponseInfo info) {
                                    if (mRootView != null && mRootView.getActivity() != null) {
                                        ToastUtils.show(mRootView.getActivity(), "群头像上传失败");
                                        DialogLoading.getInstance().closeDialog();
                                    }
                                }
                            },
                            data.getKey_lists().get(0),
                            data.getUpload_token());

                }, throwable -> DialogLoading.getInstance().closeDialog());
    }

    /**
     * Reloads group info by groupid. The local group row and the view are updated only when the
     * payload includes an owner. type passes through to updateAvatar unchanged: editGroupInfo
     * sends 0 after an avatar change and 1 after a name change.
     */
    public void getChatGroupDetail(String groupId, int type) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("groupid", groupId);
        mModel.convGroupInfo(GlobalUtils.generateJson(map))
                .compose(RxUtils.<ConvGroupInfoEntity>applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvGroupInfoEntity convGroupInfoEntity) {
                        if (convGroupInfoEntity != null && convGroupInfoEntity.getData()!= null
                                && convGroupInfoEntity.getData().getOwner() != null) {
                            GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(convGroupInfoEntity.getData()));
                            mRootView.updateAvatar(convGroupInfoEntity.getData().getAvatar(),type, convGroupInfoEntity.getData().getName());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                    }
                });
    }
    /**
     * Runs the base teardown first, then drops the injected references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
