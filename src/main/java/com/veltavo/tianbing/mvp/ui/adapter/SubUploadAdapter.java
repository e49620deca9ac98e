/*
 * Binds outbox upload rows. A full bind sets the title, tip and progress and chooses between the
 * progress bar and the edit and delete icons, while payload updates only refresh the progress and
 * possibly the tip. The exact failure tip text decides which controls a row shows.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.mvp.entity.OutboxBean;
import com.veltavo.tianbing.widget.OutboxCircleProgressBar;
import com.veltavo.tianbing.widget.recyclerview.CustomBaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SubUploadAdapter extends CustomBaseQuickAdapter<OutboxBean, BaseViewHolder> {

    public SubUploadAdapter(List<OutboxBean> data) {
        super(R.layout.item_sub_upload_layout, data);
    }

    @Override
    protected void payload(BaseViewHolder helper, OutboxBean item, List<Object> payloads) {
        TextView tv = helper.getView(R.id.tip_tv);
        // The tip is replaced only while it still shows the queued text, so a partial update moves
        // a row out of the queued state once and leaves later tip changes to full binds.
        if (tv.getText().toString().equals("排队中...")) {
            tv.setText(item.getTip());
        }
        ((OutboxCircleProgressBar) helper.getView(R.id.progress_bar)).setProgress(item.getRadio());
    }

    @Override
    protected void convert(BaseViewHolder helper, OutboxBean item) {
        // The edit and delete icons are wired on every bind, even while hidden, and their taps
        // reach the owning screen's child click listener.
        helper.setText(R.id.title_tv, item.getTitle())
                .setText(R.id.tip_tv, item.getTip())
                .addOnClickListener(R.id.send_edit_iv)
                .addOnClickListener(R.id.send_delete_iv);
        // Only an exact match of the failure text hides the progress bar and shows the edit and
        // delete icons; every other tip shows the progress bar.
        if (item.getTip().equals("内容发送失败 请重试或联系客服")) {
            helper.setVisible(R.id.progress_bar, false)
                    .setVisible(R.id.send_delete_iv, true)
                    .setVisible(R.id.send_edit_iv, true);
        } else {
            helper.setVisible(R.id.progress_bar, true)
                    .setVisible(R.id.send_delete_iv, false)
                    .setVisible(R.id.send_edit_iv, false);
        }
        ((OutboxCircleProgressBar) helper.getView(R.id.progress_bar)).setProgress(item.getRadio());
    }
}
