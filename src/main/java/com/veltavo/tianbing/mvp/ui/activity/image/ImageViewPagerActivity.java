/*
 * Full-screen image viewer built on the preview library's GPreviewActivity and opened through one
 * of three static start methods. Each start method builds one starting Rect per image for the open
 * animation and passes thumbnails, originals, rects and sizes to GPreviewBuilder. The chat variant
 * also stores the message list and conversation in static fields that the base class shares with
 * the new instance. Once the viewer is open, a long-press and the right button both show the same
 * action sheet. Its save entry picks either the chat download path or the plain gallery path, and
 * both paths report through one shared callback that dismisses the progress HUD.
 */
package com.veltavo.tianbing.mvp.ui.activity.image;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.ImageUtils;
import com.veltavo.tianbing.app.utils.other.ToastUtils;
import com.veltavo.tianbing.chat.mvp.model.entity.MyMessage;
import com.veltavo.tianbing.chat.mvp.ui.activity.ForwardActivity;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.mvp.ui.dialog.ActionSheetDialog;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.GPreviewBuilder;

import java.io.File;
import java.util.ArrayList;

/**
 * 用于查看大图的Activity
 */

public class ImageViewPagerActivity extends GPreviewActivity {

    @BindView(R.id.left_tv)
    TextView leftTv;
    @BindView(R.id.right_btn)
    ImageView rightBtn;

    /**
     * Shown at the start of each save and dismissed on every result path, either directly or
     * through saveImageToGalleryCallBack.
     */
    private HUDTool mHudTool = new HUDTool();
    /**
     * Intent extra key. saveNormalImage reads it with a default of false, so a launch without it
     * cannot save plain images.
     */
    public static final String ALLOW_DOWNLOAD = "ALLOW_DOWNLOAD";
    private Unbinder mUnbinder;

    public static void start(ArrayList<ImageView> ivs, ArrayList<String> thumbImage, ArrayList<String> localImagePaths, ArrayList<Point> imgSizes, int position, boolean allowDownload,
            Activity context) {
        // Passes a null touch point, so any images beyond the supplied views animate from a
        // 20-pixel box at the window centre.
        start(ivs, thumbImage, localImagePaths, imgSizes, position, allowDownload, context, null);
    }

