/*
 * Supplies the express ad view for native express templates. It returns a CSJ view for every
 * provider string.
 */
package com.veltavo.tianbing.widget.ad;

import android.text.TextUtils;

import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressTemplate;
import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressView;
import com.ifmvo.togetherad.csj.native_.express.NativeExpressViewCsj;

public class NativeExpressTemplateSimple extends BaseNativeExpressTemplate {
    @Override
    public BaseNativeExpressView getNativeExpressView(String provider) {
        // The match and the fallback both build NativeExpressViewCsj, so an unknown or null
        // provider still gets the CSJ view.
        if (TextUtils.equals(provider, AdProviderType.CSJ.getType())) {
            return new NativeExpressViewCsj();
        }
        return new NativeExpressViewCsj();
    }
}
