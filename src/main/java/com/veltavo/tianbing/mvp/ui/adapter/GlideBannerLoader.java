/*
 * Loads each banner image through Fresco. The path object is turned into a String (a null path
 * becomes "null") and passed along with 6dp converted to pixels for the device.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.content.Context;

import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.widget.banner.loader.ImageLoader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.utils.ArmsUtils;

public class GlideBannerLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, SimpleDraweeView imageView) {
        FrescoImageLoader.loadImage(-1,-1,imageView,path+"",true, ArmsUtils.dip2px(context,6));
    }
}
