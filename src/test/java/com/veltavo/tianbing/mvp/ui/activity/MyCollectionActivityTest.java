/*
 * Seeds two collected posts of different types and one uncollected post, opens 我的收藏 from the Me
 * tab and checks each tab's list. The tab fragments are told apart by their sugar_history
 * argument: 0 for the first tab and 4 for the tab named 碎饼.
 */
package com.veltavo.tianbing.mvp.ui.activity;

import static org.junit.Assert.assertFalse;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.fragment.MyCollectionListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.State;

/** Job 32: the Me tab's 我的收藏 lists the collected posts of each type under its own tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCollectionActivityTest extends AppTestBase {

    @Test
    public void eachTabListsItsCollectedPosts() throws Exception {
        State.User author = backend.state.addUser("+86", "13800003201", "secret1", "作者");
        State.User me = savedLogin("13800003202", "读者");
        // Collecting is set directly on the backend's post records by adding the reader's id.
        backend.state.addPost(author, 101, "收藏的长文", "正文", null, null).collects.add(me.sweetid);
        backend.state.addPost(author, 201, "", "我收藏的碎饼", null, null).collects.add(me.sweetid);
        // This uncollected post has the same type, and the short post tab must leave it out.
        backend.state.addPost(author, 201, "", "没人收藏的碎饼", null, null);
        MainActivity main = openMain();

        tap(openMyPage(main), "我的收藏");
        MyCollectionActivity collection = started(MyCollectionActivity.class);
        MyCollectionListFragment essays = fragment(collection, MyCollectionListFragment.class,
                f -> f.getArguments().getInt("sugar_history") == 0);
        waitUntil("the collected long text", () -> shows(essays.getView(), "收藏的长文"));

        // The second tab's fragment is looked up only after its title is tapped.
        tap(collection.findViewById(R.id.magic_indicator), "碎饼");
        MyCollectionListFragment shreds = fragment(collection, MyCollectionListFragment.class,
                f -> f.getArguments().getInt("sugar_history") == 4);
        waitUntil("the collected short post", () -> shows(shreds.getView(), "我收藏的碎饼"));
        // Only the reader's collected posts are listed, not every post of that type.
        assertFalse(shows(shreds.getView(), "没人收藏的碎饼"));
    }
}