    /**
     * 启动查看大图
     *
     * @param ivs             imageview集合，用于计算图片位置
     * @param thumbImage      需要加载的本地缩率图
     * @param localImagePaths 需要加载的本地原图地址..
     * @param imgSizes        图片的大小宽高
     * @param position        选中哪一张
     * @param allowDownload   是否允许长按保存
     * @param activity        上下文
     */
    public static void start(ArrayList<ImageView> ivs, ArrayList<String> thumbImage, ArrayList<String> localImagePaths, ArrayList<Point> imgSizes, int position, boolean allowDownload,
            Activity activity, Point touchPoint) {
        // Clearing the shared conversation makes saveImage offer only the save entry for images
        // opened this way.
        GPreviewActivity.mConv = null;
        ArrayList<Rect> imageRectList = new ArrayList<>();
        for (int k = 0; k < ivs.size(); k++) {
            Rect imageRect = new Rect();

            // Fills the on-screen coordinates of the visible part of the view, so the preview
            // grows out of where the thumbnail sits.
            ivs.get(k).getGlobalVisibleRect(imageRect);

            imageRectList.add(imageRect);
        }
        // When there are more paths than views, each extra image gets a 20x20 box. A touch at
        // (300,500) gives left 290, right 310, top 490, bottom 510. Without a touch point, a
        // 1080-wide decor view gives left 530 and right 550. With as many or more views than
        // paths, the list stays as built above.
        if (ivs.size() < localImagePaths.size()) {
            for (int i = 0; i < localImagePaths.size() - ivs.size(); i++) {
                Rect imageRect1 = new Rect();
                if (touchPoint != null) {
                    imageRect1.left = touchPoint.x - 10;
                    imageRect1.right = touchPoint.x + 10;
                    imageRect1.top = touchPoint.y - 10;
                    imageRect1.bottom = touchPoint.y + 10;
                } else {
                    imageRect1.left = (activity.getWindow().getDecorView().getWidth() - 20) / 2;
                    imageRect1.right = (activity.getWindow().getDecorView().getWidth() + 20) / 2;
                    imageRect1.top = (activity.getWindow().getDecorView().getHeight() - 20) / 2;
                    imageRect1.bottom = (activity.getWindow().getDecorView().getHeight() + 20) / 2;
                }

                imageRectList.add(imageRect1);
            }
        }
        // position indexes the parallel lists, so it must be below their size.
        GPreviewBuilder
                .from(activity)
                .to(ImageViewPagerActivity.class)
                .setData(thumbImage, localImagePaths, imageRectList, imgSizes)
                .setDataExtra(ALLOW_DOWNLOAD, allowDownload)
                .setCurrentIndex(position)
                .ignoreStatusBar(true)
                .setFullscreen(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .setSingleFling(true)
                .setDrag(false)
                .start();
    }

    /**
     * 带大图消息的点击启动
     *
     * @param imageView 动画启动源imageview
     * @param imageList 图片消息
     * @param position  图片的位置
     */
    public static void start(ImageView imageView, ArrayList<Message> imageList, int position, Activity mCurrentActivity, Conversation mConv) {
        // These static fields outlive this call so the opened activity can reach the messages.
        // saveImage and saveChatImage index sImageContents by the current page, which lines up
        // because every list here is filled in message order.
        sImageContents = imageList;
        GPreviewActivity.mConv = mConv;
        ArrayList<String> imageUrl = new ArrayList<>();
        ArrayList<String> localImagePaths = new ArrayList<>();
        ArrayList<Point> imgSizes = new ArrayList<>();
        ArrayList<Rect> imageRectList = new ArrayList<>();
        for (int k = 0; k < imageList.size(); k++) {
            // Every message must carry ImageContent, otherwise this cast throws ClassCastException
            // before the viewer starts.
            ImageContent contentType = (ImageContent) imageList.get(k).getContent();
            imageUrl.add(contentType.getLocalThumbnailPath());
            localImagePaths.add(contentType.getLocalPath());
            Point p = new Point(contentType.getWidth(), contentType.getHeight());
            imgSizes.add(p);
            Rect imageRect = new Rect();

            // Only the tapped image animates from its real bounds; every other page starts from a
            // 20x20 box centred in the window.
            if (k == position) {
                imageView.getGlobalVisibleRect(imageRect);
            } else {
                imageRect.left = (mCurrentActivity.getWindow().getDecorView().getWidth() - 20) / 2;
                imageRect.right = (mCurrentActivity.getWindow().getDecorView().getWidth() + 20) / 2;
                imageRect.top = (mCurrentActivity.getWindow().getDecorView().getHeight() - 20) / 2;
                imageRect.bottom = (mCurrentActivity.getWindow().getDecorView().getHeight() + 20) / 2;
            }

            imageRectList.add(imageRect);
        }

        // Chat images always allow saving, and the isChatImage extra marks them so the save entry
        // takes the download-capable path.
        GPreviewBuilder
                .from(mCurrentActivity)
                .to(ImageViewPagerActivity.class)
                .setData(imageUrl, localImagePaths, imageRectList, imgSizes)
                .setDataExtra(ALLOW_DOWNLOAD, true)
                .setDataExtra("isChatImage", true)
                .setCurrentIndex(position)
                .ignoreStatusBar(true)
                .setFullscreen(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .setSingleFling(true)
                .setDrag(false)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is added before the base class runs its own onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//设置透明状态栏
        super.onCreate(savedInstanceState);
        // Binding comes after super.onCreate because the bound views must already be in the
        // window. initData then uses rightBtn and leftTv right away.
        mUnbinder = ButterKnife.bind(this);
        initData(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE );
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_image_view_pager;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // ButterKnife returns Unbinder.EMPTY when no binding exists, and that case has nothing to
        // release.
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY)
            mUnbinder.unbind();
        // Dropping the reference stops a second unbind, which would throw IllegalStateException in
        // the binding class.
        this.mUnbinder = null;
    }

    public void initData(Bundle savedInstanceState) {
        rightBtn.setVisibility(View.VISIBLE);
        setLtAddDot(leftTv);
        // Returning true consumes the long-press so no click follows it.
        setOnLongClickListener(view -> {
            saveImage();
            return true;
        });
    }

    public void saveImage() {
        ActionSheetDialog dialog = new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true);
        // mConv is set by the chat start method and cleared by the other two. The forward and
        // add-to-stickers entries therefore appear only for chat images.
        if (mConv != null) {
            dialog.addSheetItem("发送给好友", ActionSheetDialog.SheetItemColor.Black, which -> {
                // Forwards the message behind the page currently shown, taken from the shared
                // static list.
                ForwardActivity.start(ImageViewPagerActivity.this, sImageContents.get(viewPager.getCurrentItem()), mConv);
            })
                    .addSheetItem("添加到表情", ActionSheetDialog.SheetItemColor.Black, which -> {
                        MyMessage myMessage = new MyMessage(sImageContents.get(viewPager.getCurrentItem()));
                        ChatUtils.addEmoji(myMessage, ImageViewPagerActivity.this);
                    })
                    .addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Black, which -> {
                        if (isChatImage) {
                            saveChatImage();
                        } else {
                            saveNormalImage();
                        }
                    });
        } else {
            dialog.addSheetItem("保存图片", ActionSheetDialog.SheetItemColor.Black, which -> {
                if (isChatImage) {
                    saveChatImage();
                } else {
                    saveNormalImage();
                }
            });
        }
        dialog.show();
    }

    /**
     * 保存聊天室大图
     */
    private void saveChatImage() {
        try {
            mHudTool.showHUD(this);
            // The current pager index selects the message, so the page order must match
            // sImageContents.
            final Message message = sImageContents.get(viewPager.getCurrentItem());
            final ImageContent imgContent = (ImageContent) message.getContent();
            final String localPath = imgContent.getLocalPath();
            // With no local original, the original image is downloaded first and then saved.
            // Otherwise the local file is saved straight away.
            if (TextUtils.isEmpty(localPath)) {
                // If the message already has a progress callback, no new download starts and the
                // user is told to retry later.
                if (!message.isContentDownloadProgressCallbackExists()) {
                    message.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                        @Override
                        public void onProgressUpdate(double v) {
                        }
                    });
                    imgContent.downloadOriginImage(message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int status, String desc, File file) {
                            // Status 0 is treated as success; the downloaded file goes to the
                            // gallery with a GIF flag taken from the content.
                            if (status == 0) {
                                boolean isGif = ChatUtils.imageIsGif(imgContent);
                                ImageUtils.saveImageToGallery(file.getPath(), ImageViewPagerActivity.this, isGif, saveImageToGalleryCallBack);
                            } else {
                                mHudTool.dismissHUD();
                                ToastUtils.show(ImageViewPagerActivity.this, "图片保存失败");
                            }
                        }
                    });
                } else {
                    mHudTool.dismissHUD();
                    ToastUtils.show(ImageViewPagerActivity.this, "请稍后重试");
                }
            } else {
                ImageUtils.saveImageToGallery(localPath, ImageViewPagerActivity.this, ChatUtils.imageIsGif(imgContent), saveImageToGalleryCallBack);
            }
        } catch (Throwable e) {
            // Any throwable, such as a bad cast or an index outside the list, ends the save with
            // the HUD dismissed and a failure toast.
            e.printStackTrace();
            mHudTool.dismissHUD();
            ToastUtils.show(ImageViewPagerActivity.this, "图片保存失败");
        }
    }

    /**
     * Shared by both save paths, so every gallery save ends by dismissing the HUD and showing one
     * of two toasts.
     */
    private ImageUtils.SaveImageToGalleryCallBack saveImageToGalleryCallBack = new ImageUtils.SaveImageToGalleryCallBack() {
        @Override
        public void onSuccess(String url) {
            mHudTool.dismissHUD();
            ToastUtils.show(ImageViewPagerActivity.this, getString(R.string.had_save_to_phone));
        }

        @Override
        public void onFailed() {
            mHudTool.dismissHUD();
            ToastUtils.show(ImageViewPagerActivity.this, "图片保存失败");
        }
    };

    /**
     * 保存普通大图
     */
    private void saveNormalImage() {
        // Plain images save only when the launcher passed ALLOW_DOWNLOAD as true; the HUD is not
        // shown otherwise.
        if (!getIntent().getBooleanExtra(ALLOW_DOWNLOAD, false)) {
            ToastUtils.show(this, getString(R.string.img_dont_support_save));
            return;
        }
        mHudTool.showHUD(this);
        // The URL comes from the base class's imgUrls at the current page, saved with the overload
        // that takes no GIF flag.
        ImageUtils.saveImageToGallery(imgUrls.get(viewPager.getCurrentItem()).getUrl(), this, saveImageToGalleryCallBack);
    }

    /**
     * The right button opens the same action sheet as a long-press.
     */
    @OnClick({R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                saveImage();
                break;
            default:
                break;
        }
    }
}
