/*
 * Picks a thumbnail spacing from a video's length and maps the cached thumbnails of that video
 * onto a list of kept time segments. initVideoData must run first, because it opens the media file
 * and stores the duration, the path and the interval that generatThumbParts reads.
 * generatThumbParts looks up thumbnails, keyed by start time, in
 * VideoEditPresenter.thumbsCollection under the stored path. It walks them once across all
 * segments, in order. A thumbnail that runs past a segment's end is kept for the next segment.
 */
package com.veltavo.tianbing.mvp.presenter;

import com.veltavo.tianbing.mvp.contract.CropVideoThumbCoverContract;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import timber.log.Timber;

@FragmentScope
public class CropVideoThumbCoverPresenter extends BasePresenter<CropVideoThumbCoverContract.Model, CropVideoThumbCoverContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;

    @Inject
    public CropVideoThumbCoverPresenter(CropVideoThumbCoverContract.Model model, CropVideoThumbCoverContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    public PLMediaFile plMediaFile;
    private String path;
    public long durationMs;
    public int interval;

    //根据视频的总时长算出来每个图片的间隔时间
    public void initVideoData(String mSourceFilePath) {
        Timber.e("--------------------");
        plMediaFile = new PLMediaFile(mSourceFilePath);
        durationMs = plMediaFile.getDurationMs();
        path = mSourceFilePath;
        interval = 3000;
        // The bands are chosen by duration: 120000 ms gives 1000, 500000 gives 3000, 1000000 gives
        // 6000 and 1500000 gives 9000. Anything over 1800000 keeps the default of 3000.
        if (durationMs <= 180000) {
            interval = 1000;
        } else if (durationMs <= 600000) {
            interval = 3000;
        } else if (durationMs <= 1200000) {
            interval = 6000;
        } else if (durationMs <= 1800000) {
            interval = 9000;
        }
        Timber.e("-----------------" + interval);
    }

    /**
     * Each element of timeParts is {start, end} in ms, and segments are expected in ascending
     * order, since thumbIndex only moves forward. thumbsCollection must hold an entry for path.
     * Empty timeParts gives an empty list. Example with interval 1000 and one part {1500, 2500}:
     * the thumbnail at 1000 yields {-1500, 2000}, and the one at 2000 yields {2000, -2500}, after
     * which the loop breaks.
     */
    public ArrayList<VideoEditPresenter.VideoThumb> generatThumbParts(List<long[]> timeParts) {
        ArrayList<VideoEditPresenter.VideoThumb> thumbList = new ArrayList<>();
        int thumbIndex = 0;
        for (long[] parts : timeParts) {
            //遍历缩略图索引
            while (thumbIndex < VideoEditPresenter.thumbsCollection.get(path).size()) {
                Long time = VideoEditPresenter.thumbsCollection.get(path).keyAt(thumbIndex);
                long timeEnd = time + interval;
                if (time + interval > durationMs) {
                    //最后一张缩略图时长不足一个间隔，终点就用当前视频时长
                    timeEnd = durationMs;
                }
                // A thumbnail starting at or after the segment end belongs to a later segment, so
                // the loop stops without advancing the index.
                if (time >= parts[1]) {
                    break;
                }
                // Thumbnails that end at or before the segment start lie wholly before it and are
                // skipped by falling through to the increment.
                if (timeEnd > parts[0]) {
                    //原始时长部分
                    VideoEditPresenter.VideoThumb thumb = new VideoEditPresenter.VideoThumb(VideoEditPresenter.thumbsCollection.get(path).get(time));
                    long[] timePart = new long[2];
                    // A negated value marks a boundary clipped to the segment rather than the
                    // thumbnail's own start or end.
                    timePart[0] = time > parts[0] ? time : -parts[0];
                    timePart[1] = timeEnd < parts[1] ? timeEnd : -parts[1];
                    thumb.setTimeParts(timePart);
                    timePart = new long[2];
                    timePart[0] = time;
                    timePart[1] = timeEnd;

                    // The original range keeps the unclipped span of the thumbnail, independent of
                    // the segment.
                    thumb.setOriginTimeParts(timePart);
                    thumbList.add(thumb);
                    if (timeEnd > parts[1]) {
                        //跨越片段终点的缩略图留给下一个片段继续使用
                        break;
                    }
                }

                thumbIndex++;
            }
        }
        return thumbList;
    }
}
