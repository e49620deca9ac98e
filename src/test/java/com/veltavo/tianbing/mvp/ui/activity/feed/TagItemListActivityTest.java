/*
 * Sets up an author with a long and a short post under one tag, plus a reader who already follows
 * that tag through backend.state.tagFollows. The reader opens the tag from the focus tab's list
 * and waits for both posts and the author to show. The tag is then unfollowed and followed again,
 * and each step checks both tagFollows and the button text. The class runs with the h1600dp
 * qualifier and TextToastShadow.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.view.View;
import android.widget.TextView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.UserFocusTagFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.veltavo.tianbing.app.TextToastShadow;

import server.State;

/** Job 18: a followed tag opens its page with its posts and users; the tag is unfollowed and followed again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = TextToastShadow.class)
public class TagItemListActivityTest extends AppTestBase {

    @Test
    public void tagPageListsAndFollow() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000801", "secret1", "画手辛");
        backend.state.addPost(author, 101, "同人长文", "正文", null, Collections.singletonList("同人"));
        backend.state.addPost(author, 201, "", "同人小图", null, Collections.singletonList("同人"));
        State.User me = savedLogin("13800000802", "读者辛");
        String tag = backend.state.tagId("同人");
        // A follow is stored as the sweetid, ">", then the tag id; the later checks build the same
        // key.
        backend.state.tagFollows.add(me.sweetid + ">" + tag);
        MainActivity main = openMain();

        // The focus tab is found by its label inside nav_area.
        tap(main.findViewById(R.id.nav_area), main.getString(R.string.focus));
        UserFocusTagFragment tags = fragment(main, UserFocusTagFragment.class, f -> true);
        waitUntil("the followed tag", () -> shows(tags.getView(), "同人"));
        tap(tags.getView(), "同人");
        TagItemListActivity page = started(TagItemListActivity.class);
        View root = page.getWindow().getDecorView();
        // both tabs' answers set the follow button, so wait for the short posts' tab too
        waitUntil("the tag's posts and users", () -> shows(root, "同人长文") && shows(root, "同人小图") && shows(root, "画手辛"));

        TextView follow = root.findViewById(R.id.tag_follow);
        // The button starts in its followed state because the follow was stored before sign-in.
        waitUntil("the followed tag's button", () -> "已关注".contentEquals(follow.getText()));
        tap(follow);
        // The wait needs both the backend change and the new button text, so a button that flips
        // without the request would not pass.
        waitUntil("the unfollow", () -> !backend.state.tagFollows.contains(me.sweetid + ">" + tag)
                && "关注".contentEquals(follow.getText()));
        Thread.sleep(1100); // the button takes one tap per second
        tap(follow);
        // Following again must restore both the stored key and the followed text.
        waitUntil("the follow", () -> backend.state.tagFollows.contains(me.sweetid + ">" + tag)
                && "已关注".contentEquals(follow.getText()));
    }
}
