package com.veltavo.tianbing.widget.ad;

import com.ifmvo.togetherad.csj.provider.CsjProvider;

/**
 * The app's Pangle (CSJ) ad provider, registered with TogetherAd by class name. It adds nothing to
 * the library provider: with no ad network every request it handles ends in "no ad".
 */
public class SupCsjProvider extends CsjProvider {
}
