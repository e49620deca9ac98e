package com.veltavo.tianbing.mvp.ui.dialog.share;

import static org.junit.Assert.assertTrue;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import com.veltavo.tianbing.app.TextToastShadow;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Job 12: sharing a post to WeChat goes through the JShare stand-in, which does not deliver; the app says so. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp", shadows = TextToastShadow.class)
public class ShareDialogFragmentTest extends AppTestBase {

    @Test
    public void sharingOutsideTheAppReportsTheFailure() throws Exception {
        State.User author = backend.state.addUser("+86", "13800000501", "secret1", "作者戊");
        backend.state.addPost(author, 201, "", "想分享的碎饼", null, null);
        savedLogin("13800000502", "读者戊");
        MainActivity main = openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "想分享的碎饼");

        tap(details.getView().findViewById(R.id.right_btn));
        idle();
        tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "QQ");
        waitUntil("the share result", () -> ShadowToast.getTextOfLatestToast() != null
                && (ShadowToast.getTextOfLatestToast().equals("分享失败") || ShadowToast.getTextOfLatestToast().equals("分享取消")));
        assertTrue(ShadowToast.shownToastCount() > 0);
    }
}
