/*
 * Stores a draft only on the device, opens the draft list and expects the backend's answer for it
 * to make DraftDbManager drop the local copy. The id "d-gone" is never added to backend.state
 * here. Reopening the list must then show the empty-list text and not the draft's title.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.app.utils.dao.DraftDbManager;
import com.veltavo.tianbing.mvp.entity.DraftEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DraftManager's rule: a local draft that the stand-in answers as deleted (-5005) leaves the device. */
@RunWith(RobolectricTestRunner.class)
public class DraftDeletedTest extends AppTestBase {

    @Test
    public void draftDeletedElsewhereLeavesTheList() throws Exception {
        savedLogin("13700000151", "旧稿");
        openMain(); // a draft is kept under the signed-in user
        // Create and update times are whole seconds, the millisecond clock divided by 1000.
        DraftEntity local = new DraftEntity();
        local.setDraftid("d-gone");
        local.setType("101");
        local.setTitle("别处删掉的稿");
        local.setContent("内容");
        local.setCreate_time(System.currentTimeMillis() / 1000);
        local.setUpdate_time(System.currentTimeMillis() / 1000);
        DraftDbManager.getInstance().saveDraft(local);
        // Confirms the save took effect, so the later null check proves a removal rather than a
        // save that never happened.
        assertNotNull(DraftDbManager.getInstance().provideDraft("d-gone"));

        DraftActivity.start(org.robolectric.RuntimeEnvironment.getApplication());
        DraftActivity drafts = started(DraftActivity.class);
        waitUntil("the deleted draft gone from the device", () -> DraftDbManager.getInstance().provideDraft("d-gone") == null);
        // Finishing the first list lets the next start produce a new DraftActivity that reads the
        // device again.
        drafts.finish();

        // the open list showed what it had read before the answer; opened again, it has none
        DraftActivity.start(org.robolectric.RuntimeEnvironment.getApplication());
        View again = started(DraftActivity.class).getWindow().getDecorView();
        waitUntil("the empty draft list", () -> shows(again, "暂无草稿"));
        assertFalse(shows(again, "别处删掉的稿"));
    }
}
