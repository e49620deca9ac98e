// Stand-in for Pangle/CSJ ads (com.bytedance.sdk): one dislike reason, possibly with sub-reasons.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface FilterWord {
    String getId();

    String getName();

    boolean getIsSelected();

    void setIsSelected(boolean selected);

    List<FilterWord> getOptions();

    boolean hasSecondOptions();

    void addOption(FilterWord option);

    boolean isValid();
}
