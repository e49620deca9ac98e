/*
 * Drives group creation: picking members from the friend list, uploading a group avatar, creating
 * the group, and building a composite avatar from member images. The friend list works as in the
 * single-chat picker and shares its "friends_list" cache entry. Creation always starts with an
 * upload: a token is fetched for one key, the image is uploaded with TbUploadManager, and only the
 * returned key goes to doCreateGroup. createGroup uploads a chosen photo (avatar_source "choice");
 * upGroupAvatarImage uploads a local file path (avatar_source "splice"). getBitmap loads member
 * images on a background executor, and its listener calls saveGroupAvatar once the last image
 * finishes; saveGroupAvatar stitches the images into a file and reports the path to the view.
 */
package com.veltavo.tianbing.chat.mvp.presenter;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.contract.CreateGroupContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.utils.AvatarUtils;
import com.veltavo.tianbing.chat.utils.FileUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.component.network.TbUploadManager;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;
import com.veltavo.tianbing.mvp.entity.UploadTokenEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexListEntity;
import com.veltavo.tianbing.mvp.entity.UserManager;
import com.veltavo.tianbing.utils.Lists;
import com.veltavo.tianbing.widget.cache.ApiCacheManager;
import com.veltavo.tianbing.widget.emptyStatus.EmptyStatusTool;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.android.http.ResponseInfo;
import com.zxy.tiny.core.CompressExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class CreateGroupPresenter extends BasePresenter<CreateGroupContract.Model, CreateGroupContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    AppManager mAppManager;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    Application mApplication;

    @Inject
    public CreateGroupPresenter(CreateGroupContract.Model model, CreateGroupContract.View rootView) {
        super(model, rootView);
    }

    public void friendList() {
        String sweetId = UserManager.getInstance().provideSweetId();
        // With no current user id, the list is never requested.
        if (TextUtils.isEmpty(sweetId)) return;
        Map<String, Object> params = new HashMap<>();
        params.put("remoteid", sweetId);
        mModel.friendList(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity friendListEntity) {
                        // A response without data falls back to the shared cache, the same path as
                        // a network error.
                        if (friendListEntity == null || friendListEntity.getData() == null) {
                            localFriends();
                            return;
                        }
                        // Same cache key as the single-chat picker, so a save here replaces that
                        // screen's cached list too.
                        ApiCacheManager.getInstance().saveEntity("", "friends_list", UserIndexListEntity.class, friendListEntity);
                        // true marks fresh network data; localFriends passes false.
                        mRootView.provideFriendList(friendListEntity.getData().getLists(), true);
                    }

                    @Override
                    public void onError(Throwable t) {
                        localFriends();
                    }
                });
    }

    /**
     * Reads the cached list without a loading indicator; a missing entry shows the timeout empty
     * view.
     */
    private void localFriends() {
        ApiCacheManager.getInstance().fromCache("", "friends_list", UserIndexListEntity.class)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UserIndexListEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UserIndexListEntity result) {
                        if (result != null && result.getData() != null) {
                            mRootView.provideFriendList(result.getData().getLists(), false);
                        } else {
                            mRootView.timeoutEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // onError skips super, so only timeout errors, as judged by
                        // EmptyStatusTool, reach the view.
                        if (EmptyStatusTool.checkoutTimeoutStatus(t)) {
                            mRootView.timeoutEmptyView();
                        }
                    }
                });
    }

    /**
     * The group is created only after the avatar upload succeeds; every failure along the way ends
     * in a toast and hideLoading.
     */
    public void createGroup(String conversationName, List<UserIndexEntity> selectedUsers, PhotoPreviewEntity photoPreviewEntity) {
        uploadAvatarImage(conversationName, selectedUsers, photoPreviewEntity);
    }

    /**
     * The name is sent only when non-empty, avatar_source is always sent, members only when at
     * least one user is selected, and avatar only when a key exists.
     */
    private void doCreateGroup(String conversationName, List<UserIndexEntity> selectedUsers, String avatarPath, String avatar_source) {
        Map<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(conversationName)) {
            params.put("name", conversationName);
        }
        params.put("avatar_source", avatar_source);
        if (selectedUsers != null && selectedUsers.size() != 0) {
            List<String> sweetIds = new ArrayList<>();
            for (UserIndexEntity user : selectedUsers) {
                // Each user adds its sweetid, e.g. users "a1" and "b2" give members "a1,b2".
                sweetIds.add(user.getSweetid());
            }
            params.put("members", TextUtils.join(",", sweetIds));
        }
        if (!TextUtils.isEmpty(avatarPath)) {
            params.put("avatar", avatarPath);
        }
        // This is reached from asynchronous upload callbacks; if mModel is null by then, no
        // request is sent.
        if (mModel == null) return;
        mModel.createGroup(GlobalUtils.generateJson(params))
                .compose(RxUtils.applySchedulersWithLoading(mRootView))
                .subscribe(new ErrorHandleSubscriber<ConvGroupInfoEntity>(mErrorHandler) {
                    @Override
                    public void onNext(ConvGroupInfoEntity result) {
                        if (result != null && result.getData() != null) {
                            // The new group is stored locally before the view is told it was
                            // created; a response without data gives no success callback.
                            GroupChatInfoDbManager.getInstance().update(GroupChatInfoDbManager.exChange(result.getData()));
                            mRootView.createGroupSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // super passes the error to mErrorHandler. hideLoading is still needed to
                        // dismiss the indicator opened by showLoadingRightNow at the start of the
                        // upload.
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }


    private void uploadAvatarImage(String conversationName, List<UserIndexEntity> selectedUsers, PhotoPreviewEntity photoPreviewEntity) {
        // The indicator stays up across the token request, which uses applySchedulers without
        // loading, and across the upload. Each failure branch below hides it.
        mRootView.showLoadingRightNow();
        HashMap<String, Object> emojiParams = new HashMap<>();
        emojiParams.put("category", "group");
        emojiParams.put("count", "1");
        // Requests a single upload key in the "group" category; only key 0 of key_lists is used.
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(emojiParams))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        if (uploadTokenEntity != null && uploadTokenEntity.getData() != null && uploadTokenEntity.getData().getKey_lists() != null && uploadTokenEntity.getData().getKey_lists().size() != 0) {
                            UploadTokenEntity data = uploadTokenEntity.getData();
                            // The photo path is uploaded under the server-issued key and token;
                            // the listener decides what happens next.
                            TbUploadManager.getInstance().upload(photoPreviewEntity.getPhotoPath(), new TbUploadManager.UploadListener() {
                                @Override
                                public void onUploadSucceed(String key) {
                                    // An empty key is treated like an upload failure.
                                    if (TextUtils.isEmpty(key)) {
                                        ToastUtils.show("图片上传失败，请重试");
                                        mRootView.hideLoading();
                                    } else {
                                        String realKey = "";
                                        if (photoPreviewEntity.getPoint() != null) {
                                            // The image size is appended to the key, e.g. key "k"
                                            // with point (300, 200) becomes "k?w=300&h=200";
                                            // without a point, the bare key is used.
                                            realKey = key + "?w=" + photoPreviewEntity.getPoint().x + "&h=" + photoPreviewEntity.getPoint().y;
                                        } else {
                                            realKey = key;
                                        }
                                        doCreateGroup(conversationName, selectedUsers, realKey, "choice");
                                    }
                                }

                                @Override
                                public void onUploadFailed(ResponseInfo info) {
                                    ToastUtils.show("图片上传失败，请重试");
                                    mRootView.hideLoading();
                                }
                            }, data.getKey_lists().get(0), data.getUpload_token());
                        } else {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
    }

    /**
     * Same token-then-upload flow as uploadAvatarImage, but for a local file path and with no size
     * suffix on the key.
     */
    public void upGroupAvatarImage(String conversationName, List<UserIndexEntity> selectedUsers, String paths) {
        mRootView.showLoadingRightNow();
        HashMap<String, Object> emojiParams = new HashMap<>();
        emojiParams.put("category", "group");
        emojiParams.put("count", "1");
        mModel.getTokenFromQiNiu(GlobalUtils.generateJson(emojiParams))
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<UploadTokenEntity>(mErrorHandler) {
                    @Override
                    public void onNext(UploadTokenEntity uploadTokenEntity) {
                        if (uploadTokenEntity != null && uploadTokenEntity.getData() != null && uploadTokenEntity.getData().getKey_lists() != null && uploadTokenEntity.getData().getKey_lists().size() != 0) {
                            UploadTokenEntity data = uploadTokenEntity.getData();
                            TbUploadManager.getInstance().upload(paths, new TbUploadManager.UploadListener() {
                                @Override
                                public void onUploadSucceed(String key) {
                                    if (TextUtils.isEmpty(key)) {
                                        ToastUtils.show("图片上传失败，请重试");
                                        mRootView.hideLoading();
                                    } else {
                                        // avatar_source "splice" is the only other difference from
                                        // the chosen-photo path, which sends "choice".
                                        doCreateGroup(conversationName, selectedUsers, key, "splice");
                                    }
                                }

                                @Override
                                public void onUploadFailed(ResponseInfo info) {
                                    ToastUtils.show("图片上传失败，请重试");
                                    mRootView.hideLoading();
                                }
                            }, data.getKey_lists().get(0), data.getUpload_token());
                        } else {
                            ToastUtils.show("图片上传失败，请重试");
                            mRootView.hideLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mRootView.hideLoading();
                    }
                });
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
     * Shared between getBitmap's worker thread and the listener: strings is the source list,
     * bitmaps collects decoded images, and index is the position now loading.
     */
    private List<Bitmap> bitmaps;
    private List<String> strings;
    private int index;

    /**
     * Each call replaces strings and bitmaps, so a second call starts a new composite from
     * scratch.
     */
    public void getBitmap(List<String> list) {
        strings = list;
        bitmaps = new ArrayList<>();
        CompressExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // submit().get() blocks the worker until each image is done, so images load one at
                // a time and index matches the image being reported.
                for (int i = 0; i < list.size(); i++) {
                    try {
                        index = i;
                        // Each entry is looked up in Fresco's main disk cache using the string
                        // itself as the key. A cached file is decoded from disk; otherwise Glide
                        // loads the string directly.
                        FileBinaryResource binaryResource = (FileBinaryResource) Fresco.getImagePipelineFactory().getMainFileCache().getResource(new SimpleCacheKey(list.get(i)));
                        if (binaryResource != null && binaryResource.getFile() != null) {
                            // The bitmap is added both here and in the listener; the listener's
                            // contains check and Lists.removeDuplicate remove the repeats.
                            bitmaps.add(Glide.with(TianbingApplicaiton.getInstance())
                                    .asBitmap()
                                    .load(binaryResource.getFile())
                                    .listener(listener)
                                    .submit()
                                    .get());
                        } else {
                            bitmaps.add(Glide.with(TianbingApplicaiton.getInstance())
                                    .asBitmap()
                                    .load(list.get(i))
                                    .listener(listener)
                                    .submit()
                                    .get());

                        }
                    } catch (ExecutionException e) {
                        // A failed load is logged and skipped, and the loop goes on to the next
                        // entry.
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Fires on the worker's Glide requests. The composite is built only when the current index is
     * the last position in strings.
     */
    RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
            // A failed last image still builds the composite from the images loaded so far.
            if (index == strings.size() - 1 && !bitmaps.isEmpty()) {
                saveGroupAvatar();
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
            // The same Bitmap instance can arrive from the loop and from this callback, so it is
            // added only if absent.
            if (!bitmaps.contains(resource)) {
                bitmaps.add(resource);
            }
            //移除重复的位图
            Lists.removeDuplicate(bitmaps);
            // For 4 sources the composite is built when index reaches 3, using whatever bitmaps
            // were collected by then.
            if (index == strings.size() - 1) {
                saveGroupAvatar();
            }
            return false;
        }
    };

    private void saveGroupAvatar() {
        // AvatarUtils combines every collected bitmap into one image, which FileUtils writes to a
        // file.
        File file = FileUtils.saveBitmapFile(AvatarUtils.getBuilder(TianbingApplicaiton.getInstance())
                .setList(bitmaps)
                .create());
        // The path is reported only if the file was written and a view is still attached.
        if (file.exists()) {
            if (mRootView != null) {
                mRootView.onAvatarPath(file.getPath());
            }
        }
    }
}
