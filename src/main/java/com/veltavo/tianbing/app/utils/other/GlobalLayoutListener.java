/*
 * On every layout pass of the view tree, a gap of more than 100 px between the root view's height
 * and the bottom of the visible window frame is treated as a shown soft keyboard. In that case the
 * root view scrolls up so the target view ends mDistance above the frame's bottom edge; otherwise
 * it scrolls back to the top. scrollTo is absolute, so repeated layout passes do not add up.
 */
package com.veltavo.tianbing.app.utils.other;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.jess.arms.utils.ArmsUtils;

public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private View mRootView;//activity的根视图
    private Context mContext;//上下文对象
    private View mScrollToView;//需要滚动到可见位置的视图
    /**
     * Extra gap in dp kept between the target's bottom and the visible frame's bottom, converted
     * with ArmsUtils.dip2px.
     */
    private float mDistance;

    public GlobalLayoutListener(Context context, View rootView, View scrollToView, float distance) {
        mContext = context;
        mRootView = rootView;
        mScrollToView = scrollToView;
        mDistance = distance;
    }
    //当系统loyout发生改变时就会回调该方法
    @Override
    public void onGlobalLayout() {
        //获取当前根视图在屏幕上显示的大小
        Rect r=new Rect();
        mRootView.getWindowVisibleDisplayFrame(r);
        //获取视图根布局的高度
        int heightView = mRootView.getRootView().getHeight();
        int heightDiff=heightView - r.bottom;
        //高度差大于100视为键盘弹出，将目标视图滚动到可见区域
        if(heightDiff>100){
            int []location=new int[2];
            mScrollToView.getLocationInWindow(location);
            // For example, a target bottom at 1500 with the visible frame ending at 1000 gives
            // 500, and the converted distance is then added.
            int srollHeight=(location[1]+mScrollToView.getHeight())-r.bottom;
            mRootView.scrollTo(0, srollHeight+ArmsUtils.dip2px(mContext, mDistance));
        }else{
            //键盘隐藏
            mRootView.scrollTo(0, 0);
        }
    }
}
