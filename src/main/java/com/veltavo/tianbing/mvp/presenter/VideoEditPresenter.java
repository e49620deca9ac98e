/*
 * Edits a video as a list of kept time ranges in milliseconds. initVideoData loads the duration
 * and the frame size on a background thread, seeds the ranges and the undo history, and fills a
 * time-keyed thumbnail map, posting each key on EventBus as its frame arrives. cutTime,
 * deleteSelect and undo change videoTimeParts and push or pop UndoBean entries. Each of them then
 * calls generatThumbParts, which slices the thumbnails along the current ranges before the view is
 * refreshed. The thumbnail map for each path is also kept in the static thumbsCollection until
 * onDestroy removes it.
 */
package com.veltavo.tianbing.mvp.presenter;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.util.ArrayMap;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.app.TianbingApplicaiton;
import com.veltavo.tianbing.mvp.contract.VideoEditContract;
import com.veltavo.tianbing.mvp.ui.activity.video.VideoEditActivity;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

import wseemann.media.FFmpegMediaMetadataRetriever;

@ActivityScope
public class VideoEditPresenter extends BasePresenter<VideoEditContract.Model, VideoEditContract.View> {
    /**
     * Sets the smallest thumbnail step, and a cut or a cut-enable check needs at least this
     * distance from a range edge.
     */
    public static final int MAX_CUT_INTERVAL = 1000;
    /**
     * Shared across instances and keyed by video path, so other code can find a video's thumbnails
     * while this presenter is alive.
     */
    public static HashMap<String, ArrayMap<Long, Bitmap>> thumbsCollection = new HashMap<>();
    public long durationMs;
    public int interval;
    public ArrayMap<Long, Bitmap> thumbs;
    /**
     * Kept ranges as {startMs, endMs} pairs in time order; after a cut, neighbouring pairs share
     * an edge value.
     */
    public ArrayList<long[]> videoTimeParts = new ArrayList<>();
    public long[] currentSelectVideoTimePart;
    public ArrayList<UndoBean> undoList = new ArrayList<>();
    @Inject
    RxErrorHandler mErrorHandler;
    private String path;
    private PLMediaFile plMediaFile;
    private Point point;

    @Inject
    public VideoEditPresenter(VideoEditContract.Model model, VideoEditContract.View rootView) {
        super(model, rootView);
    }

