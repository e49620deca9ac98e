// Stand-in for TogetherAd CSJ (com.ifmvo.togetherad.csj): the view that draws a Pangle express ad.
package com.ifmvo.togetherad.csj.native_.express;

import com.ifmvo.togetherad.core.custom.express.BaseNativeExpressView;

public class NativeExpressViewCsj extends BaseNativeExpressView {
}
