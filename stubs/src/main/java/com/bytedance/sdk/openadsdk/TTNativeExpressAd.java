// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): a loaded express ad (none is ever loaded here).
package com.bytedance.sdk.openadsdk;

public interface TTNativeExpressAd {
    int getImageMode();

    DislikeInfo getDislikeInfo();

    void setDislikeDialog(TTDislikeDialogAbstract dialog);
}