    /**
     * init video data in background thread to avoid blocking ui thread
     *
     * @param path         video file path
     * @param currentParts previous selected video parts
     * @param undolist     previous undo beans
     */
    public void initVideoData(String path, ArrayList<long[]> currentParts, ArrayList<UndoBean> undolist) {
        // The map is created and registered in thumbsCollection before the thread starts, so
        // lookups by path work at once, though every bitmap starts as null.
        thumbs = new ArrayMap<>();
        thumbsCollection.put(path, thumbs);
        this.path = path;
        new Thread(() -> {
            plMediaFile = new PLMediaFile(path);
            durationMs = plMediaFile.getDurationMs();
            //calculate interval for getting thumbnail bitmap
            interval = 0;
            // Picks a step from the length: up to 3 minutes gives 1000 ms, up to 10 minutes gives
            // 3000, up to 20 minutes gives 6000, and anything longer gives 9000. For example, a
            // 300000 ms video gets 3000, which gives 100 keys from 0 to 297000.
            if (durationMs <= 180 * 1000) {
                interval = MAX_CUT_INTERVAL;
            } else if (durationMs <= 600 * 1000) {
                interval = MAX_CUT_INTERVAL * 3;
            } else if (durationMs <= 1200 * 1000) {
                interval = MAX_CUT_INTERVAL * 6;
            } else if (durationMs <= 1800 * 1000) {
                interval = MAX_CUT_INTERVAL * 9;
            } else {
                interval = MAX_CUT_INTERVAL * 9;
            }
            //init keys map
            for (long timeMs = 0; timeMs < durationMs; timeMs += interval) {
                thumbs.put(timeMs, null);
            }
            // Restores the ranges and history from an earlier edit if any were passed in;
            // otherwise the whole video, {0, durationMs}, is the single range.
            if (!Kits.Empty.check(currentParts)) {
                videoTimeParts.addAll(currentParts);
            } else {
                videoTimeParts.add(new long[]{0, durationMs});
            }
            if (!Kits.Empty.check(undolist)) {
                undoList.addAll(undolist);
            }
            float thumbWidthPx = Kits.Dimens.dpToPx(TianbingApplicaiton.getInstance(), 56);
            int orignHeight = plMediaFile.getVideoHeight();
            int originWidth = plMediaFile.getVideoWidth();
            //original video size
            point = new Point(originWidth, orignHeight);
            // Shows the range layout on the UI thread before any frame is decoded, so the first
            // thumbs carry null bitmaps.
            if (mRootView instanceof VideoEditActivity) {
                ((VideoEditActivity) mRootView).runOnUiThread(() -> {
                    mRootView.onVideoInfoLoadComplete(generatThumbParts(), point);
                });
            }
            //scale so the shorter side matches the thumb size
            if (thumbWidthPx < originWidth && thumbWidthPx < orignHeight) {
                if (orignHeight > originWidth) {
                    orignHeight = (int) (orignHeight * thumbWidthPx / originWidth);
                    originWidth = (int) thumbWidthPx;
                } else {
                    originWidth = (int) (originWidth * thumbWidthPx / orignHeight);
                    orignHeight = (int) thumbWidthPx;
                }
            }
            FFmpegMediaMetadataRetriever metadataRetriever = new FFmpegMediaMetadataRetriever();
            try {
                metadataRetriever.setDataSource(path);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
            long a = System.currentTimeMillis();
            for (int i = 0; i < thumbs.size(); i++) {
                // The key is in milliseconds and the retriever takes microseconds, hence the
                // multiplication by 1000.
                Bitmap bitmap = metadataRetriever.getScaledFrameAtTime(thumbs.keyAt(i)
                        * 1000, FFmpegMediaMetadataRetriever.OPTION_CLOSEST,
                        originWidth, orignHeight);
                if (bitmap != null) {
                    thumbs.setValueAt(i, bitmap);
                    Long timing = thumbs.keyAt(i);
                    // Stops decoding once the view is gone or the activity is finishing; otherwise
                    // it posts the frame's time so the view can look up the new bitmap.
                    if (mRootView != null) {
                        //break loop if activity is finishing
                        if (mRootView instanceof VideoEditActivity) {
                            if (((VideoEditActivity) mRootView).isFinishing())
                                break;
                        }
                        EventBus.getDefault().post(timing, "LOAD_VIDEO_THUMB");
                    } else {
                        break;
                    }
                }
            }
            // Frees the retriever's native resources after the loop ends or breaks.
            metadataRetriever.release();
            System.out.println(System.currentTimeMillis() - a);
        }).start();
    }

    /**
     * Does nothing when only one range exists, since there is nothing to choose between.
     * targetPart may hold negated edges, as built in generatThumbParts, so both values are
     * compared by magnitude. Tapping the selected range again clears the selection.
     */
    public void onClickTimePart(long[] targetPart) {
        if (videoTimeParts != null && videoTimeParts.size() != 1) {
            //find the part containing the target and toggle its selection, otherwise leave selection unchanged
            for (long[] eachPartitinTime : videoTimeParts) {
                if (eachPartitinTime[0] <= Math.abs(targetPart[0]) && eachPartitinTime[1] >= Math
                        .abs(targetPart[1])) {
                    if (currentSelectVideoTimePart == eachPartitinTime) {
                        currentSelectVideoTimePart = null;
                    } else {
                        currentSelectVideoTimePart = eachPartitinTime;
                    }
                    mRootView.currentSelectTimePart(currentSelectVideoTimePart);
                    break;
                }
            }
        }
    }

    /**
     * Splits the thumbnails along the ranges, each spanning [key, key+interval] clamped to
     * durationMs. The index i is shared across ranges, so a thumb that crosses a range end is
     * emitted again for the next range. timeParts holds the clipped span, with an edge negated
     * when it was cut to the range boundary. For example, with a 3000 ms step and the range {4000,
     * 10000}, the thumb at 3000 gives {-4000, 6000} and the thumb at 9000 gives {-10000 ... wait,
     * it gives {9000, -10000}.
     */
    ArrayList<VideoThumb> generatThumbParts() {
        ArrayList<VideoThumb> arrayList = new ArrayList<>();
        int i = 0;
        for (long[] pair : videoTimeParts) {
            // The walk assumes ascending keys; ArrayMap orders entries by hash code, which for
            // these non-negative Long keys equals their value.
            for (; i < thumbs.size(); ) {
                Long startOfThumb = thumbs.keyAt(i);
                long endOfThumb = startOfThumb + interval <= durationMs ? startOfThumb + interval
                        : durationMs;
                if (startOfThumb >= pair[1]) break;
                if (endOfThumb > pair[0]) {
                    VideoThumb videoThumb = new VideoThumb(
                            thumbs.get(startOfThumb));
                    videoThumb.setTimeParts(new long[]{startOfThumb > pair[0] ? startOfThumb : -pair[0],
                            endOfThumb < pair[1] ? endOfThumb : -pair[1]});
                    videoThumb.setOriginTimeParts(new long[]{startOfThumb, endOfThumb});
                    arrayList.add(videoThumb);
                    // Holding i leaves the crossing thumb in place to be clipped again against the
                    // next range.
                    if (endOfThumb > pair[1]) {
                        if (endOfThumb > pair[1]) break;
                    } else {
                        i++;
                    }
                } else {
                    i++;
                }
            }
        }
        // Refreshes the undo button state on every rebuild, so each edit path updates it.
        mRootView.setUndoEnable(!Kits.Empty.check(undoList));
        return arrayList;
    }

    /**
     * Splits the range that contains baseTime into {start, baseTime} and {baseTime, end}, and
     * records the cut with its index for undo. A range is skipped when baseTime lies outside it,
     * or when both of its edges are within MAX_CUT_INTERVAL of baseTime. For example, cutting {0,
     * 10000} at 4000 gives {0, 4000} and {4000, 10000}.
     */
    public void cutTime(long baseTime) {
        for (int i = 0; i < videoTimeParts.size(); i++) {
            long[] pair = videoTimeParts.get(i);
            if ((Math.abs(Math.abs(pair[0]) - baseTime) < MAX_CUT_INTERVAL && Math.abs
                    (Math.abs(pair[1]) - baseTime) < MAX_CUT_INTERVAL) || baseTime <
                    Math.abs
                    (pair[0]) || baseTime > Math.abs(pair[1])) {
                continue;
            }
            long[] newPair = new long[]{baseTime, pair[1]};
            videoTimeParts.add(i + 1, newPair);
            // Shortens the existing array in place, so any reference to it, such as a selection,
            // now sees the new end.
            pair[1] = baseTime;
            undoList.add(new UndoBean(ActionType.CUT, new long[]{baseTime}, i));
            currentSelectVideoTimePart = null;
            mRootView.onVideoInfoLoadComplete(generatThumbParts(), point);
            // Rechecks the cut button, because the centre now sits on a fresh edge and cutting
            // there again is disabled.
            centerMovedTo(baseTime);
            break;
        }
    }

    /**
     * Finds the selected range by value, removes it, and stores the removed array and its index so
     * undo can reinsert it at the same place. The view is refreshed even when no match is found.
     */
    public void deleteSelect() {
        if (currentSelectVideoTimePart == null) return;
        for (int i = 0; i < videoTimeParts.size(); i++) {
            long[] pair = videoTimeParts.get(i);
            if (pair[0] == currentSelectVideoTimePart[0] &&
                    pair[1] == currentSelectVideoTimePart[1]) {
                videoTimeParts.remove(i);
                undoList.add(new UndoBean(ActionType.DELETE, currentSelectVideoTimePart, i));
                currentSelectVideoTimePart = null;
                break;
            }
        }
        mRootView.onVideoInfoLoadComplete(generatThumbParts(), point);
    }

    /**
     * Reverts only the latest entry. A CUT is undone by stretching the range at pos to its
     * neighbour's end and dropping the neighbour; a DELETE is undone by reinserting the stored
     * array at pos. The CUT step is skipped when pos has no right neighbour.
     */
    public void undo() {
        ArrayList<UndoBean> temp = undoList;
        if (Kits.Empty.check(temp)) return;
        UndoBean bean = temp.get(temp.size() - 1);
        temp.remove(temp.size() - 1);
        long[] data = bean.data;
        int pos = bean.pos;
        if (bean.actionType == ActionType.CUT) {
            if (pos + 1 < videoTimeParts.size()) {
                long[] pair1 = videoTimeParts.get(pos);
                long[] pair2 = videoTimeParts.get(pos + 1);
                pair1[1] = pair2[1];
                videoTimeParts.remove(pos + 1);
            }
        } else if (bean.actionType == ActionType.DELETE) {
            videoTimeParts.add(pos, data);
        }
        currentSelectVideoTimePart = null;
        mRootView.onVideoInfoLoadComplete(generatThumbParts(), point);
    }

    /**
     * Sums the range lengths, taking magnitudes so that negated edges count as positive times. For
     * example, {0, 4000} and {6000, 10000} give 8000.
     */
    public static long getCurrentVideoTime(ArrayList<long[]> partsTime) {
        long a = 0;
        for (long[] pair : partsTime) {
            a += Math.abs(pair[1]) - Math.abs(pair[0]);
        }
        return a;
    }

    /**
     * Disables cutting when timeAt lies within MAX_CUT_INTERVAL of any range edge, and enables it
     * otherwise. For example, at 4500 with an edge at 4000 the difference is 500, so cutting is
     * off.
     */
    public void centerMovedTo(long timeAt) {
        for (long[] part : videoTimeParts) {
            if (Math.abs(Math.abs(part[0]) - timeAt) < MAX_CUT_INTERVAL) {
                mRootView.setCutEnable(false);
                return;
            } else if (Math.abs(Math.abs(part[1]) - timeAt) < MAX_CUT_INTERVAL) {
                mRootView.setCutEnable(false);
                return;
            }
        }
        mRootView.setCutEnable(true);
    }

    /**
     * merges adjacent time parts that were separated by a cut action, returning copies
     */
    public static LinkedList<long[]> getActualTimeParts(List<long[]> currentParts) {
        LinkedList<long[]> tempParts = new LinkedList<>();
        for (int i = 0; i < currentParts.size(); i++) {
            long[] pair = currentParts.get(i);
            if (tempParts.size() > 0 && tempParts.getLast()[1] == pair[0]) {
                tempParts.getLast()[1] = pair[1];
            } else {
                tempParts.add(pair.clone());
            }
        }
        return tempParts;
    }

    /**
     * Releases the media file and drops this path's thumbnails from the shared map so they are not
     * kept after the screen closes.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        if (plMediaFile != null)
            plMediaFile.release();
        thumbsCollection.remove(path);
    }

    /**
     * Source-only constants stored in UndoBean.actionType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionType {
        int CUT = 1;
        int DELETE = 2;
    }

    /**
     * Holds one strip cell: its bitmap, the span it covers within a range, and the unclipped span
     * it was decoded for.
     */
    public static class VideoThumb {
        Bitmap bitmap;
        long[] timeParts;

        //origin time each thumb generated
        long[] originTimeParts;

        public VideoThumb(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public long[] getTimeParts() {
            return timeParts;
        }

        public void setTimeParts(long[] timeParts) {
            this.timeParts = timeParts;
        }

        public long[] getOriginTimeParts() {
            return originTimeParts;
        }

        public void setOriginTimeParts(long[] originTimeParts) {
            this.originTimeParts = originTimeParts;
        }
    }

    /**
     * Holds one undo step: for CUT, data is {cutTime}, and for DELETE, data is the removed range;
     * pos is its index in videoTimeParts.
     */
    public static class UndoBean implements Parcelable {
        public int actionType;
        public long[] data;
        //index of the affected time part
        public int pos;

        public UndoBean(int actionType, long[] data, int pos) {
            this.actionType = actionType;
            this.data = data;
            this.pos = pos;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The fields are written as actionType, data, pos, and the Parcel constructor reads
            // them back in that same order.
            dest.writeInt(this.actionType);
            dest.writeLongArray(this.data);
            dest.writeInt(this.pos);
        }

        protected UndoBean(Parcel in) {
            this.actionType = in.readInt();
            this.data = in.createLongArray();
            this.pos = in.readInt();
        }

        public static final Creator<UndoBean> CREATOR = new Creator<UndoBean>() {
            @Override
            public UndoBean createFromParcel(Parcel source) {
                return new UndoBean(source);
            }

            @Override
            public UndoBean[] newArray(int size) {
                return new UndoBean[size];
            }
        };
    }

    /**
     * general bean passed from page to page for decoding video data
     */
    public static class VideoPartInfo implements Parcelable {
        public ArrayList<long[]> videoTimeParts;
        public ArrayList<UndoBean> undoList;
        public String path;
        public String cover;
        //video rotation
        public int rotation;

        public VideoPartInfo(String path) {
            this.path = path;
        }

        public boolean isEditCover = false;
        public VideoPartInfo(ArrayList<long[]> videoTimeParts, ArrayList<UndoBean>
                undoList, String path, String cover) {
            this.videoTimeParts = videoTimeParts;
            this.undoList = undoList;
            this.path = path;
            this.cover = cover;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here must match the read order in the Parcel constructor field for
            // field.
            dest.writeList(this.videoTimeParts);
            dest.writeTypedList(this.undoList);
            dest.writeString(this.path);
            dest.writeString(this.cover);
            dest.writeInt(this.rotation);
            // The boolean is stored as a byte, and any value other than 0 reads back as true.
            dest.writeByte(this.isEditCover ? (byte) 1 : (byte) 0);
        }

        protected VideoPartInfo(Parcel in) {
            this.videoTimeParts = new ArrayList<long[]>();
            // A new list is created before readList, because readList appends to the list it is
            // given.
            in.readList(this.videoTimeParts, long[].class.getClassLoader());
            this.undoList = in.createTypedArrayList(UndoBean.CREATOR);
            this.path = in.readString();
            this.cover = in.readString();
            this.rotation = in.readInt();
            this.isEditCover = in.readByte() != 0;
        }

        public static final Creator<VideoPartInfo> CREATOR = new Creator<VideoPartInfo>() {
            @Override
            public VideoPartInfo createFromParcel(Parcel source) {
                return new VideoPartInfo(source);
            }

            @Override
            public VideoPartInfo[] newArray(int size) {
                return new VideoPartInfo[size];
            }
        };
    }
}
