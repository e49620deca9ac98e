/*
 * Binds download-queue entries to rows of view_audio_downloading_item and keeps each row in step
 * with its DownloadRequest. A finished entry shows a done label. For an unfinished one, the status
 * comes from the request, and its pause, start/resume and progress callbacks are replaced with
 * ones that update the row's progress view, retry icon and status text. The DownloadModel is
 * stored as a tag on tspView, and each callback compares that tag with its own model before
 * touching the row. Retry and delete clicks go to listeners set from outside.
 */
package com.veltavo.tianbing.media.mvp.ui.adapter;

import android.content.Context;

import com.veltavo.core.base.adapter.CommonAdapter;
import com.veltavo.core.base.adapter.ViewHolder;
import com.veltavo.core.downloader.OnPauseListener;
import com.veltavo.core.downloader.OnProgressListener;
import com.veltavo.core.downloader.OnStartOrResumeListener;
import com.veltavo.core.downloader.Progress;
import com.veltavo.core.downloader.Status;
import com.veltavo.core.downloader.database.DownloadModel;
import com.veltavo.core.downloader.request.DownloadRequest;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.mvp.ui.activity.BaseDownloadActivity;
import com.veltavo.tianbing.media.widget.TspView;

import java.util.List;

public class AudioDownloadingAdapter extends CommonAdapter<DownloadModel> {

    private OnDeleteListener deleteListener;
    private OnRetryListener retryListener;

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.deleteListener = onDeleteListener;
    }

    public void setOnRetryListener(OnRetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public AudioDownloadingAdapter(Context context, List<DownloadModel> data) {
        super(context, data);
    }

    @Override
    protected void convert(ViewHolder holder, DownloadModel downloadModel, int position) {
        holder.setText(R.id.tv_title, downloadModel.getTitle());
        // The callbacks compare this tag by identity (!=), so only the exact model object bound
        // last counts as a match, not an equal copy.
        holder.getView(R.id.tspView).setTag(R.id.tspView, downloadModel);

        // getComplete() equal to 1 counts as finished; any other value takes the unfinished path.
        if (downloadModel.getComplete() == 1) {
            holder.setText(R.id.tv_status, "已完成");
            holder.setVisible(R.id.iv_retry_icon, false);
            holder.setVisible(R.id.tspView, false);
        } else {
            if (downloadModel.getDownloadRequest() != null) {
                DownloadRequest request = downloadModel.getDownloadRequest();

                TspView tspView = (TspView) holder.getView(R.id.tspView);

                // The percent already stored on the model is shown at once, so the bar is filled
                // before the next progress event arrives.
                tspView.setPercent(downloadModel.getPercent());

                // A new pause callback is installed only when the request already has one; a
                // request without a pause listener gets none here. removeAll runs first so that
                // callbacks from an earlier bind of this request do not keep driving old rows.
                if (request.getOnPauseListener() != null) {
                    request.getOnPauseListener().removeAll();
                    request.setOnPauseListener(new OnPauseListener() {
                        @Override
                        public void onPause(long id) {
                            System.out.println("--------onPause--------");
                            // These callbacks change the row view they were bound to, and skip the
                            // update once that view is reused for another item.
                            if (tspView.getTag(R.id.tspView) != downloadModel) {
                                return;
                            }
                            holder.setVisible(R.id.iv_retry_icon, true);
                            holder.setVisible(R.id.tspView, false);
                        }
                    });
                }

                // Same rule as for pause: the callback is replaced only if one is present, and old
                // entries are cleared first.
                if (request.getOnStartOrResumeListener() != null) {
                    request.getOnStartOrResumeListener().removeAll();
                    request.setOnStartOrResumeListener(new OnStartOrResumeListener() {
                        @Override
                        public void onStartOrResume(long id) {
                            System.out.println("--------onStartOrResume--------");
                            if (tspView.getTag(R.id.tspView) != downloadModel) {
                                return;
                            }
                            holder.setVisible(R.id.iv_retry_icon, false);
                            holder.setVisible(R.id.tspView, true);
                        }
                    });
                }


                // Unlike pause and start/resume, the new progress callback is added rather than
                // set, after removeAll on the existing one.
                if (request.getOnProgressListener() != null) {
                    request.getOnProgressListener().removeAll();
                    request.addOnProgressListener(new OnProgressListener() {
                        @Override
                        public void onProgress(long id, Progress progress) {
                            System.out.println("--------onProgress--------");
                            // If the context is a download activity that is destroyed or
                            // finishing, the event is dropped before any state changes, including
                            // the byte count.
                            if (mContext instanceof BaseDownloadActivity) {
                                BaseDownloadActivity activity = (BaseDownloadActivity) mContext;
                                if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                                    return;
                                }
                            }
                            // Bytes are written to the model before the row check, so the model
                            // stays current even after its row has been rebound to another entry.
                            downloadModel.setDownloadedBytes(progress.currentBytes);
                            if (tspView.getTag(R.id.tspView) != downloadModel) {
                                return;
                            }
                            // Any progress event also switches the label to downloading. For
                            // example, a row bound as queued changes label once bytes start
                            // arriving.
                            tspView.setPercent(progress.getPercent());
                            holder.setText(R.id.tv_status, "下载中...");
                        }
                    });
                }

                // QUEUED shows the queued text with the progress view hidden, and RUNNING shows
                // the downloading text with it visible. Any other status shows the retry icon and
                // the paused prompt.
                if (request.getStatus() == Status.RUNNING || request.getStatus() == Status.QUEUED) {
                    holder.setVisible(R.id.iv_retry_icon, false);
                    if (request.getStatus() == Status.QUEUED) {
                        holder.setText(R.id.tv_status, "排队中...");
                        holder.setVisible(R.id.tspView, false);
                    } else {
                        holder.setText(R.id.tv_status, "下载中...");
                        holder.setVisible(R.id.tspView, true);
                    }
                } else {
                    holder.setVisible(R.id.iv_retry_icon, true);
                    holder.setVisible(R.id.tspView, false);
                    holder.setText(R.id.tv_status, "已暂停 请点击重试或删除");
                }

            } else {
                // Without a request the row is shown as paused, with retry offered.
                holder.setVisible(R.id.iv_retry_icon, true);
                holder.setVisible(R.id.tspView, false);
                holder.setText(R.id.tv_status, "已暂停 请点击重试或删除");
            }
        }

        // Retry and delete are wired for every row, including finished ones, where the retry icon
        // is hidden.
        holder.setOnClickListener(R.id.iv_retry_icon, view -> {
            if (retryListener != null) {
                retryListener.onRetry(position, downloadModel, this);
            }
        });

        holder.setOnClickListener(R.id.iv_delete_icon, view -> {
            if (deleteListener != null) {
                deleteListener.onDelete(position, downloadModel, this);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_audio_downloading_item;
    }

    public interface OnRetryListener {
        void onRetry(int position, DownloadModel downloadModel, AudioDownloadingAdapter adapter);
    }

    public interface OnDeleteListener {
        void onDelete(int position, DownloadModel downloadModel, AudioDownloadingAdapter adapter);
    }

}
