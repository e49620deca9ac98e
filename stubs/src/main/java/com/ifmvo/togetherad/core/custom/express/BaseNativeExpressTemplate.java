// Stand-in for TogetherAd (com.ifmvo.togetherad): picks the view that draws a provider's express ad.
package com.ifmvo.togetherad.core.custom.express;

public abstract class BaseNativeExpressTemplate {
    public abstract BaseNativeExpressView getNativeExpressView(String providerType);
}
