/*
 * Reports the soft keyboard opening and closing by watching how far the window's visible frame
 * shrinks from the bottom. After init registers a global layout listener, each layout pass
 * compares the visible bottom with the first one seen. Listeners added through addOnResizeListener
 * are notified only when that gap changes.
 */
package com.veltavo.tianbing.media.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class MyInputRelativeLayout extends RelativeLayout {


    private Context mContext;
    private List<OnResizeListener> mListenerList;

    /**
     * -1 marks that no layout pass has been measured yet.
     */
    private int mOldh = -1;
    private int mNowh = -1;
    protected int mScreenHeight = 0;
    protected boolean mIsSoftKeyboardPop = false;

    public MyInputRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;

    }

    public boolean isSoftKeyboardPop(){
        return mIsSoftKeyboardPop;
    }


    public interface OnResizeListener {
        void OnSoftPop(final int keyboardHeight);
        void OnSoftClose();
    }

    public void addOnResizeListener(OnResizeListener l) {
        if (mListenerList == null) {
            mListenerList = new ArrayList<OnResizeListener>();
        }
        mListenerList.add(l);
    }


    public  void init(final View rootView){
        getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getRootView().getWindowVisibleDisplayFrame(r);
            // The first visible bottom becomes the full-height baseline, so init should run while
            // the keyboard is closed.
            if(mScreenHeight==0){
                mScreenHeight = r.bottom;
            }
            mNowh = mScreenHeight - r.bottom;
            // The first pass only records the gap. Later, a baseline of 1920 and a bottom of 1100
            // give a gap of 820, which is passed to OnSoftPop; a return to 0 fires OnSoftClose.
            if (mOldh != -1 && mNowh != mOldh) {
                if (mNowh > 0) {
                    mIsSoftKeyboardPop = true;
                    if(mListenerList!=null) {
                        for (OnResizeListener l : mListenerList) {
                            l.OnSoftPop(mNowh);
                        }
                    }
                }else{
                    mIsSoftKeyboardPop = false;
                    if(mListenerList!=null) {
                        for (OnResizeListener l : mListenerList) {
                            l.OnSoftClose();
                        }
                    }
                }

            }

            mOldh = mNowh;

        });
    }
}
