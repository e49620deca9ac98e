/*
 * Supplies the two pages of a tabbed pager in a feed's details dialog, where both tabs are
 * DetailsLikeFragment instances told apart by type 0 and type 1. instantiateItem keeps whichever
 * fragment the FragmentManager hands back, new or restored, so that the notify methods can push
 * updates into it. Each update is wrapped in an android.os.Message: its what code selects the
 * action, and obj and arg1 carry the payload into the fragment's setData. An update sent before
 * its page has been instantiated is dropped, because every method checks the reference for null
 * first.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.veltavo.tianbing.mvp.entity.CommentReplyEntity;
import com.veltavo.tianbing.mvp.entity.DetailsContentEntity;
import com.veltavo.tianbing.mvp.ui.dialog.block.IBlockDestroyListener;
import com.veltavo.tianbing.mvp.ui.fragment.DetailsLikeFragment;

import java.util.List;

@SuppressWarnings("all")
public class DetailsCommentDialogAdapter extends FragmentPagerAdapter {

    /**
     * Live page references. Each is null until instantiateItem has run for its position, and only
     * instantiateItem assigns them.
     */
    private DetailsLikeFragment mLikeFragment, mCommentFragment;

    private IBlockDestroyListener mDestroyListener;
    private String mFeedId;
    private String[] mTabs;
    private boolean master;

    public DetailsCommentDialogAdapter(FragmentManager fm, String[] tabs, String feedId, boolean master, IBlockDestroyListener onRefreshListener) {
        super(fm);
        mTabs = tabs;
        mFeedId = feedId;
        this.master=master;
        mDestroyListener = onRefreshListener;
    }

    /**
     * FragmentPagerAdapter calls this only when no fragment for the position exists yet. Any
     * position other than 0 or 1 yields null.
     */
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DetailsLikeFragment.newInstance(0, mFeedId,master, mDestroyListener);
            case 1:
                return DetailsLikeFragment.newInstance(1, mFeedId,master, mDestroyListener);
            default:
                return null;

        }
    }

    @Override
    public int getCount() {
        // The page count follows the tab titles array, while getItem builds pages only for
        // positions 0 and 1.
        return mTabs.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super returns the fragment already held by the FragmentManager when there is one, for
        // example after recreation. The references are captured here rather than in getItem, which
        // is skipped for restored fragments.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                mLikeFragment = (DetailsLikeFragment) fragment;
                break;
            case 1:
                mCommentFragment = (DetailsLikeFragment) fragment;
                break;
            default:
                break;
        }
        return fragment;
    }

    public void setTopItemNum(int topItemNum) {
        if (mCommentFragment != null) {
            mCommentFragment.setTopItemNum(topItemNum);
        }
    }

    public void notifyList(List<DetailsContentEntity> likeEntities, List<DetailsContentEntity> commentEntities) {
        Message message = new Message();
        message.what = -106;
        message.obj = likeEntities;
        if (mLikeFragment != null) {
            mLikeFragment.setData(message);
        }

        // The same Message instance goes to both fragments. obj is replaced with the comment list
        // only after the like fragment's setData has returned, so a fragment that kept the Message
        // would later see the comment list in it.
        message.obj = commentEntities;
        if (mCommentFragment != null) {
            mCommentFragment.setData(message);
        }
    }

    public void notifyLikeList(List<DetailsContentEntity> likeEntities) {
        Message message = new Message();
        message.what = -111;
        message.obj = likeEntities;
        if (mLikeFragment != null) {
            mLikeFragment.setData(message);
        }
    }

    public void notifyComment(CommentReplyEntity.ListsBean commentEntity) {
        Message message = new Message();
        message.what = -107;
        message.obj = commentEntity;
        if (mCommentFragment != null) {
            mCommentFragment.setData(message);
        }
    }
    /**
     * A reply carries both the reply entity and the position it belongs to, in arg1.
     */
    public void notifyReply(CommentReplyEntity.ListsBean commentEntity,int position) {
        Message message = new Message();
        message.what = -112;
        message.obj = commentEntity;
        message.arg1=position;
        if (mCommentFragment != null) {
            mCommentFragment.setData(message);
        }
    }

    /**
     * Only the position is sent, in arg1, and obj stays null.
     */
    public void deleteComment(int position) {
        Message message = new Message();
        message.what = -108;
        message.arg1 = position;
        if (mCommentFragment != null) {
            mCommentFragment.setData(message);
        }
    }

    public void notifyLike(DetailsContentEntity entity,int position) {
        Message message = new Message();
        message.obj = entity;
        message.arg1=position;
        message.what = -104;
        if (mLikeFragment != null) {
            mLikeFragment.setData(message);
        }
    }

    public void postLikeNetError() {
        Message message = new Message();
        // Both error methods send code -202. Only the receiving tab tells a like error from a
        // comment error.
        message.what = -202;
        if (mLikeFragment != null) {
            mLikeFragment.setData(message);
        }
    }

    public void postCommentNetError() {
        Message message = new Message();
        message.what = -202;
        if (mCommentFragment != null) {
            mCommentFragment.setData(message);
        }
    }

    /**
     * Forwards a Message built by the caller, unchanged, to the comments page.
     */
    public void notifyComment(Message message) {
        if (mCommentFragment != null) {
            mCommentFragment.setData(message);
        }
    }

}
