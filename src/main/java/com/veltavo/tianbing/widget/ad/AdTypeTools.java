/*
 * Reports whether an item type code lies in 15 to 20 inclusive, the types this check classifies as
 * ads.
 */
package com.veltavo.tianbing.widget.ad;

public class AdTypeTools {
    public static boolean isAd(int itemType) {
        return itemType == 15 ||
                itemType == 16 ||
                itemType == 17 ||
                itemType == 18 ||
                itemType == 19 ||
                itemType == 20;
    }
}
