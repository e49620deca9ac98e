package com.veltavo.tianbing.mvp.ui.activity.image;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 16: an upload that fails stays in the queue screen, where it can be deleted. */
@RunWith(RobolectricTestRunner.class)
public class SubUploadActivityTest extends AppTestBase {

    @Test
    public void failedUploadStaysAndIsDeleted() throws Exception {
        savedLogin("13700000016", "上传者");
        MainActivity main = openMain();
        PublishActivity publish = PublishSteps.openShortPost(main);
        assertTrue(PublishSteps.pickPicture(publish).delete()); // the picture is gone before it is uploaded
        publish.findViewById(R.id.right_btn).performClick();
        waitUntil("the failed task", () -> !OutboxManager.getInstance().getAllData().isEmpty()
                && !OutboxManager.getInstance().getAllData().get(0).isWell()
                && !OutboxManager.getInstance().isWorking());

        main.findViewById(R.id.outbox_view).performClick();
        SubUploadActivity queue = started(SubUploadActivity.class);
        RecyclerView list = queue.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), withText(list, "内容发送失败 请重试或联系客服") != null
                || texts(list).stream().anyMatch(t -> t.contains("失败")));
        list.getChildAt(list.getChildCount() - 1).findViewById(R.id.send_delete_iv).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(OutboxManager.getInstance().getAllData().isEmpty());
        assertTrue(queue.isFinishing());
    }
}
