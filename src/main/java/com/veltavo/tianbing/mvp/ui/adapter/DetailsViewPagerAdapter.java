/*
 * A hand-written fragment PagerAdapter for swiping through feed details, with one
 * DetailsItemFragment per feed entry. Fragments are cached by position in a SparseArray. The start
 * page is added at once, while other pages are added 1500 ms later until the first delayed
 * callback sets showOther. All fragment operations queue onto one pending FragmentTransaction,
 * which finishUpdate commits immediately and clears. Flags kept in each fragment's arguments
 * record whether it has been added and whether its visible hint must be applied again later. Pager
 * state is neither saved nor restored.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.veltavo.tianbing.mvp.entity.FeedEntity;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsItemFragment;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class DetailsViewPagerAdapter extends PagerAdapter {

    private final FragmentManager mFragmentManager;
    @SuppressWarnings("all")
    private Fragment mCurrentPrimaryItem = null;
    private FragmentTransaction mCurTransaction = null;
    /**
     * Entries are created in getItem and removed in destroyItem, so a page that scrolls back into
     * range gets a fresh fragment.
     */
    private SparseArray<Fragment> mFragmentsA;
    private static final String TAG = "DetailsViewPagerAdapter";
    /**
     * notifyData only appends to this list and never clears it, so existing positions keep
     * pointing at the same entries.
     */
    private List<FeedEntity.ListsBean> mDatas;
    private boolean mIndex;
    /**
     * mIndex and isRefresh reach only the fragment at this start position; every other page
     * receives false for both.
     */
    private int mStartP;
    private boolean isRefresh;
    private boolean isComment;//跳到评论

    private boolean newLocation;
    private String addCmtId;
    private String replyId;

    private boolean isLike;//跳到点赞页

    private String commentId;//要展开的评论id

    private boolean isearn;//跳到红色书签打赏

    private boolean isCombined;//是否合拍

    private String additionFeedid;

    /**
     * Once true, each newly instantiated page is added immediately instead of after the delay.
     */
    private boolean showOther = false;

    /**
     * These keys are written into each fragment's arguments Bundle, so the flags travel with the
     * fragment instance rather than with the adapter.
     */
    private static final String FRAGMENT_HAVE_ADDED = "fragmentHaveAdded";
    private static final String SHOULD_SET_USER_VISIBLE_HINT = "shouldSetUserVisibleHint";

    public DetailsViewPagerAdapter(FragmentManager fm) {
        mFragmentManager = fm;
        mFragmentsA = new SparseArray<>();
        mDatas = new ArrayList<>();
    }

    public Fragment getItem(int position) {
        if (mFragmentsA.get(position) == null) {
            String ownerId = null;
            if (mDatas.get(position).getOwner()!=null) {
                ownerId = mDatas.get(position).getOwner().getSweetid();
            }
            // A missing owner leaves ownerId null, and a missing interact gives a top-stick of 0.
            // The comment, like and reward navigation values are the same for every page, while
            // index and refresh are true only at mStartP; with mStartP 3, only page 3 gets them.
            mFragmentsA.put(position, DetailsItemFragment.newInstance(mDatas.get(position).getFeedid(), ownerId
                    , position == mStartP && mIndex,
                    mDatas.get(position).isIllegal(),
                    position == mStartP && isRefresh,
                    isComment, newLocation, addCmtId, replyId,
                    isLike,commentId,
                    isearn,mDatas.get(position).getInteract()==null ? 0: mDatas.get(position).getInteract().getTopStick(),
                    isCombined,additionFeedid));
        }

        return mFragmentsA.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Timber.tag(TAG).e("instantiateItem    " + position);
        // Already instantiated, nothing to do.
        if (mFragmentsA.get(position) != null) {

            return mFragmentsA.get(position);
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment f = getItem(position);
        // New fragments start hidden; setPrimaryItem later marks the current one visible.
        f.setMenuVisibility(false);
        f.setUserVisibleHint(false);

        mFragmentsA.put(position, f);
        if (showOther || position == mStartP) {
            addFragment(f, container);
        } else {
            // Marks the deferred page so that setPrimaryItem applies its visible hint again after
            // the delayed add.
            f.getArguments().putBoolean(SHOULD_SET_USER_VISIBLE_HINT, true);
            // 非起始页延迟添加
            new Handler().postDelayed(() -> {
                // The first delayed callback to run switches the adapter to immediate adds for all
                // later pages.
                showOther();

                // Skips the add if the page was destroyed or rebuilt during the 1.5 s wait, or if
                // the FragmentManager is already gone.
                if (mFragmentsA.get(position) != f || mFragmentManager.isDestroyed()) {
                    return;
                }
                addFragment(f, container);
            }, 1500);
        }

        return f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        Timber.tag(TAG).e("destroyItem    " + position);
        Fragment f = (Fragment) object;

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        // Once removed from the cache, this position gets a new fragment through getItem the next
        // time it is instantiated.
        mFragmentsA.remove(position);

        // The removal is only queued here; finishUpdate commits it.
        mCurTransaction.remove(f);
    }

    @SuppressWarnings("all")
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        // Acts only when the primary page changes, so repeated calls for the same page do nothing.
        if (fragment != mCurrentPrimaryItem) {

            Timber.tag(TAG).e("setPrimaryItem    " + position);
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }

            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);

            mCurrentPrimaryItem = fragment;
            // Adds a page that is still waiting for its delayed add, so a quickly reached page
            // appears at once. addFragment returns early if the page was already added.
            addFragment((Fragment) object, container);

            // For a deferred page, the visible hint is set once more after 2000 ms, which is later
            // than the 1500 ms add. The flag is cleared so this happens only once, and it is
            // skipped if another page has become primary meanwhile.
            if (fragment.getArguments().getBoolean(SHOULD_SET_USER_VISIBLE_HINT)) {
                fragment.getArguments().putBoolean(SHOULD_SET_USER_VISIBLE_HINT, false);
                new Handler().postDelayed(() -> {
                    if (fragment != mCurrentPrimaryItem) {
                        return;
                    }
                    fragment.setMenuVisibility(true);
                    fragment.setUserVisibleHint(true);
                }, 2000);
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (mCurTransaction != null) {
            // Runs synchronously and does not throw if the host state has already been saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // A page matches only its fragment's own view, so a deferred page matches no view while it
        // waits to be added.
        return ((Fragment) arg1).getView() == arg0;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {}

    @Override
    public Parcelable saveState() {
        return null;
    }

    private void addFragment(Fragment f, ViewGroup container) {
        // The argument flag makes sure a fragment is added at most once, even when both the
        // delayed callback and setPrimaryItem try to add it.
        if (f.getArguments().getBoolean(FRAGMENT_HAVE_ADDED)) {
            return;
        }

        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }

        mCurTransaction.add(container.getId(), f);
        f.getArguments().putBoolean(FRAGMENT_HAVE_ADDED, true);
        // Commits at once instead of waiting for the pager's next finishUpdate, because the
        // delayed callback runs outside the pager's update cycle.
        finishUpdate(container);
    }

    public void notifyData(List<FeedEntity.ListsBean> data, boolean index, int startPosition) {
        // Short form with no refresh or navigation flags and empty strings for the ids.
        notifyData(data, index, startPosition, false, false,false,"","",false,"",false,false,"");
    }

    public void notifyData(List<FeedEntity.ListsBean> data, boolean index, int startP, boolean isRefresh,
                           boolean isComment, boolean newLocation, String addCmtId, String replyId, boolean isLike,String commentId,
                           boolean isearn,boolean isCombined,String additionFeedid) {
        // The flags are stored before the null check, so even a null list changes what pages
        // created later receive.
        mIndex = index;
        mStartP = startP;
        this.isRefresh = isRefresh;
        this.isComment = isComment;
        this.newLocation = newLocation;
        this.addCmtId = addCmtId;
        this.replyId = replyId;
        this.isLike = isLike;
        this.commentId=commentId;
        this.isearn=isearn;
        this.isCombined=isCombined;
        this.additionFeedid = additionFeedid;

        if (data == null) {
            return;
        }
        // Appends and then notifies. The default getItemPosition keeps existing pages where they
        // are.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void showOther() {
        showOther = true;
    }

    public List<FeedEntity.ListsBean> getDatas() {
        return mDatas;
    }
}
