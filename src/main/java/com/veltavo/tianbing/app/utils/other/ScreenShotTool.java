/*
 * Builds share images from what is on screen. getFullBitmap captures the activity's content or
 * window and crops it to one view's area, hiding the given views while the drawing cache is built.
 * getCropBitmapInSameParent renders the current video frame, paints a layout's drawing cache over
 * it and crops to the layout's area. getViewBitmap just returns a view's drawing cache. Both
 * cropping methods trim a 2 dp inset on each side.
 */
package com.veltavo.tianbing.app.utils.other;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.veltavo.tianbing.widget.SimpleVideoView;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.ArmsUtils;

/**
 * desc: 截图分享入口
 */

public class ScreenShotTool {

  /**
   * 生成分享截图，截取hideView3所在区域
   *
   * @param hideView1 截图时隐藏的view
   * @param hideView2 截图时隐藏的view
   * @param hideView3 截图时隐藏的view，同时决定裁剪区域
   */
  public static Bitmap getFullBitmap(View hideView1, View hideView2, View hideView3,Activity activity) {
    // Hidden before buildDrawingCache so they are not in the captured pixels, and shown again
    // right after capture.
    hideView1.setVisibility(View.GONE);
    hideView2.setVisibility(View.GONE);
    hideView3.setVisibility(View.GONE);
    View view = null;
    if(activity instanceof BaseActivity){
      view = ((BaseActivity)activity).getContentView();
    }else{
      view = activity.getWindow().getDecorView();
    }
    view.setDrawingCacheEnabled(true);
    view.buildDrawingCache();
    Bitmap b = view.getDrawingCache();
    hideView1.setVisibility(View.VISIBLE);
    hideView2.setVisibility(View.VISIBLE);
    hideView3.setVisibility(View.VISIBLE);
    if (b != null) {
      int padding = ArmsUtils.dip2px(activity, 2f);
      int viewWidth = hideView3.getWidth();
      int viewHeight = hideView3.getHeight();
      //处理图片（裁剪，边框）
      int[] location = new int[2];
      hideView3.getLocationOnScreen(location);
      int fixX = location[0] + padding;
      // Screen coordinates include the status bar while the bitmap may not; the gap is taken as
      // the height difference, e.g. 1920 − 1800 = 120, so a view at screen y 300 with 6 px padding
      // starts at row 186.
      int fixY = location[1] + padding - getStatusBarHeight(b.getHeight(),
          ArmsUtils.getScreenHeidth(activity));
      return Bitmap.createBitmap(b, fixX, fixY, viewWidth - padding * 2,
          viewHeight - padding * 2);
    }
    return b;
  }

  /**
   * 根布局高度与屏幕高度的差值
   *
   * @param rootViewHeight 根布局高度
   * @param windowHeight 屏幕高度
   */
  private static int getStatusBarHeight(int rootViewHeight, int windowHeight) {
    return Math.abs(rootViewHeight - windowHeight);
  }

  /**
   * 生成分享截图
   *
   * @param shareLayout 分享的根布局
   * @param videoView 视频对象
   */
  public static Bitmap getCropBitmapInSameParent(View shareLayout, SimpleVideoView videoView) {
    Canvas displayCanvas;

    Bitmap video = videoView.getTextureView().getBitmap();
    if(video != null){
      int width = shareLayout.getWidth();
      int height = shareLayout.getHeight() ;
      int padding = ArmsUtils.dip2px(shareLayout.getContext(), 2f);

      int videoWidth = video.getWidth();
      int videoHeight = video.getHeight();
      //video转图片
      displayCanvas = new Canvas();
      video = Bitmap.createBitmap(video, 0, 0, videoWidth, videoHeight,
          videoView.getCurrentMatrix(), true);
      displayCanvas.setBitmap(video);
      //layout布局转图片
      shareLayout.setDrawingCacheEnabled(true);
      Bitmap b = shareLayout.getDrawingCache();
      b = Bitmap.createBitmap(b, 0, 0, width, height,
          videoView.getCurrentMatrix(), true);
      b = Bitmap.createScaledBitmap(b, width, height, false);

      float videoBottom = video.getHeight() / 2;
      //shareLayout以videoView的中点为坐标中心
      float layoutLeft = video.getWidth() / 2 - width / 2 - videoView.getTranX();
      float layoutTop = videoBottom - height / 2 - videoView.getTranY();
      displayCanvas.drawBitmap(b,layoutLeft, layoutTop, null);

      //裁剪
      return Bitmap.createBitmap(video, (int) layoutLeft + padding, (int)layoutTop + padding,
          width - padding * 2,
          height - padding * 2);
    }
    // Null when the texture view has no frame.
    return video;
  }

  /**
   * 返回view 的Cache
   * @param view 调用的view
   */
  public static Bitmap getViewBitmap(View view){
    view.setDrawingCacheEnabled(true);
    return view.getDrawingCache();
  }
}
