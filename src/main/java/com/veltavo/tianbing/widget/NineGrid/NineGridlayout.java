/*
 * Lays out image children in a grid of at most three rows and three columns. The cell size comes
 * from the item count, the show mode and, for a single item, the first item's width and height.
 * setDataList fills the grid: it picks rows and columns, rebuilds the children through the
 * OnGetView (which therefore has to be set first) and records the first item's size. onMeasure
 * then derives one cell size that all children share. onLayout places each child in its row-major
 * cell and wires its click to OnItemClickListener with the child's index; both passes read the
 * grid shape and cell size from fields.
 */
package com.veltavo.tianbing.widget.NineGrid;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class NineGridlayout extends ViewGroup {

    /**
     * SHOW_MODE_LIST sizes a lone image by its aspect ratio and puts several images three to a
     * row. SHOW_MODE_CONTENT stretches a lone image to the full width and uses two columns for two
     * or four images.
     */
    public static final int SHOW_MODE_LIST = 0;
    public static final int SHOW_MODE_CONTENT = 1;
    /**
     * Rebuilt on every layout pass, in child order, so it reflects only the most recent layout.
     */
    ArrayList<ImageView> imageViews;

    public ArrayList<ImageView> getImageViews() {
        return imageViews;
    }

    public interface OnGetView {
        View getView(int position);
    }

    /**
     * position indexes straight into paths, so paths needs at least as many entries as the list
     * later given to setDataList. The Fresco load only happens when photo_iv in the inflated
     * layout is a SimpleDraweeView.
     */
    public static OnGetView getDefaultOnGetViewIml(Context context, List<String> paths) {
        return new OnGetView() {
            @Override
            public View getView(int position) {
                View view = View.inflate(context, R.layout.photo_preview_brief_image_item, null);
                String path = paths.get(position);
                ImageView imageView = view.findViewById(R.id.photo_iv);
                if (!TextUtils.isEmpty(path)) {
                    if (path.contains(".gif")) {
                        view.findViewById(R.id.tv_gif).setVisibility(View.VISIBLE);
                    }
                }

                if (imageView instanceof SimpleDraweeView) {
                    FrescoImageLoader.loadImage(R.drawable.bg_placeholder_img_shield, R.drawable.bg_placeholder_img_shield, (SimpleDraweeView) imageView, path);
                }
                return view;
            }
        };
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int itemPosition);
    }

    /**
     * Only its size and its first element are read.
     */
    private List list;

    private Context context;

    private int totalWidth;
    private int oldCount;
    private int showMode = SHOW_MODE_LIST;

    /**
     * Both are dp values, converted to pixels in the constructor.
     */
    private final int ITEM_GAP = 5;
    private final int DEFAULT_WIDTH = 140;
    private int gap, defaultWidth, defaultHeight, defaultStandard;
    private int columns;
    private int rows;
    /**
     * Width and height of the first item, used as an aspect ratio when one image is shown.
     */
    private int firstW, firstH;

    private OnItemClickListener onItemClickListener;

    private OnGetView onGetView;

    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public NineGridlayout(Context context) {
        this(context, null);
    }

    public NineGridlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // dip2px rounds half up: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14
        // px.
        gap = dip2px(context, ITEM_GAP);
        defaultWidth = defaultHeight = dip2px(context, DEFAULT_WIDTH); //默认
        defaultStandard = dip2px(context, 223);                        //默认
    }

    /**
     * A null list is ignored and keeps the previous children. Rows and columns are set before
     * children are rebuilt, so the next measure and layout match the new count. Without an
     * OnGetView no children are added, and layout skips the entries that have no child.
     */
    public void setDataList(List list) {
        if (list == null) return;
        this.list = list;
        generateChildrenLayout(list.size());

        int childrenCount = list.size();

        // Clears the old children so getChildAt(i) lines up with list position i in
        // layoutChildrenView.
        removeAllViews();

        if (onGetView != null) {
            for (int i = 0; i < list.size(); i++) {
                View view = onGetView.getView(i);
                addView(view, generateDefaultLayoutParams());
            }
        }

        // 第一张图的宽高
        if (list.size() >= 1) {
            // These defaults give a ratio of 1 when the first item is not an image bean, so a lone
            // square is drawn at 223 by 223 on a 337-wide view in list mode.
            firstW = 140;
            firstH = 140;
            Object o = list.get(0);
            if (o instanceof FeedEntity.ListsBean.ImageBean.ListsBeanX) {
                FeedEntity.ListsBean.ImageBean.ListsBeanX images = (FeedEntity.ListsBean.ImageBean.ListsBeanX) o;
                firstW = images.getW();
                firstH = images.getH();
            }
        }

        // 记录上一次图片的个数
        oldCount = childrenCount;
    }

    public void setDefaultWidth(int defaultWidth) {
        this.defaultWidth = defaultWidth;
    }

    public void setDefaultHeight(int defaultHeight) {
        this.defaultHeight = defaultHeight;
    }

    /**
     * Written by onMeasure and read by layoutChildrenView, so layout relies on measure having run
     * with the current data.
     */
    int singleWidth = 0, singleHeight = 0;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call's size is replaced by setMeasuredDimension below, except for an empty
        // list, which keeps it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Padding is excluded here, and multi-image cells use this value. The single-image
        // branches scale from the full width instead.
        totalWidth = width - getPaddingLeft() - getPaddingRight();
        if (list == null || list.size() <= 0) {
            return;
        }
        int childrenCount = list.size();

        //重新计算每个条目的宽高
        switch (showMode) {
            case SHOW_MODE_LIST:
                if (childrenCount == 1) { // 单张图
                    if (firstH > firstW) { // 长图
                        // An image more than three times as tall as it is wide gets a fixed 74 by
                        // 223 box, scaled to the view width.
                        if ((float) firstH / firstW > 3) {
                            // Sizes are designed for a 337-pixel width and scaled linearly: with a
                            // width of 674 the height becomes 446.
                            singleHeight = (int) (223 * (width / 337f)); //默认 223
                            singleWidth = (int) (74 * (width / 337f));
                        } else {
                            // 按高计算宽
                            singleHeight = (int) (223 * (width / 337f)); //默认 223
                            // Example: a 300x600 image on a 337-wide view gets height 223 and
                            // width 223 / 600 * 300 = 111.
                            singleWidth = (int) (singleHeight / (float) firstH * firstW);
                        }
                    } else if ((float) firstH / firstW > 4f / 9) { // 矮图

                        // 按宽计算高
                        singleWidth = (int) (223 * (width / 337f)); //默认 223
                        singleHeight = (int) (singleWidth / (float) firstW * firstH);
                    } else { // 胖图
                        // An image wider than 9:4 gets a fixed 223 by 99 box.
                        singleHeight = (int) (99 * (width / 337f)); // 99
                        singleWidth = (int) (223 * (width / 337f)); // 223
                    }
                } else { // 多图
                    // Three square cells share the width between two gaps: totalWidth 1000 with
                    // gap 15 gives (1000 - 30) / 3 = 323.
                    singleWidth = (totalWidth - gap * 2) / 3;
                    singleHeight = (totalWidth - gap * 2) / 3;
                }
                break;
            case SHOW_MODE_CONTENT:
                if (childrenCount == 1) {
                    // The full width, padding included, with the height following the first
                    // image's ratio.
                    singleWidth = width;
                    singleHeight = (int) (singleWidth / (float) firstW * firstH);
                } else if (childrenCount == 2 || childrenCount == 4) {
                    // Two square columns with one gap, so four images form a 2x2 block.
                    singleWidth = (totalWidth - gap * 1) / 2;
                    singleHeight = (totalWidth - gap * 1) / 2;
                } else {
                    singleWidth = (totalWidth - gap * 2) / 3;
                    singleHeight = (totalWidth - gap * 2) / 3;
                }
                break;
        }

        int singleWidthMS = MeasureSpec.makeMeasureSpec(singleWidth, MeasureSpec.EXACTLY);
        int singleHeightMS = MeasureSpec.makeMeasureSpec(singleHeight, MeasureSpec.EXACTLY);
        measureChildren(singleWidthMS, singleHeightMS);
        // Height is rows of cells plus the gaps between them: two rows of 323 with gap 15 give
        // 661.
        setMeasuredDimension(width, singleHeight * rows + gap * (rows - 1));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildrenView();
    }

    private void layoutChildrenView() {
        if (list == null || list.size() == 0) return;
        int childrenCount = list.size();
        //计算每个item的位置

        imageViews = new ArrayList<>();

        for (int i = 0; i < childrenCount; i++) {
            int[] position = findPosition(i);
            int rowNum = position[0];
            int columnNum = position[1];


            // Example: column 2, cell 323, gap 15, no padding gives left = 338 * 2 = 676 and right
            // = 999.
            int left = (singleWidth + gap) * columnNum + getPaddingLeft();
            int top = (singleHeight + gap) * rowNum + getPaddingTop();
            int right = left + singleWidth;
            int bottom = top + singleHeight;

            View childrenView = getChildAt(i);
            // Entries without a child, such as when no OnGetView was set, are skipped.
            if (childrenView == null) continue;
            final ImageView imageView;

            // A child is either an ImageView itself or a container holding one with id photo_iv.
            if (childrenView instanceof ImageView) imageView = (ImageView) childrenView;
            else imageView = childrenView.findViewById(R.id.photo_iv);

            imageViews.add(imageView);

            int itemPosition = i;
            // The listener is reattached on every layout and captures this child's index.
            childrenView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClick(v, itemPosition);
                }
            });

            childrenView.layout(left, top, right, bottom);
        }
    }

    /**
     * Searches for the row-major cell whose index i * columns + j equals childNum. With two
     * columns, child 3 maps to row 1, column 1. If no cell matches, both entries stay 0. The break
     * only leaves the inner loop, but no later cell can match again.
     */
    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if ((i * columns + j) == childNum) {
                    position[0] = i;//行
                    position[1] = j;//列
                    break;
                }
            }
        }
        return position;
    }

    public int getGap() {
        return gap;
    }

    /**
     * Takes pixels, not dp, and applies from the next measure.
     */
    public void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * 根据图片数量 确定 行列数量
     *
     * @param length
     */
    private void generateChildrenLayout(int length) {
        // 1 to 3 items give a single row as wide as the count, 4 gives 2x2, 5 or 6 give 2x3, and 7
        // or more give 3x3. An empty list gives one row of zero columns.
        if (length <= 3) {
            rows = 1;
            columns = length;
        } else if (length <= 6) {
            rows = 2;
            columns = 3;
            if (length == 4) {
                columns = 2;
            }
        } else {
            rows = 3;
            columns = 3;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnGetView(OnGetView onGetView) {
        this.onGetView = onGetView;
    }
}
