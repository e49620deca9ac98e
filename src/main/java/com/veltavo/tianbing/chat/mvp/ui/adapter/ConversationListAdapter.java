/*
 * Backs the conversation ListView with a list it shares with the caller, each entry wrapping a
 * messaging conversation. A full rebuild is two-phase: callers fill the list returned by
 * getDatasCopy and then call notifyList, which swaps its contents into the shown list. Single
 * changes move or insert one row, keeping pinned rows as a leading block; setToTop and addAndSort
 * hop to the UI thread themselves, the other mutators run on the caller's thread. Each row reads
 * its name and avatar from the local group or single-chat store, falling back to the
 * conversation's title.
 */
package com.veltavo.tianbing.chat.mvp.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.fresco.FrescoImageLoader;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SortConvList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

/**
 * Rows of the conversation list: avatar, name, last message, time and unread count. Pinned
 * conversations (non-empty extra) stay on top. A rebuild is written into the copy
 * ({@link #getDatasCopy()}) and shown by {@link #notifyList()}.
 */
public class ConversationListAdapter extends BaseAdapter {

    /** Told about rows whose peer has no stored profile yet: {@code event(0, targetId)}. */
    public interface EventLister {
        void event(int type, String content);
    }

    private final Activity mContext;
    /**
     * The caller's own list, stored without copying, so changes made here show in the caller's
     * list and the other way round.
     */
    private final List<MyConversation> mDatas;
    private final List<MyConversation> mCopy = new ArrayList<>();
    private final EventLister mLister;

    public ConversationListAdapter(Activity context, List<MyConversation> datas, EventLister lister) {
        mContext = context;
        mDatas = datas;
        mLister = lister;
    }

    /** The list a rebuild fills; shown by {@link #notifyList()}. */
    public synchronized List<MyConversation> getDatasCopy() {
        // Returns the live list, not a copy, and notifyList never clears it, so a rebuild must
        // clear it before refilling or rows repeat.
        return mCopy;
    }

    /** Shows the rebuilt list. */
    public synchronized void notifyList() {
        // Unlike setToTop, this does not switch threads, so it must be called on the UI thread
        // that owns the ListView.
        mDatas.clear();
        mDatas.addAll(mCopy);
        notifyDataSetChanged();
    }

    /** Moves {@code conv} to the top, below the pinned ones (a pinned one to the top of all); on the UI thread, as the list's callers are background ones. */
    public void setToTop(MyConversation conv, int from) {
        mContext.runOnUiThread(() -> {
            // Removal comes first so the insert position is counted without this row; an absent
            // row is simply added. Example: with [P1, P2, A, B, C], P pinned, moving C gives [P1,
            // P2, C, A, B].
            mDatas.remove(conv);
            mDatas.add(isTop(conv) ? 0 : pinnedCount(), conv);
            notifyDataSetChanged();
        });
    }

    /** Adds {@code conv} unless present, then orders by last message below the pinned ones (on the UI thread). */
    public void addAndSort(MyConversation conv) {
        mContext.runOnUiThread(() -> sort(conv));
    }

    private void sort(MyConversation conv) {
        if (!mDatas.contains(conv)) {
            mDatas.add(conv);
        }
        // Pinned rows are lifted out in their current order, the rest are sorted by SortConvList,
        // and the pinned block goes back in front: [A, P1, B, P2] becomes P1, P2, then A and B in
        // comparator order.
        List<MyConversation> pinned = new ArrayList<>();
        for (MyConversation c : mDatas) {
            if (isTop(c)) {
                pinned.add(c);
            }
        }
        mDatas.removeAll(pinned);
        Collections.sort(mDatas, new SortConvList());
        mDatas.addAll(0, pinned);
        notifyDataSetChanged();
    }

    public void addNewConversation(MyConversation conv) {
        if (!mDatas.contains(conv)) {
            // Inserted just below the pinned block without re-sorting, and on the caller's thread.
            mDatas.add(pinnedCount(), conv);
            notifyDataSetChanged();
        }
    }

    public void deleteConversation(MyConversation conv) {
        if (mDatas.remove(conv)) {
            notifyDataSetChanged();
        }
    }

    private static boolean isTop(MyConversation conv) {
        // Pinned means any non-empty extra; TextUtils.isEmpty treats null and the empty string
        // both as not pinned.
        return !TextUtils.isEmpty(conv.getConv().getExtra());
    }

    private int pinnedCount() {
        int n = 0;
        // Counts only the leading run of pinned rows, so it is correct only while the pinned rows
        // stay first.
        while (n < mDatas.size() && isTop(mDatas.get(n))) {
            n++;
        }
        return n;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public MyConversation getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id follows the slot, not the conversation, once rows are
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.item_conversation_chat, parent, false);
        Conversation conv = getItem(position).getConv();
        String name = conv.getTitle();
        String avatar = null;
        if (conv.getType() == ConversationType.group) {
            // A group without a stored profile keeps the conversation title and no avatar, and
            // unlike a single chat it triggers no event.
            GroupChatDetailDbEntity group = GroupChatInfoDbManager.getInstance().search(conv.getTargetId());
            if (group != null) {
                name = group.getName();
                avatar = group.getAvatar();
            }
        } else {
            SingleChatDetailDbEntity single = SingleChatInfoDbManager.getInstance().search(conv.getTargetId());
            if (single != null) {
                name = single.getName();
                avatar = single.getAvater();
            } else if (mLister != null) {
                // Fires on every bind while the profile is missing, so scrolling can report the
                // same target id many times.
                mLister.event(0, conv.getTargetId());
            }
        }
        FrescoImageLoader.avatarImage((SimpleDraweeView) view.findViewById(R.id.conv_item_avatar), avatar);
        ((TextView) view.findViewById(R.id.conv_item_name)).setText(name);
        Message last = conv.getLatestMessage();
        ((TextView) view.findViewById(R.id.conv_item_content)).setText(last == null ? "" : summary(last));
        ((TextView) view.findViewById(R.id.conv_item_time)).setText(last == null ? "" : time(last.getCreateTime()));
        TextView unread = view.findViewById(R.id.un_read_msg_cnt);
        int count = conv.getUnReadMsgCnt();
        // Any count of 0 or below hides the badge.
        unread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        ChatUtils.setMsgCount(unread, count);
        return view;
    }

    /** One line for the last message. */
    static String summary(Message msg) {
        switch (msg.getContentType()) {
            case text:
                // Text messages show their own text; every other kind maps to a fixed bracketed
                // label, all custom messages sharing one.
                return ((TextContent) msg.getContent()).getText();
            case image:
                return "[图片]";
            case voice:
                return "[语音]";
            case file:
                return "[文件]";
            case location:
                return "[位置]";
            case custom:
                return "[分享]";
            default:
                return "[通知]";
        }
    }

    private static String time(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        // Same day requires both year and day-of-year to match, so the same date last year gets
        // the month-day form. Example: a message from 08:05 today shows 08:05, one from yesterday
        // shows its month and day as MM-dd.
        boolean today = now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(today ? "HH:mm" : "MM-dd", Locale.getDefault()).format(then.getTime());
    }
}
