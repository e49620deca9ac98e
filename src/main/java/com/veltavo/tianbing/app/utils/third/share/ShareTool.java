/*
 * Shares a server-built item (a user or a feed) to QQ, QZone, WeChat, WeChat Moments or Sina Weibo
 * through JShare, or copies its link to the clipboard. Both public entry points post the same
 * thirdShare request and then work from the returned data. share routes by the source string in
 * hikeClient. hikeClient either shares at once or first downloads the icon with FileDownloader and
 * shares the saved file from the download callback. A single HUDTool instance is shown in share
 * and dismissed when the request ends or the download fails. A single listener reports every
 * JShare result by toast.
 */
package com.veltavo.tianbing.app.utils.third.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.qqmodel.QZone;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.veltavo.tianbing.mvp.entity.ShareDataEntity;
import com.veltavo.tianbing.mvp.model.api.service.UserService;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.ArmsUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.util.HashMap;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

public class ShareTool {

    /**
     * Passed to every JShare call. The success toast is skipped for WeChat and WeChat Moments but
     * still shown when the platform is null; error and cancel always show a toast.
     */
    private PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (platform == null || (!TextUtils.equals(WechatMoments.Name, platform.getName()) && !TextUtils.equals(Wechat.Name, platform.getName()))) {
                ToastUtils.show(GlobalContext.getAppContext(), "分享成功");
            }
        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            ToastUtils.show(GlobalContext.getAppContext(), "分享失败");
        }

        @Override
        public void onCancel(Platform platform, int i) {
            ToastUtils.show(GlobalContext.getAppContext(), "分享取消");
        }
    };

    /**
     * The one HUD this instance shows in share and dismisses in the request and download
     * callbacks.
     */
    private HUDTool mHudTool = new HUDTool();

    /**
     * source is sent to the server and also picks the target platform in hikeClient; type picks
     * which id key is sent. context must implement IView, because it is cast for the scheduler
     * transformer, and must carry the Arms app component.
     */
    public void share(Context context, String source, String type, String id, boolean isImage) {
        mHudTool.showHUD(context);
        IRepositoryManager appComponentFromContext = ArmsUtils.obtainAppComponentFromContext(context).repositoryManager();
        RxErrorHandler rxErrorHandler = ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler();
        HashMap<String, Object> map = new HashMap<>();
        map.put("business", type);
        map.put("source", source);
        // Only "user" and "feed" attach the id, as remoteid or feedid. Any other type sends only
        // business and source, and id is ignored.
        switch (type) {
            case "user":
                map.put("remoteid", id);
                break;
            case "feed":
                map.put("feedid", id);
                break;
            default:
                break;
        }
        appComponentFromContext.obtainRetrofitService(UserService.class)
                .thirdShare(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers((IView) context))
                .subscribe(new ErrorHandleSubscriber<ShareDataEntity>(rxErrorHandler) {
                    @Override
                    public void onNext(ShareDataEntity shareDataEntity) {
                        ShareDataEntity data = shareDataEntity.getData();
                        // The image flag becomes false when there is no icon, so a Weibo share
                        // without an icon falls back to a link share instead of a download. The
                        // HUD is dismissed as soon as the share is started, not when the download
                        // or JShare finishes.
                        hikeClient(data, source, isImage && !TextUtils.isEmpty(data.getIcon()));
                        mHudTool.dismissHUD();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mHudTool.dismissHUD();
                    }
                });
    }

    /**
     * Builds the same request body as share, then copies the returned action_url as plain text
     * labelled with the app name.
     */
    public void copyLink(Context context, String source, String type, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("business", type);
        map.put("source", source);
        switch (type) {
            case "user":
                map.put("remoteid", id);
                break;
            case "feed":
                map.put("feedid", id);
                break;
            default:
                break;
        }
        ArmsUtils.obtainAppComponentFromContext(context).repositoryManager()
                .obtainRetrofitService(UserService.class)
                .thirdShare(GlobalUtils.generateJson(map))
                .compose(RxUtils.toSchedulers((IView) context))
                .subscribe(new ErrorHandleSubscriber<ShareDataEntity>(ArmsUtils.obtainAppComponentFromContext(context).rxErrorHandler()) {
                    @Override
                    public void onNext(ShareDataEntity shareDataEntity) {
                        ShareDataEntity data = shareDataEntity.getData();
                        // An empty action_url leaves nothing to copy, so the user is asked to
                        // retry and the clipboard is not touched.
                        if (TextUtils.isEmpty(data.getAction_url())) {
                            ToastUtils.show(context, "操作失败 请重试");
                            mHudTool.dismissHUD();
                            return;
                        }
                        ClipData clipData = ClipData.newPlainText(context.getString(R.string.app_name), data.getAction_url());
                        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        // getSystemService may return null; in that case the failure toast is
                        // shown instead.
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(clipData);
                            ToastUtils.show(context, "已复制链接");
                        } else {
                            ToastUtils.show(context, "操作失败 请重试");
                        }
                        mHudTool.dismissHUD();
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        mHudTool.dismissHUD();
                    }
                });
    }

    /**
     * type is the source string from share, matched against platform keys; unknown keys do
     * nothing. QQ and QZone always use the remote icon URL. The WeChat targets download the icon
     * whenever one exists, while Weibo downloads only when isImage is set. For example,
     * "sina_weibo" with an icon and isImage true ends in an image-only share of the downloaded
     * file.
     */
    private void hikeClient(ShareDataEntity shareDataEntity, String type, boolean isImage) {
        ShareParams shareParams = new ShareParams();
        switch (type) {
            case "qq_friend":
                shareContent(true, false, shareParams, shareDataEntity, "", QQ.Name);
                break;
            case "qq_zone":
                shareContent(true, true, shareParams, shareDataEntity, "", QZone.Name);
                break;
            case "weixin_friend":
                String weixin = Wechat.Name;
                if (!TextUtils.isEmpty(shareDataEntity.getIcon())) {
                    downloadShare(shareDataEntity, weixin, shareParams);
                } else {
                    shareContent(false, false, shareParams, shareDataEntity, "", weixin);
                }
                break;
            case "weixin_timeline":
                String weixinTimeline = WechatMoments.Name;
                if (!TextUtils.isEmpty(shareDataEntity.getIcon())) {
                    downloadShare(shareDataEntity, weixinTimeline, shareParams);
                } else {
                    shareContent(false, false, shareParams, shareDataEntity, "", weixinTimeline);
                }
                break;
            case "sina_weibo":
                String sina = SinaWeibo.Name;
                if (isImage) {
                    downloadShare(shareDataEntity, sina, shareParams);
                } else {
                    shareContent(false, false, shareParams, shareDataEntity, "", sina);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Saves the icon in the share directory as <millis>.jpeg and shares from the completion
     * callback, so the share happens after the request callback has already run. Weibo gets a pure
     * image share of the file. WeChat gets a link share with the file as its image.
     */
    private void downloadShare(ShareDataEntity shareDataEntity, String platform, ShareParams shareParams) {
        String path = Kits.File.getFilePath(GlobalContext.getAppContext(), "share").getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpeg";
        // Sets up the downloader with the application context before each download, so getImpl has
        // an initialised instance.
        FileDownloader.setup(GlobalContext.getAppContext());
        FileDownloader.getImpl()
                .create(shareDataEntity.getIcon())
                .setPath(path)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void completed(BaseDownloadTask task) {
                        shareContent(false, platform.equals(SinaWeibo.Name), shareParams, shareDataEntity, path, platform);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        mHudTool.dismissHUD();
                    }
                })
                .start();
    }

    /**
     * Title, text and URL are always set; the flags decide the image source and share type.
     * isLocal uses the remote icon URL with type 3 and ignores isImage. Otherwise isImage uses the
     * local path with type 2. Otherwise again, the local path is used when one is given, else the
     * icon URL, with type 3. Callers pass "" as imgPath when nothing was downloaded.
     */
    private void shareContent(boolean isLocal, boolean isImage, ShareParams shareParams, ShareDataEntity shareData, String imgPath, String type) {
        shareParams.setTitle(shareData.getTitle());
        shareParams.setText(shareData.getDesc());
        shareParams.setUrl(shareData.getAction_url());
        if (isLocal) {
            shareParams.setImageUrl(shareData.getIcon());
            shareParams.setShareType(3);
        } else {
            if (isImage) {
                shareParams.setImagePath(imgPath);
                shareParams.setShareType(2);
            } else {
                if (TextUtils.isEmpty(imgPath)) {
                    shareParams.setImageUrl(shareData.getIcon());
                } else {
                    shareParams.setImagePath(imgPath);
                }
                shareParams.setShareType(3);
            }
        }
        JShareInterface.share(type, shareParams, mPlatActionListener);
    }
}
