/*
 * Defines the MVP contract for the in-progress downloads screen. The View receives DownloadModel
 * records, deletion results, completion or error notices keyed by URL and media id, and a retry
 * callback for a single record. The Model declares nothing.
 */
package com.veltavo.tianbing.media.mvp.contract;

import android.app.Activity;

import com.veltavo.core.downloader.database.DownloadModel;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 下载中
 */
public interface AudioDownloadingContract {

    interface Model extends IModel {

    }

    interface View extends IView {
        Activity getActivity();

        void onLoadData(List<DownloadModel> audios);

        void onDelete(DownloadModel downloadModel, Boolean delete);

        void onDownloadComplete(String url, long mediaId);

        void onDownloadError(String url, long mediaId);

        void onRetry(DownloadModel downloadModel);
    }
}
