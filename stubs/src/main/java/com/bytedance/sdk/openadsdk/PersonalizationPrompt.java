// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): the "why this ad" entry of the dislike sheet.
package com.bytedance.sdk.openadsdk;

public interface PersonalizationPrompt {
}
