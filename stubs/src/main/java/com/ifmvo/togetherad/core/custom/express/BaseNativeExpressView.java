// Stand-in for TogetherAd (com.ifmvo.togetherad): the view that draws one express ad.
package com.ifmvo.togetherad.core.custom.express;

public abstract class BaseNativeExpressView {
}
