// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): an ad's dislike reasons.
package com.bytedance.sdk.openadsdk;

public interface DislikeInfo {
    PersonalizationPrompt getPersonalizationPrompt();
}
