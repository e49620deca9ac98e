/*
 * Hosts the message tab's two pages in a ViewPager and keeps the header titles in step with the
 * unread counts. The page shown lives in the static mCurrentIndex, which survives view rebuilds
 * and decides where forwarded calls go. Counts and profile updates can arrive before the pages
 * have views, so the notice count is stored here and the profile notice is deferred until
 * onResume. The chat count is never stored here: it is read from NewChatMsgNumManager each time
 * the titles are drawn.
 */
package com.veltavo.tianbing.mvp.ui.fragment.mainPage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.i.IndexRefresh;
import com.veltavo.tianbing.chat.mvp.ui.fragment.UserConversationFragment;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.mvp.entity.FollowOrMsgNewEntity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.entity.PhotoPreviewEntity;

/**
 * Tab 2 of the main screen: two pages, the notices ({@link UserMessageFragment}) and the chat
 * conversations ({@link UserConversationFragment}), switched by the two titles at the top, which
 * also show the unread counts. Calls from MainActivity go to the page they concern.
 */
public class UserMessageTabFragment extends Fragment implements IndexRefresh {
    /** The page shown: 0 notices, 1 conversations (read by the notice page). */
    public static int mCurrentIndex = 0;

    /**
     * Both pages are created with the tab, before any view exists, so forwarded calls can reach a
     * page that has no view yet; the adapter hands back these same instances.
     */
    private final UserMessageFragment mNotice = UserMessageFragment.newInstance();
    private final UserConversationFragment mChat = UserConversationFragment.newInstance();
    private ViewPager mPager;
    private TextView mNoticeTab;
    private TextView mChatTab;
    /**
     * Stored here, not read from the page, so the title can show it even while the notice page has
     * no view.
     */
    private int mNoticeCount;
    /** The user's profile arrived before the notice page had its view; it is told on resume. */
    private boolean mPendingUserInfo;

    public static UserMessageTabFragment newInstance() {
        // A new tab always starts on the notices page, whatever page an earlier instance showed.
        mCurrentIndex = 0;
        return new UserMessageTabFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_message_tab, container, false);
        mNoticeTab = view.findViewById(R.id.message_tab_notice);
        mChatTab = view.findViewById(R.id.message_tab_chat);
        mPager = view.findViewById(R.id.message_tab_pager);
        // The child fragment manager keeps the pages tied to this fragment's lifecycle; getItem
        // returns the held instances, never new ones.
        mPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? mNotice : mChat;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeping the static index current is what makes setData, doUIRefresh and the bold
                // title follow swipes as well as title taps.
                mCurrentIndex = position;
                showTitles();
            }
        });
        mNoticeTab.setOnClickListener(v -> mPager.setCurrentItem(0));
        mChatTab.setOnClickListener(v -> mPager.setCurrentItem(1));
        // Restores the last page without animation when the view is rebuilt, since mCurrentIndex
        // outlives the view.
        mPager.setCurrentItem(mCurrentIndex, false);
        // Draws the titles once at creation, because onPageSelected does not fire for the page
        // already set.
        showTitles();
        return view;
    }

    /** Titles with their unread counts; the current one is bold. */
    private void showTitles() {
        // Count updates can arrive before onCreateView; they are then skipped here and shown when
        // the view is built. Example: mNoticeCount 3 gives "通知(3)", 0 gives plain "通知".
        if (mNoticeTab == null) return;
        int chat = NewChatMsgNumManager.getInstance().getNewMsgNum();
        mNoticeTab.setText(mNoticeCount > 0 ? "通知(" + mNoticeCount + ")" : "通知");
        mChatTab.setText(chat > 0 ? "私信(" + chat + ")" : "私信");
        mNoticeTab.setTypeface(null, mCurrentIndex == 0 ? Typeface.BOLD : Typeface.NORMAL);
        mChatTab.setTypeface(null, mCurrentIndex == 1 ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * Index 0 maps to the notice page; any other value maps to the chat page.
     */
    private IndexRefresh current() {
        return mCurrentIndex == 0 ? mNotice : mChat;
    }

    /** Passes a message (e.g. the auto refresh when the tab is tapped again) to the page shown. */
    public void setData(Message message) {
        if (mCurrentIndex == 0) mNotice.setData(message);
        else mChat.setData(message);
    }

    @Override
    public void doUIRefresh() {
        current().doUIRefresh();
    }

    /** Refreshes the page shown (the tab tapped twice). */
    public void oneClickRefresh() {
        current().doUIRefresh();
    }

    public void onUserInfoLoaded() {
        // Without a view the notice page cannot show the profile yet, so the call is remembered
        // and replayed in onResume.
        if (mNotice.getView() != null) mNotice.onUserInfoLoaded();
        else mPendingUserInfo = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the call, so the profile is delivered once even if onResume
        // runs again.
        if (mPendingUserInfo && mNotice.getView() != null) {
            mPendingUserInfo = false;
            mNotice.onUserInfoLoaded();
        }
    }

    /** New notice counts per category. */
    public void setEntity(FollowOrMsgNewEntity entity) {
        mNotice.setEntity(entity);
    }

    public void setCurrentMessageCount(int count) {
        // Passed to the notice page as well, then the titles are redrawn with the new number.
        mNoticeCount = count;
        mNotice.setCurrentMessageCount(count);
        showTitles();
    }

    /** A new chat message arrived: the chat title's count and the stranger inbox entry follow. */
    public void setCurrentChatCount() {
        showTitles();
        // The stranger entry is only updated when the chat page has a view; unlike the profile,
        // this update is not kept for later.
        if (mChat.getView() != null) mChat.setStrangerMsgNum();
    }

    public void onChooseImageHaveResult(PhotoPreviewEntity entity) {
        mNotice.onChooseImageHaveResult(entity);
    }

    public void onChooseUserResult(UserIndexEntity user) {
        mNotice.onChooseUserResult(user);
    }

    public void onTouchEvent(MotionEvent event) {
        mNotice.onTouchEvent(event);
    }
}
