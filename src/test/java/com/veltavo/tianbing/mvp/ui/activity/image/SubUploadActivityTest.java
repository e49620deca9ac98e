package com.veltavo.tianbing.mvp.ui.activity.image;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavo.tianbing.AppTestBase;
import com.veltavo.tianbing.PublishSteps;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;
import com.veltavo.tianbing.mvp.ui.activity.MainActivity;
import com.veltavo.tianbing.mvp.ui.activity.feed.PublishActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: an upload that fails stays in the home screen's outbox and the queue screen, where it is deleted. */
@RunWith(RobolectricTestRunner.class)
public class SubUploadActivityTest extends AppTestBase {

    @Test
    public void failedUploadStaysAndIsDeleted() throws Exception {
        savedLogin("13700000016", "上传者");
        MainActivity main = openMain();
        PublishActivity publish = PublishSteps.openShortPost(main);
        assertTrue(PublishSteps.pickPicture(publish).delete()); // the picture is gone before it is uploaded
        tap(publish.findViewById(R.id.right_btn));
        View outbox = main.findViewById(R.id.outbox_view);
        PublishSteps.waitLonger("the failure in the outbox", () -> outbox.isShown() && shows(outbox, "内容发送失败 请重试或联系客服"));

        tap(outbox);
        SubUploadActivity queue = started(SubUploadActivity.class);
        RecyclerView list = queue.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list).toString(), shows(list, "失败"));
        tap(list.getChildAt(list.getChildCount() - 1).findViewById(R.id.send_delete_iv));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除");
        assertTrue(OutboxManager.getInstance().getAllData().isEmpty());
        assertTrue(queue.isFinishing());
    }
}
