/*
 * Lays out a horizontal strip of video thumbnails in which each item's width is proportional to
 * its clip's duration, and one height-wide cell stands for one interval of time. replaceData and
 * setRotation change the shared thumbs list and settings, then rebind everything. onBindViewHolder
 * sizes each item and sets a rotated copy of its frame. The two item decorations pad the ends so
 * the list's horizontal centre can reach the first and last item, and one of them also draws cut
 * marks and the selected range. The static helpers map the list centre to a time, and a time
 * difference back to pixels, through the same height-per-interval scale.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.ViewUtils;
import com.veltavo.tianbing.mvp.presenter.VideoEditPresenter;

import java.util.ArrayList;

import timber.log.Timber;

public class VideoThumbAdapter extends RecyclerView.Adapter<VideoThumbAdapter.VideoThumbViewHold> {
    /**
     * Live list that the decorations and static helpers index by adapter position, so it has to
     * match what was last notified.
     */
    ArrayList<VideoEditPresenter.VideoThumb> thumbs = new ArrayList<>();
    /**
     * Thumb size in pixels, used both as the item height and as the width of one interval of time.
     */
    int height;
    /**
     * Time span shown by one height-wide cell; every conversion between pixels and time divides by
     * it.
     */
    long interval;
    private View.OnClickListener onClickListener;
    /**
     * Degrees applied to each frame when it is bound.
     */
    private float rotation;

    public VideoThumbAdapter(int thumbSize) {
        this.height = thumbSize;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
        notifyDataSetChanged();
    }

    /**
     * The items are copied into the adapter's own list, so later edits to the caller's list are
     * not seen until the next call. interval must be nonzero before any item binds.
     */
    public void replaceData(ArrayList<VideoEditPresenter.VideoThumb> thumbs, long interval) {
        this.interval = interval;
        this.thumbs.clear();
        this.thumbs.addAll(thumbs);

        notifyDataSetChanged();
    }

    public ArrayList<VideoEditPresenter.VideoThumb> getThumbs() {
        return thumbs;
    }

    @Override
    public VideoThumbViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating without a parent drops the layout root's params, which is why binding sets
        // fresh LayoutParams on itemView.
        View view = View.inflate(parent.getContext(), R.layout.item_video_edit_thumb_layout, null);
        return new VideoThumbViewHold(view);
    }

    @Override
    public void onBindViewHolder(VideoThumbViewHold holder, int position) {
        VideoEditPresenter.VideoThumb thumb = thumbs.get(position);
        long[] timeParts = thumb.getTimeParts();
        // Start and end may carry a negative sign, which the decoration reads as a cut flag, so
        // absolute values give the span. For example, {-2000, 3000} with interval 1000 and height
        // 100 gives a span of 1000 and a width of 100 px.
        long thisVideoTotalTime = Math.abs(timeParts[1]) - Math.abs(timeParts[0]);
        ViewGroup.LayoutParams params = holder.thumb.getLayoutParams();
        // This is long arithmetic, and an interval of zero throws here.
        params.width = (int) (height * thisVideoTotalTime / interval);
        params.height = height;

        // The root of the row layout must be a ConstraintLayout, or this cast fails.
        ConstraintLayout v = (ConstraintLayout) holder.itemView;

        v.setOnClickListener(onClickListener);
        holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(params.width, params.height));
        holder.thumb.setLayoutParams(params);
        holder.thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Matrix matrix = new Matrix();
        Bitmap b = thumb.getBitmap();

        if (b != null) {
            matrix.setRotate(rotation);

            // The rotation is baked into a new bitmap, so the matrix can later be reset by
            // setScale without losing it.
            Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), matrix, false);
            int sourceWidth = bitmap.getWidth();
            int sourceHeight = bitmap.getHeight();
            float scale;
            float dx = 0, dy = 0;

            // The comparison reduces to sourceWidth > sourceHeight because params.height appears
            // on both sides. A landscape frame is scaled to the cell height and offset
            // horizontally by half the overflow: 200x100 at height 100 gives scale 1 and dx -50. A
            // portrait or square frame is scaled by width and offset vertically instead.
            if (sourceWidth * params.height > params.height * sourceHeight) {
                scale = params.height / (float) sourceHeight;
                dx = (params.height - sourceWidth * scale) * 0.5f;
            } else {
                scale = height / (float) sourceWidth;
                dy = (params.height - sourceHeight * scale) * 0.5f;
            }
            matrix.setScale(scale, scale);
            matrix.postTranslate(Math.round(dx), Math.round(dy));

            long orginThumbTime = thumb.getOriginTimeParts()[1] - thumb.getOriginTimeParts()[0];
            long leftOffsetTime = Math.abs(timeParts[0]);

            // shift the frame so the visible slice lines up with its position in the original clip
            matrix.postTranslate((float) height * (thumb.getOriginTimeParts()[0] - leftOffsetTime) / interval, 0);
            holder.thumb.setImageMatrix(matrix);
            holder.thumb.setImageBitmap(bitmap);
        } else holder.thumb.setImageBitmap(null);

        // The end handle images show only on the first and last items; with a single item both
        // show.
        if (position == thumbs.size() - 1) {
            holder.rightIv.setVisibility(View.VISIBLE);
        } else {
            holder.rightIv.setVisibility(View.GONE);
        }

        if (position == 0) {
            holder.leftIv.setVisibility(View.VISIBLE);
        } else {
            holder.leftIv.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return thumbs.size();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Its fields are package-visible so the binding class can assign them directly during
     * ButterKnife.bind.
     */
    public static class VideoThumbViewHold extends RecyclerView.ViewHolder {
        @BindView(R.id.thumb)
        ImageView thumb;
        @BindView(R.id.left_iv)
        ImageView leftIv;
        @BindView(R.id.right_iv)
        ImageView rightIv;

        public VideoThumbViewHold(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class VideoThumbItemDecoration extends RecyclerView.ItemDecoration {
        VideoThumbAdapter videoThumbAdapter;
        /**
         * Selected range as absolute {start, end} times, matched against the absolute item times;
         * null turns the highlight off.
         */
        long[] currentSelectVideoTimePart;

        public void setCurrentSelectVideoTimePart(long[] currentSelectVideoTimePart) {
            this.currentSelectVideoTimePart = currentSelectVideoTimePart;
        }

        public VideoThumbItemDecoration(VideoThumbAdapter videoThumbAdapter) {
            this.videoThumbAdapter = videoThumbAdapter;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Item 0 gets half the list width on the left, the last item gets 0.992 of the integer
            // half on the right, and a single item gets both. A width of 1000 gives 500 and 496.
            int pos = parent.getChildLayoutPosition(view);
            if (pos == 0) {
                outRect.left = parent.getMeasuredWidth() / 2;

            }
            if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) (0.992 * (parent.getMeasuredWidth() / 2));
            } else if (pos != 0) {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            // Draws a 6 dp cut mark centred on the left edge of each visible item whose start time
            // is negative.
            for (int index = 0; index < parent.getChildCount(); index++) {
                View child = parent.getChildAt(index);
                int pos = parent.getChildAdapterPosition(child);
                // Children that report no adapter position (-1) are skipped before indexing the
                // list.
                if (pos >= 0) {
                    if (videoThumbAdapter.getThumbs().get(pos).getTimeParts()[0] < 0) {
                        int left = child.getLeft();

                        int width = Kits.Dimens.dpToPxInt(parent.getContext(), 6);
                        Drawable leftDrawable = parent.getResources().getDrawable(R.drawable.ic_video_cut_sign);
                        leftDrawable.setBounds(left - width / 2, child.getTop(), left + width / 2, child.getBottom());
                        leftDrawable.draw(c);
                    }
                }
            }

            if (currentSelectVideoTimePart != null) {
                int height = parent.getHeight();
                // These stay at MIN_VALUE when the item holding the selection's start or end is
                // not among the visible children.
                int selectStartLeft = Integer.MIN_VALUE, selectEndTop = Integer.MIN_VALUE;
                boolean isCenterPart = false;

                for (int index = 0; index < parent.getChildCount(); index++) {
                    View child = parent.getChildAt(index);
                    int pos = parent.getChildAdapterPosition(child);
                    if (pos >= 0) {
                        VideoEditPresenter.VideoThumb videoThumb = videoThumbAdapter.getThumbs().get(pos);

                        if (Math.abs(videoThumb.getTimeParts()[0]) == currentSelectVideoTimePart[0]) {
                            selectStartLeft = child.getLeft();
                        }
                        if (Math.abs(videoThumb.getTimeParts()[1]) == currentSelectVideoTimePart[1]) {
                            selectEndTop = child.getRight();
                        }
                        // isCenterPart is overwritten for each child, so after the loop it
                        // reflects only the last visible child that has a position.
                        if (Math.abs(videoThumb.getTimeParts()[0]) >= currentSelectVideoTimePart[0] && Math.abs(videoThumb.getTimeParts()[1]) <= currentSelectVideoTimePart[1]) {
                            isCenterPart = true;
                        } else {
                            isCenterPart = false;
                        }
                    }
                }

                // The highlight is drawn when either edge is visible or that last child lies
                // inside the range. A missing edge is pushed 500 px past its side so the highlight
                // runs off-screen, and the box is widened by 7 dp on each side.
                if (selectStartLeft != Integer.MIN_VALUE || selectEndTop != Integer.MIN_VALUE || isCenterPart) {
                    if (selectStartLeft == Integer.MIN_VALUE) {
                        selectStartLeft = -500;
                    }
                    if (selectEndTop == Integer.MIN_VALUE) {
                        selectEndTop = parent.getWidth() + 500;
                    }

                    int width = Kits.Dimens.dpToPxInt(parent.getContext(), 7);
                    Drawable leftDrawable = parent.getResources().getDrawable(R.drawable.ic_video_part_select);
                    leftDrawable.setBounds(selectStartLeft - width, 0, selectEndTop + width, height);
                    leftDrawable.draw(c);
                    Timber.e("left :" + selectStartLeft + " : " + selectEndTop);
                }
            }
        }
    }

    /**
     * Applies the same end padding as the other decoration, reduced by half the list height, and
     * draws nothing.
     */
    public static class VideoThumbCropItemDecoration extends RecyclerView.ItemDecoration {
        VideoThumbAdapter videoThumbAdapter;

        public VideoThumbCropItemDecoration(VideoThumbAdapter videoThumbAdapter) {
            this.videoThumbAdapter = videoThumbAdapter;

        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int pos = parent.getChildLayoutPosition(view);
            if (pos == 0) {
                // Width 1000 and height 100 give 450 on the left and 446 on the right. Because of
                // the else-if, a single item gets only the left padding.
                outRect.left = (parent.getMeasuredWidth()) / 2 - parent.getMeasuredHeight() / 2;

            } else if (pos == parent.getAdapter().getItemCount() - 1) {
                outRect.right = (int) (0.992 * (parent.getMeasuredWidth() / 2) - parent.getMeasuredHeight() / 2);
            } else {
                super.getItemOffsets(outRect, view, parent, state);
            }
        }


    }

    /**
     * Finds the child under the list's centre and interpolates within its time span, using
     * result[0] as the fraction across that child. Returns -1 when the centre hits no adapter
     * item.
     */
    public static long getCurrentCenterPointTime(RecyclerView videoThumbList, VideoThumbAdapter videoThumbAdapter) {
        int x = videoThumbList.getWidth() / 2;
        int y = videoThumbList.getHeight() / 2;
        float[] result = new float[1];
        View child = ViewUtils.findChildByPosition(videoThumbList, x, y, result);//子view
        int currentPosition = videoThumbList.getChildAdapterPosition(child);


        long currentTime;
        if (currentPosition >= 0) {
            VideoEditPresenter.VideoThumb videoThumb = videoThumbAdapter.getThumbs().get(currentPosition);

            long startTime = Math.abs(videoThumb.getTimeParts()[0]);
            long endTime = Math.abs(videoThumb.getTimeParts()[1]);
            // For example, start 2000, end 3000 and fraction 0.25 give 2250.
            currentTime = (long) (startTime + result[0] * (endTime - startTime));

        } else {
            return -1;
        }
        return currentTime;
    }

    /**
     * Scrolls horizontally by the amount of strip time lying between the current centre time and
     * the target time.
     */
    public static void smoothScrollToTime(long time, RecyclerView videoThumbList, VideoThumbAdapter videoThumbAdapter) {
        long startTime = 0;
        long endTime = 0;
        long currentTime = getCurrentCenterPointTime(videoThumbList, videoThumbAdapter);
        // Nothing scrolls when the centre is on no item or the list has no height yet.
        if (currentTime < 0 || videoThumbList.getHeight() <= 0) {
            return;
        }
        startTime = Math.min(time, currentTime);
        endTime = Math.max(time, currentTime);
        int scrollX = 0;
        // Sums each item's overlap with [startTime, endTime]; items wholly outside the range add
        // nothing. With centre 1500, target 3500 and items [0,2000] and [2000,4000], the overlaps
        // are 500 and 1500, for a total of 2000.
        for (int i = 0; i < videoThumbAdapter.getThumbs().size(); i++) {
            VideoEditPresenter.VideoThumb videoThumb = videoThumbAdapter.getThumbs().get(i);
            long[] parts = new long[2];
            parts[0] = Math.abs(videoThumb.getTimeParts()[0]);
            parts[1] = Math.abs(videoThumb.getTimeParts()[1]);

            if (parts[1] >= endTime && parts[0] <= startTime) {
                scrollX += endTime - startTime;
            } else if (parts[1] >= startTime && parts[0] <= startTime) {
                scrollX += parts[1] - startTime;
            } else if (parts[1] >= endTime && parts[0] <= endTime) {
                scrollX += endTime - parts[0];
            } else if (parts[1] <= endTime && parts[0] >= startTime) {
                scrollX += parts[1] - parts[0];
            }
        }

        if (videoThumbAdapter.interval != 0) {
            // A target at or before the centre gives a negative, leftward scroll.
            if (time - currentTime <= 0) {
                scrollX = -scrollX;
            }
            // Pixels equal height times time divided by interval, so with height 100 and interval
            // 1000, a time of 2000 becomes 200 px. The zero check above guards this division.
            videoThumbList.smoothScrollBy((int) ((float) (videoThumbList.getHeight() * scrollX) / videoThumbAdapter.interval), 0);
        }
    }
}
