/*
 * Drives the main screen against the backend state held by the base class. It seeds 25 short
 * posts, two long texts (one with viewType BL) and a banner, then signs a reader in. It then
 * checks paging and banner closing on the first tab, and the long-text preference on the second.
 * Fragments are found by their tab_type argument, so the tab with 201 must carry the type-201
 * posts and the tab with 0 the type-101 long texts. Every check waits on asynchronous loads
 * through waitUntil rather than asserting at once.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;

/** Job 8: the home feed's lists load from the backend page by page, with the banner (closed for good) and the long-text preferences. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class HomePageFragmentTest extends AppTestBase {

    @Test
    public void listsPageUnderTheBannerAndFollowThePreferences() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000101", "secret1", "作者甲");
        // Twenty-five posts are more than one page, so the newest (number 25) is expected first
        // and the oldest (number 1) appears only after a further page is fetched.
        for (int i = 1; i <= 25; i++) backend.state.addPost(author, 201, "", "碎饼第" + i + "条", null, null);
        backend.state.addPost(author, 101, "耽美长文", "正文", null, null).viewType = "BL";
        backend.state.addPost(author, 101, "言情长文", "正文", null, null);
        backend.state.addBanner(backend.host() + "/files/none", backend.host() + "/", "活动页", 201);
        State.User reader = savedLogin("13800000102", "读者甲");
        MainActivity main = openMain();

        HomePageFragment shreds = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        waitUntil("the first page", () -> shows(shreds.getView(), "碎饼第25条"));
        assertTrue(shreds.getView().findViewById(R.id.banner).isShown());
        tap(shreds.getView().findViewById(R.id.banner_close));
        assertFalse(shreds.getView().findViewById(R.id.banner).isShown());
        // Closing the banner must also be recorded by the server: the hidden set gets the reader's
        // sweetid joined to the banner key, and the banner index for type 201 then no longer
        // returns it.
        waitUntil("the banner hidden on the stand-in", () -> backend.state.hidden.contains(reader.sweetid + ">b:b1"));
        assertFalse(call(reader, "common/banner/index", "{\"type\":\"201\"}").contains("b1"));
        RecyclerView list = shreds.getView().findViewById(R.id.recycler_view);
        // The scroll is repeated inside the wait, since each scroll to the end may start only one
        // page load.
        waitUntil("the second page", () -> {
            Feeds.scrollToEnd(list);
            return shows(shreds.getView(), "碎饼第1条");
        });

        HomePageTabFragment tabs = fragment(main, HomePageTabFragment.class, f -> true);
        ViewPager pager = tabs.getView().findViewById(R.id.view_pager);
        // Moving the pager to index 1 brings up the long-text fragment, so that fragment is looked
        // up only after this.
        pager.setCurrentItem(1);
        HomePageFragment essays = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 0);
        waitUntil("the long texts", () -> shows(essays.getView(), "耽美长文") && shows(essays.getView(), "言情长文"));
        // Tapping the BL preference must drop the post whose viewType is BL while the other long
        // text stays.
        tap(essays.getView(), "BL(耽美)");
        waitUntil("the BL text to leave", () -> !shows(essays.getView(), "耽美长文"));
        assertTrue(shows(essays.getView(), "言情长文"));
    }
}
