package com.veltavo.tianbing;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.mvp.ui.activity.FeedStoryActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageTabFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserPageFragment;




/** Steps the money jobs share: the own page in the main screen's tab 3, and the last toast's text. */
public abstract class MoneySteps extends AppTestBase {

    /** Opens tab 3 (我的) of the main screen and waits for the own page's menu. */
    protected static View openMyPage(MainActivity main) {
        tap(main.findViewById(R.id.nav_area), main.getString(R.string.mine));
        UserPageFragment page = fragment(main, UserPageFragment.class, f -> f.getView() != null);
        assertNotNull("no own page", page);
        waitUntil("the own page's menu", () -> withText(page.getView(), "我的糖袋") != null);
        return page.getView();
    }

    /**
     * Opens the long-text tab of the home page and taps the text titled {@code title}; its details
     * once loaded (a long text's details carry the reward and dessert blocks).
     */
    protected static DetailsItemFragment openLongText(MainActivity main, String title) throws Exception {
        HomePageTabFragment tabs = fragment(main, HomePageTabFragment.class, f -> true);
        ((ViewPager) tabs.getView().findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        HomePageFragment essays = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 0);
        waitUntil("the text in the list", () -> starting(essays.getView(), title) != null);
        tap(starting(essays.getView(), title));
        FeedStoryActivity story = started(FeedStoryActivity.class);
        DetailsItemFragment details = fragment(story, DetailsItemFragment.class, f -> f.getUserVisibleHint());
        waitUntil("the details", () -> starting(details.getView(), title) != null);
        return details;
    }

    /** The shown text view under {@code root} whose text starts with {@code part} (a brief ends in a marker). */
    private static TextView starting(View root, String part) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(part)) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = starting(((ViewGroup) root).getChildAt(i), part);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
