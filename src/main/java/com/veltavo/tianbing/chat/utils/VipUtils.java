/*
 * Picks the badge image for a vip level.
 */
package com.veltavo.tianbing.chat.utils;

import android.widget.ImageView;

import com.veltavo.tianbing.R;

public class VipUtils {
    /**
     * Levels 2 and 1 get their own icons; any other value, such as 0 or a negative, gets the
     * default circle.
     */
    public static void setVip(int vip, ImageView group_qun) {
        if (vip == 2) {
            group_qun.setImageResource(R.drawable.icon_yv);
        } else if (vip == 1) {
            group_qun.setImageResource(R.drawable.icon_v);
        }else{
            group_qun.setImageResource(R.drawable.vip_circle);
        }
    }
}
