/*
 * Checks the report and hide actions on another author's short post. The post's details open from
 * the home list, and the share sheet offers reporting. The report dialog sends a reason, and the
 * backend must record the reporter's sweetid and that reason. The sheet is opened again to hide
 * the post, after which the post must leave the short-post list. The backend must then record a
 * hidden entry for the pair of user and post.
 */
package com.veltavo.tianbing.mvp.ui.dialog.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;
import com.veltavo.tianbing.mvp.ui.fragment.mainPage.HomePageFragment;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import server.State;

/** Job 13: a post is reported with a reason, and a hidden post leaves the home list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class BlockReportDialogTest extends AppTestBase {

    @Test
    public void reportAndHideAPost() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000601", "secret1", "作者己");
        backend.state.addPost(author, 201, "", "要举报的碎饼", null, null);
        State.User me = savedLogin("13800000602", "读者己");
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "要举报的碎饼");

        // The details page's right button opens the share sheet, and idle lets the dialog fragment
        // commit before it is searched.
        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "举报");
        // Choosing the report entry opens BlockReportDialog, whose text field takes the reason.
        View report = Feeds.dialog(details.getActivity(), BlockReportDialog.class);
        ((EditText) report.findViewById(R.id.report_et)).setText("广告");
        tap(report.findViewById(R.id.confirm_btn));
        waitUntil("the report", () -> !backend.state.reports.isEmpty());
        // Only one report is made in this test, so it is the first entry of the list.
        Map<String, Object> r = backend.state.reports.get(0);
        assertEquals(me.sweetid, r.get("by"));
        assertEquals("广告", r.get("reason"));

        // The sheet closes after each choice, so it is opened again for the hide action.
        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "屏蔽内容");
        // The short-post list is the HomePageFragment with tab_type 201, the type the post was
        // created with.
        HomePageFragment shreds = fragment(main, HomePageFragment.class, f -> f.getArguments().getInt("tab_type") == 201);
        waitUntil("the hidden post to leave the list", () -> !shows(shreds.getView(), "要举报的碎饼"));
        // A hidden entry is stored as the user's sweetid, then >, then the feed id; the backend
        // has only one post, so the first key is its id.
        assertTrue(backend.state.hidden.contains(me.sweetid + ">" + backend.state.posts.keySet().iterator().next()));
    }
}
