package com.veltavo.tianbing.mvp.ui.activity.feed;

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
        DraftEntity local = new DraftEntity();
        local.setDraftid("d-gone");
        local.setType("101");
        local.setTitle("别处删掉的稿");
        local.setContent("内容");
        local.setCreate_time(System.currentTimeMillis() / 1000);
        local.setUpdate_time(System.currentTimeMillis() / 1000);
        DraftDbManager.getInstance().saveDraft(local);

        openMain();
        DraftActivity.start(org.robolectric.RuntimeEnvironment.getApplication());
        DraftActivity drafts = started(DraftActivity.class);
        waitUntil("the deleted draft gone", () -> DraftDbManager.getInstance().provideDraft("d-gone") == null
                && withText(drafts.getWindow().getDecorView(), "别处删掉的稿") == null);
    }
}
