// Stand-in for MagicIndicator 1.5 (net.lucode.hackware.magicindicator): the members this app calls.
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

import java.util.ArrayList;
import java.util.List;

/** Drives MagicIndicators without a ViewPager, e.g. when fragments are switched by hand. */
public class FragmentContainerHelper {
    private final List<MagicIndicator> mMagicIndicators = new ArrayList<>();
    private int mLastSelectedIndex;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator magicIndicator) {
        attachMagicIndicator(magicIndicator);
    }

    public void attachMagicIndicator(MagicIndicator magicIndicator) {
        if (!mMagicIndicators.contains(magicIndicator)) mMagicIndicators.add(magicIndicator);
    }

    public void handlePageSelected(int selectedIndex) {
        handlePageSelected(selectedIndex, true);
    }

    /** Selects the tab; the indicator jumps to it (the smooth flag is accepted, no slide is animated). */
    public void handlePageSelected(int selectedIndex, boolean smooth) {
        if (mLastSelectedIndex == selectedIndex && !mMagicIndicators.isEmpty()) {
            for (MagicIndicator m : mMagicIndicators) m.onPageSelected(selectedIndex);
            return;
        }
        mLastSelectedIndex = selectedIndex;
        // All four events go out at once here; in MagicIndicator a smooth change runs an animator
        // that sends onPageScrolled steps over its duration.
        for (MagicIndicator m : mMagicIndicators) {
            m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_SETTLING);
            m.onPageSelected(selectedIndex);
            m.onPageScrolled(selectedIndex, 0f, 0);
            m.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        }
    }
}
