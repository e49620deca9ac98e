package com.veltavo.tianbing.mvp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.Feeds;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.ui.activity.CombinedSugarSearchActivity;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.dialog.share.ShareDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.State;

/** Job 17: the owner's sheet gates pinning behind VIP, adds another post to the series, and deletes the post. */
@RunWith(RobolectricTestRunner.class)
public class DetailsItemFragmentTest extends AppTestBase {

    @Test
    public void ownerPinsAddsToSeriesAndDeletes() throws Exception {
        State.User me = Feeds.savedLogin(backend, "13800000701", "作者庚");
        State.Post second = backend.state.addPost(me, 201, "", "我的第二条碎饼", null, null);
        State.Post first = backend.state.addPost(me, 201, "", "我的置顶候选", null, null);
        MainActivity main = Feeds.openMain();
        DetailsItemFragment details = Feeds.openFirstShortPost(main, "我的置顶候选");

        details.getView().findViewById(R.id.right_btn).performClick();
        idle();
        Feeds.tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "置顶碎饼");
        assertTrue(Feeds.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "成为超甜品后即可使用置顶碎饼功能"));
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(!first.topStick);

        Feeds.tap(details.getView().findViewById(R.id.tv_add));
        CombinedSugarSearchActivity series = started(CombinedSugarSearchActivity.class);
        View root = series.getWindow().getDecorView();
        waitUntil("my other post", () -> Feeds.shows(root, "我的第二条碎饼"));
        Feeds.tap(root.findViewById(R.id.rv_search).findViewById(R.id.tv_add));
        waitUntil("the series", () -> first.feedid.equals(second.unionId));
        series.finish();

        details.getView().findViewById(R.id.right_btn).performClick();
        idle();
        Feeds.tap(Feeds.dialog(details.getActivity(), ShareDialogFragment.class), "删除");
        assertTrue(Feeds.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认删除此碎饼？"));
        Feeds.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        waitUntil("the deletion", () -> first.deleted);
        assertEquals(false, second.deleted);
    }
}
