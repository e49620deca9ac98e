package com.veltavo.tianbing.app.utils.other;

import android.view.View;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Every click listener set up here stays subscribed for as long as the view emits; the Disposable
 * is not kept.
 */
public class RxClick {
  
  /**
   * 防止快速点击
   *
   * @param view 可以是 Button 或者其它
   * @param action 点击回调
   */
  public static void click(View view, Consumer action) {
    // throttleFirst keeps the first event and drops the rest for 800 ms. For example, taps at 0,
    // 300 and 900 ms deliver 0 and 900.
    RxView.clicks(view)
        .throttleFirst(800, TimeUnit.MILLISECONDS)//单位时间内只发射第一次的点击事件
        .subscribe(action);
  }

  /**
   * 防止快速长按
   *
   * @param view 可以是 ImageView 或者其它
   * @param action 长按回调
   */
  public static void longClick(View view, Consumer action) {
    RxView.longClicks(view)
        .throttleFirst(800, TimeUnit.MILLISECONDS)//单位时间内只发射第一次的点击事件
        .subscribe(action);
  }

  /**
   * Same as click(View, Consumer) but with a caller-chosen window in milliseconds.
   */
  public static void click(View view, Consumer action, long throttleFirst) {
    RxView.clicks(view)
        .throttleFirst(throttleFirst, TimeUnit.MILLISECONDS)//单位时间内只发射第一次的点击事件
        .subscribe(action);
  }

}
