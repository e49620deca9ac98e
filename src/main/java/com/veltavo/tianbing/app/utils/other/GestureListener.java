/*
 * Classifies a fling by its overall displacement as up, down, left or right and calls the matching
 * hook, which subclasses override. The hook's return value becomes onFling's result. A fling
 * counts only when its dominant axis moves farther than that axis's threshold. By default the
 * threshold is a little under half the screen size, and the setters can change it.
 */
package com.veltavo.tianbing.app.utils.other;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.component.app.GlobalContext;
import com.jess.arms.utils.ArmsUtils;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Minimum vertical travel in px for a fling to count as up or down; pxIntHorizontal plays the
     * same role for left and right.
     */
    private int pxIntVertical;
    private int pxIntHorizontal;

    /**
     * Thresholds are the screen height and width divided by 2.1. For example, a 1920 px tall
     * screen gives 914 px and a 1080 px wide one gives 514 px.
     */
    public GestureListener() {
        // 设置默认值，可通过下面的公开方法修改。
        pxIntVertical = (int)(ArmsUtils.getScreenHeidth(GlobalContext.getAppContext())/2.1);
        pxIntHorizontal = (int)(ArmsUtils.getScreenWidth(GlobalContext.getAppContext())/2.1);
    }

    // 公开方法，设置上下，左右移动的距离。
    // 如果type = 1，那么移动距离单位就是dp，会被转换为px
    // 如果type != 1，那么移动距离单位就是px
    public void setTouchVertical(int pxInt, int type) {
        if (type == 1) {
            pxInt = Kits.Dimens.dpToPxInt(GlobalContext.getAppContext(), pxInt);
        }
        this.pxIntVertical = pxInt;
    }

    public void setTouchHorizontal(int pxInt, int type) {
        if (type == 1) {
            pxInt = Kits.Dimens.dpToPxInt(GlobalContext.getAppContext(), pxInt);
        }
        this.pxIntHorizontal = pxInt;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Displacement from the down event to the up event. Screen y grows downward, so a negative
        // y is a fling up.
        float x = e2.getX() - e1.getX();
        float y = e2.getY() - e1.getY();

        // Equal |x| and |y|, or travel below the threshold, fall through to the default handler,
        // which returns false.
        if (Math.abs(y) > Math.abs(x) && Math.abs(y) > pxIntVertical) {
            if (y < 0) {
                return onFlingUp();
            } else {
                return onFlingDown();
            }
        } else if (Math.abs(x) > Math.abs(y) && Math.abs(x) > pxIntHorizontal) {
            if (x < 0) {
                return onFlingLeft();
            } else {
                return onFlingRight();
            }
        }
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    // 快速向上
    public boolean onFlingUp() {
        // The hooks return false by default, leaving the fling unconsumed.
        return false;
    }

    // 快速向下
    public boolean onFlingDown() {
        return false;
    }

    // 快速向左
    public boolean onFlingLeft() {
        return false;
    }

    // 快速向右
    public boolean onFlingRight() {
        return false;
    }
}
