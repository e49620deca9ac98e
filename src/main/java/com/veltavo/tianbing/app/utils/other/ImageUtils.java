/*
 * Static image helpers. Two methods save an image from a URL or a Bitmap into a folder under the
 * public Pictures directory, and one stamps an app logo and a "by name" caption onto a list of
 * files and recompresses them with Tiny; all three do their work on a new thread and report
 * through callbacks. The remaining helpers parse a query-style string into an image bean and size
 * a text span or a comment ImageView.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavo.core.utils.DensityUtil;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.compress.CompressOption;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.bumptech.glide.Glide;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.common.FileResult;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.List;

/**
 *
 * describe : 图片处理
 */
public class ImageUtils {

    /**
     * Same as the four-argument form with flagAsGif false, so the extension comes only from the
     * URL.
     */
    public static void saveImageToGallery(final String url, final Context context, final SaveImageToGalleryCallBack saveImageToGalleryCallBack) {
        ImageUtils.saveImageToGallery(url, context, false, saveImageToGalleryCallBack);
    }

    /**
     * Returns at once. The callback is invoked on the worker thread, so UI work inside it has to
     * be posted to the main thread.
     */
    public static void saveImageToGallery(final String url, final Context context, final boolean flagAsGif, final SaveImageToGalleryCallBack saveImageToGalleryCallBack) {
        new Thread(() -> {
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                // get() blocks until Glide has the file downloaded or cached, which is why this
                // runs on a background thread.
                File file = Glide.with(context).download(url).submit().get();
                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                File dirFile = new File(appDir, "\u5c0f\u751c\u997c");
                if (!dirFile.exists()) {
                    // The result of mkdirs is not checked; if the folder cannot be created,
                    // opening the output stream throws and onFailed is called.
                    dirFile.mkdirs();
                }
                in = new FileInputStream(file);
                // The bytes are copied unchanged, so only the name changes: a URL containing
                // ".gif" anywhere (for example "a.gif?x=1") or flagAsGif gives a .gif name, and
                // anything else gives .jpg.
                String fileName = url.contains(".gif") || flagAsGif ? System.currentTimeMillis() + ".gif" : System.currentTimeMillis() + ".jpg";
                File realFile = new File(dirFile, fileName);
                out = new FileOutputStream(realFile);
                // Copies in 8 KB chunks until read returns -1.
                byte[] data = new byte[8192];
                int len;
                while ((len = in.read(data)) != -1) {
                    out.write(data, 0, len);
                }
                out.flush();
                // The extension of the saved path gives the MIME type handed to the media scanner,
                // so the gallery indexes the new file.
                String extension = MimeTypeMap.getFileExtensionFromUrl(realFile.getAbsolutePath());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                MediaScannerConnection.scanFile(context, new String[]{realFile.getAbsolutePath()},
                        new String[]{type}, null);
                // onSuccess is called inside the try, so an exception thrown by the callback
                // itself leads to onFailed as well.
                saveImageToGalleryCallBack.onSuccess(realFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                saveImageToGalleryCallBack.onFailed();
            } finally {
                if (null != in) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (null != out) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public static void saveImageToGallery(final Bitmap bmp, final Context context, final SaveImageToGalleryCallBack callBack) {
        // A null bitmap or context fails at once, on the calling thread rather than a worker.
        if (null == bmp || null == context) {
            if (null != callBack) {
                callBack.onFailed();
            }
            return;
        }
        new Thread(() -> {
            FileOutputStream out = null;
            try {
                File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
                File dirFile = new File(appDir, "\u5c0f\u751c\u997c");
                if (!dirFile.exists()) {
                    dirFile.mkdirs();
                }
                String fileName = System.currentTimeMillis() + ".jpg";
                File realFile = new File(dirFile, fileName);
                realFile.createNewFile();
                out = new FileOutputStream(realFile);
                // Always encoded as JPEG at quality 80.
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, out);
                out.flush();
                String extension = MimeTypeMap.getFileExtensionFromUrl(realFile.getAbsolutePath());
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                MediaScannerConnection.scanFile(context, new String[]{realFile.getAbsolutePath()}, new String[]{type}, null);
                if (null != callBack) {
                    callBack.onSuccess(realFile.getAbsolutePath());
                }
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                if (null != callBack) {
                    callBack.onFailed();
                }
            } finally {
                // The bitmap is recycled whatever the outcome, so the caller gives it up and must
                // not draw it after this call.
                if (!bmp.isRecycled()) {
                    bmp.recycle();
                }
                if (null != out) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Gets the saved file's absolute path on success.
     */
    public interface SaveImageToGalleryCallBack {
        void onSuccess(String filePath);

        void onFailed();
    }

    /** Save callback that needs no file path. */
    public interface OnSaveBitmapListener extends SaveImageToGalleryCallBack {
        void onSuccess();

        void onFailure();

        /**
         * These defaults route the two base callbacks to the no-argument methods, so an
         * OnSaveBitmapListener can be passed wherever a SaveImageToGalleryCallBack is expected.
         */
        default void onSuccess(String filePath) { onSuccess(); }

        default void onFailed() { onFailure(); }
    }

    /**
     * Called once per run, with false at the first failure or true after every path has been
     * handled.
     */
    public interface AddLogoCallBack {
        void isSuccess(boolean success);
    }


    /**
     * The list is changed in place: each stamped entry is replaced by Tiny's output path and .gif
     * entries are skipped. On failure the method stops early, leaving earlier entries already
     * replaced. An empty list reports true.
     */
    public static void addAPPAndUserNameLogo(final List<String> compressPaths, String userName, final Context context, final AddLogoCallBack addLogoCallBack) {
        new Thread(() -> {
            String mubiNickName = "by " + userName;
            Canvas canvas = new Canvas();
            Paint pTxt = new Paint(Paint.ANTI_ALIAS_FLAG);
            pTxt.setColor(Color.WHITE);
            // The logo is decoded once and scaled for each image.
            Bitmap logo = BitmapFactory.decodeStream(context.getResources().openRawResource(R.raw.ic_app_logo));
            if (null == logo) {
                addLogoCallBack.isSuccess(false);
                return;
            }
            int logoWidth = logo.getWidth();
            int logoHeight = logo.getHeight();
            for (int j = 0; j < compressPaths.size(); j++) {
                String path = compressPaths.get(j);
                if (path.contains(".gif")) {
                    continue;
                }
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (null == bitmap) {
                    addLogoCallBack.isSuccess(false);
                    return;
                }

                // The copy is mutable because a Canvas needs a mutable bitmap; RGB_565 drops any
                // alpha channel.
                Bitmap icon = bitmap.copy(Bitmap.Config.RGB_565, true);
                canvas.setBitmap(icon);
                int bitmapWidth = icon.getWidth();
                int bitmapHeight = icon.getHeight();
                // The logo is 16.4% of the image width and keeps its aspect ratio. A
                // 1000-pixel-wide image with a 200x100 logo gives 164x82.
                double newLogoWidth = bitmapWidth * 0.164;
                double newLogoHeight = newLogoWidth * logoHeight / logoWidth;
                Bitmap newLogo = Bitmap.createScaledBitmap(logo, (int) newLogoWidth, (int) newLogoHeight, false);
                double scaleWidth = 0.836f;
                // For a width of 1000, the left edge is (0.836 - 0.01) * 1000, which is 826.
                int logoLeftMargin = (int) ((scaleWidth - 0.01) * bitmapWidth);
                // 文字基准位置，logo 再往上偏移 2/6 个 logo 高度
                int textTopY = bitmapHeight - newLogo.getHeight() - (int) (newLogo.getHeight() * 8.0 / 6.0);
                // With height 1000 and logo height 82: textTopY = 1000 - 82 - 109 = 809, and the
                // logo goes 27 higher, at 782.
                int startY = textTopY - (int) (newLogo.getHeight() * 2.0 / 6.0);
                canvas.drawBitmap(newLogo, logoLeftMargin, startY, null);//添加小天饼logo
                // The text size is two thirds of the unrounded scaled logo height: 82 * 2 / 3,
                // about 54.7 in the example.
                float textSize = 0.164f * bitmapWidth * logoHeight / logoWidth * 2.0f / 3.0f;
                pTxt.setTextSize(textSize);
                // The shadow radius is textSize / 8 and its offset textSize / 16, both scaled with
                // the text.
                float shadowOffset = textSize / 2 / 8;
                pTxt.setShadowLayer(textSize / 8, shadowOffset, shadowOffset, 0x88000000);//阴影显示
                Rect textBounds = new Rect();
                pTxt.getTextBounds(mubiNickName, 0, mubiNickName.length(), textBounds);
                Paint.FontMetricsInt fm = pTxt.getFontMetricsInt();
                // The caption's right edge sits at 98.5% of the width. Subtracting the negative
                // ascent turns the top position into a baseline: 809 + 71.75 + textSize / 32 -
                // ascent in the example.
                canvas.drawText(mubiNickName, bitmapWidth * 0.985f - textBounds.width(), textTopY + newLogo.getHeight() * 7.0f / 8 + (1.0f / 32) * textSize - fm.ascent, pTxt);//加入作者昵称

                // Compresses synchronously on this worker thread, with options chosen from the
                // original path.
                FileResult result = Tiny.getInstance().source(icon)
                        .asFile()
                        .withOptions(CompressOption.provideBriefLogoTinyOption(context, path))
                        .compressSync();
                if (result.success) {
                    compressPaths.set(j, result.outfile);
                } else {
                    addLogoCallBack.isSuccess(false);
                    return;
                }
            }
            addLogoCallBack.isSuccess(true);
        }).start();
    }

    /**
     * Example: "thumb=a&origin=b&w=100&h=50" gives url b, thumbnail a, 100 by 50. Unknown keys are
     * ignored; a later duplicate key overwrites an earlier one; a bad number leaves that field
     * unset.
     */
    public static FeedEntity.ListsBean.ImageBean.ListsBeanX parsingImageInfo(String params) {
        if (TextUtils.isEmpty(params)) {
            return null;
        }
        try {
            FeedEntity.ListsBean.ImageBean.ListsBeanX imageBean = new FeedEntity.ListsBean.ImageBean.ListsBeanX();
            // Each pair is URL-decoded after splitting, so encoded '&' or '=' inside values stay
            // part of the value.
            String[] kv = params.split("&");
            for (String aKv : kv) {
                // A malformed percent sequence throws IllegalArgumentException, and the outer
                // catch then returns null for the whole string.
                aKv = URLDecoder.decode(aKv, "UTF-8");
                if (aKv.startsWith("thumb=")) {
                    try {
                        // 6 is the length of "thumb="; each branch below skips its own prefix
                        // length the same way.
                        imageBean.setThumb_url(aKv.substring(6, aKv.length()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (aKv.startsWith("origin=")) {
                    try {
                        imageBean.setUrl(aKv.substring(7, aKv.length()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (aKv.startsWith("is_animate=")) {
                    try {
                        imageBean.setIs_animate(Integer.valueOf(aKv.substring(11, aKv.length())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (aKv.startsWith("w=")) {
                    try {
                        imageBean.setW(Integer.valueOf(aKv.substring(2, aKv.length())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (aKv.startsWith("h=")) {
                    try {
                        imageBean.setH(Integer.valueOf(aKv.substring(2, aKv.length())));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // An origin URL is required; a missing thumbnail falls back to it.
            if (TextUtils.isEmpty(imageBean.getUrl())) {
                return null;
            } else {
                if (TextUtils.isEmpty(imageBean.getThumb_url())) {
                    imageBean.setThumb_url(imageBean.getUrl());
                }
                return imageBean;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    public static int getImageSpanHeight(TextView t) {
        Paint.FontMetrics fm = t.getPaint().getFontMetrics();
        // Averages the glyph height (descent - ascent) and the full line height (bottom - top),
        // rounded. Ascent -28, descent 7, top -32 and bottom 9 give (35 + 41) / 2 = 38.
        return Math.round(((fm.descent - fm.ascent) + (fm.bottom - fm.top)) * 1f / 2);
    }


    /**
     * Sizes the view in dp from the bean's pixel size. It does nothing for a null argument, a
     * non-positive side, or layout params that are not FrameLayout params.
     */
    public static void setCommentImageWH(FeedEntity.ListsBean.ImageBean.ListsBeanX bean, ImageView v) {
        if (null == bean || null == v) {
            return;
        }
        int w = bean.getW();
        int h = bean.getH();
        if (w <= 0 || h <= 0) {
            return;
        }
        if (!(v.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) v.getLayoutParams();
        // Wider than 4:3 is fixed at 180x135 dp, and taller than 3:4 at 135x180 dp. Otherwise the
        // longer side is 180 and the other is scaled with integer division: w=400, h=350 gives 180
        // by 350*180/400 = 157 dp.
        double r = w / (h * 1.0);
        if (r > 4 / 3d) {
            layoutParams.width = DensityUtil.dip2px(v.getContext(), 180f);
            layoutParams.height = DensityUtil.dip2px(v.getContext(), 135f);
        } else if (r < 3 / 4d) {
            layoutParams.width = DensityUtil.dip2px(v.getContext(), 135f);
            layoutParams.height = DensityUtil.dip2px(v.getContext(), 180f);
        } else {
            if (w > h) {
                layoutParams.width = DensityUtil.dip2px(v.getContext(), 180f);
                layoutParams.height = DensityUtil.dip2px(v.getContext(), h * 180 / w);
            } else {
                layoutParams.width = DensityUtil.dip2px(v.getContext(), w * 180 / h);
                layoutParams.height = DensityUtil.dip2px(v.getContext(), 180f);
            }
        }
        // Setting the params again makes the view request a new layout with the new size.
        v.setLayoutParams(layoutParams);
    }


}
