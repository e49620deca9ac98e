// Stand-in for the app's fork of ZoomPreviewPicture (com.previewlibrary): the members this app calls.
package com.previewlibrary;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.previewlibrary.enitity.ThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Full-screen pager over the pictures given by {@link GPreviewBuilder}. Subclasses may give their own
 * layout through {@link #setContentLayout()}; the pager is the layout's ViewPager, or one put behind
 * the layout when it has none. Chat previews set {@link #mConv} and {@link #sImageContents} (one
 * image message per page, in page order) before starting.
 */
public class GPreviewActivity extends FragmentActivity {
    /** Conversation of the chat pictures being previewed, or null for plain pictures. */
    public static Conversation mConv;
    /** Image messages of a chat preview, one per page, or null for plain pictures. */
    protected static List<Message> sImageContents;

    protected List<ThumbViewInfo> imgUrls = new ArrayList<>();
    protected ViewPager viewPager;
    /** True when started with the extra "isChatImage" (pages then load from {@link #sImageContents}). */
    protected boolean isChatImage;

    private TextView mIndicator;
    private View.OnLongClickListener mLongClickListener;
    private int mStartPosition;
    private List<Message> mOwnContents;
    private Conversation mOwnConv;

    /** Layout resource for this screen, or 0 for a plain pager. */
    public int setContentLayout() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra(GPreviewBuilder.KEY_FULLSCREEN, false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        isChatImage = getIntent().getBooleanExtra("isChatImage", false);
        mOwnContents = sImageContents;
        mOwnConv = mConv;
        readData();
        setUpContent();
        viewPager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return PhotoFragment.newInstance(position, position == mStartPosition && savedInstanceState == null);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
        viewPager.setCurrentItem(mStartPosition, false);
        updateIndicator(mStartPosition);
    }

    private void readData() {
        ArrayList<String> thumbs = getIntent().getStringArrayListExtra(GPreviewBuilder.KEY_THUMBS);
        ArrayList<String> urls = getIntent().getStringArrayListExtra(GPreviewBuilder.KEY_URLS);
        ArrayList<Rect> bounds = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_BOUNDS);
        int count = urls != null ? urls.size() : thumbs != null ? thumbs.size() : 0;
        imgUrls.clear();
        for (int i = 0; i < count; i++) {
            imgUrls.add(new ThumbViewInfo(item(urls, i), item(thumbs, i), item(bounds, i)));
        }
        mStartPosition = Math.max(0, Math.min(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0), count - 1));
    }

    private static <T> T item(List<T> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private void setUpContent() {
        int layout = setContentLayout();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xFF000000);
        View content = layout != 0 ? getLayoutInflater().inflate(layout, root, false) : null;
        viewPager = content != null ? findPager(content) : null;
        if (viewPager == null) {
            viewPager = new ViewPager(this);
            viewPager.setId(View.generateViewId());
            root.addView(viewPager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (content != null) {
            root.addView(content);
        } else {
            mIndicator = new TextView(this);
            mIndicator.setTextColor(0xFFFFFFFF);
            int pad = (int) (16 * getResources().getDisplayMetrics().density);
            mIndicator.setPadding(pad, pad, pad, pad);
            root.addView(mIndicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        }
        setContentView(root);
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) return (ViewPager) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Shows the "n/total" position in the given text view instead of the built-in one. */
    public void setLtAddDot(TextView indicator) {
        if (mIndicator != null && mIndicator != indicator) mIndicator.setVisibility(View.GONE);
        mIndicator = indicator;
        if (viewPager != null) updateIndicator(viewPager.getCurrentItem());
    }

    /** Called on a long press on any page's picture. */
    public void setOnLongClickListener(View.OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    View.OnLongClickListener getLongClickListener() {
        return mLongClickListener;
    }

    boolean isSingleFling() {
        return getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
    }

    /** The chat message of a page, or null for plain pictures. */
    Message messageAt(int position) {
        if (!isChatImage || mOwnContents == null || position >= mOwnContents.size()) return null;
        return mOwnContents.get(position);
    }

    private void updateIndicator(int position) {
        if (mIndicator == null) return;
        if (imgUrls.size() <= 1) {
            mIndicator.setText("");
            return;
        }
        mIndicator.setText((position + 1) + "/" + imgUrls.size());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ZoomMediaLoader.getInstance().getLoader().clearMemory(this);
        // Clears the chat statics only if no newer preview has replaced them.
        if (sImageContents == mOwnContents) sImageContents = null;
        if (mConv == mOwnConv) mConv = null;
    }

    @Override
    public void finish() {
        // Always fades out here. ZoomPreviewPicture's preview instead animates the current picture
        // back to its thumbnail bounds on back press before finishing.
        super.finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }
}
