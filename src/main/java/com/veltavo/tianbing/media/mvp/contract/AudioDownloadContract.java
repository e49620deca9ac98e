/*
 * Declares the MVP contract for the downloaded-audio list screen. The Model adds no methods. The
 * View gets finished AudioEntity items, in-progress DownloadModel records, the result of a
 * deletion, and download completion or failure notices keyed by URL and media id.
 */
package com.veltavo.tianbing.media.mvp.contract;

import android.app.Activity;

import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.tianbing.media.mvp.model.entity.AudioEntity;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

/**
 * 下载列表
 */
public interface AudioDownloadContract {

    interface Model extends IModel {

    }

    interface View extends IView {
        Activity getActivity();

        void onLoadData(List<AudioEntity> datas);

        void onLoadDownloadingData(List<DownloadModel> datas);

        /**
         * The deletion flag is a boxed Boolean, so implementations should allow for null as well
         * as true and false.
         */
        void onDelete(AudioEntity videoEntity, Boolean delete);

        void onDownloadComplete(String url, long mediaId);

        void onDownloadError(String url, long mediaId);
    }
}
