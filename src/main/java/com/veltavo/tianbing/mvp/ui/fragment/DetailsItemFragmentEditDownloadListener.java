/*
 * Receives progress, completion and error callbacks of a download made for editing a
 * DetailsItemFragment's content. It reads that fragment's HUD, adapter content and feedId
 * directly. On completion the files, the cover path, and the content's tags, title, brief and
 * settings go to MatisseManager.startCartoonMatisse with request code 101.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.veltavo.tianbing.app.i.FileDownloadListener;
import com.veltavo.tianbing.app.utils.other.MatisseManager;
import com.veltavo.tianbing.app.utils.outbox.OutboxManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Download callback for the edit flow: once the files are present, the first one becomes the cover
 * image and the rest go to the picker.
 */
class DetailsItemFragmentEditDownloadListener implements FileDownloadListener {

    final DetailsItemFragment fragment;
    /**
     * The activity is used to reach the UI thread and to delete files on error.
     */
    final FragmentActivity activity;

    DetailsItemFragmentEditDownloadListener(DetailsItemFragment fragment, FragmentActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void progress(int current, int total) {
        // The arguments are passed as (total, current), the reverse of this method's parameter
        // order.
        fragment.mHudTool.setProgress(fragment.getActivity(), total, current);
    }

    @Override
    public void complete(List<Uri> uriList, List<String> list) {
        // The first path is taken as the cover before both lists drop their first element;
        // reversing this order would lose it. Empty lists throw here.
        String imgPath = list.get(0);
        uriList.remove(0);
        list.remove(0);
        // A missing tag object passes null tags on to switchTags.
        ArrayList tags = fragment.mAdapter.getContent().getTag() == null ? null : (ArrayList) fragment.mAdapter.getContent().getTag().getLists();
        // Download callbacks may run off the main thread, so the picker is started on the UI
        // thread.
        activity.runOnUiThread(() -> MatisseManager.startCartoonMatisse(
                activity, 1, uriList, list, 101,
                MatisseManager.switchTags(tags),
                fragment.mAdapter.getContent().getTitle(),
                imgPath,
                fragment.mAdapter.getContent().getBrief(),
                fragment.feedId,
                fragment.mAdapter.getContent().getSetting()
        ));
    }

    @Override
    public void error(ArrayList<String> list) {
        // On error the progress HUD is closed and the partly downloaded files are deleted.
        fragment.mHudTool.dismissHUD();
        // The same path list the error reports is handed to OutboxManager for removal.
        OutboxManager.getInstance().removeDownloadFile(activity, list);
    }
}
