/*
 * Builds and orders the chat conversation list behind a ListView and handles taps on its rows. On
 * refresh it reads the conversations from JMessageClient and wraps each in MyConversation. It
 * sorts them, moves those with a non-empty extra to the front in their own order, and drops two
 * feedback targets. It then separates the stranger conversations: the main page keeps everything
 * except strangers, and the stranger screen keeps only strangers. Taps and long taps index mDatas
 * one row lower to skip the list header, and a confirmed long tap deletes that conversation.
 */
package com.veltavo.tianbing.chat.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.UserInfo;

import com.veltavo.tianbing.chat.mvp.model.entity.MyConversation;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ConversationListAdapter;
import com.veltavo.tianbing.chat.utils.ChatUtils;
import com.veltavo.tianbing.chat.utils.GroupChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.NewChatMsgNumManager;
import com.veltavo.tianbing.chat.utils.SingleChatInfoDbManager;
import com.veltavo.tianbing.chat.utils.SortConvList;
import com.veltavo.tianbing.chat.utils.SortTopConvList;
import com.veltavo.tianbing.widget.DialogUtils;
import com.jess.arms.mvp.IView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.ConcurrentModificationException;
import java.util.List;

public class ConversationListController implements View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {

    /**
     * Values for mFrom. Refresh keeps the non-stranger rows for FROM_MAIN_PAGE and only the
     * strangers for FROM_NOR_FRIENDS; any other value leaves the adapter's list untouched.
     */
    public static final int FROM_NOR_FRIENDS = 100;
    public static final int FROM_MAIN_PAGE = 101;

    private ListView mConvListView;
    private Activity mActivity;

    private ConversationListAdapter mListAdapter;
    /**
     * Handed to the adapter at construction, and item clicks and deletions read and change this
     * same list.
     */
    private List<MyConversation> mDatas = new ArrayList<>();

    private int mFrom;
    private IView mRootView;

    /**
     * Scratch lists reused by every refresh and cleared at its start: the rows with an extra (held
     * twice) and the feedback rows to drop.
     */
    List<MyConversation> topConv = new ArrayList<>();
    List<MyConversation> forCurrent = new ArrayList<>();
    List<MyConversation> delFeedBack = new ArrayList<>();


    public ConversationListController(ListView convListView, Activity activity, int from, IView rootView,
                                      ConversationListAdapter.EventLister eventLister) {
        mConvListView = convListView;
        mActivity = activity;
        mFrom = from;
        mRootView = rootView;
        initConvListAdapter(rootView, eventLister);
    }

    private void initConvListAdapter(IView rootView, ConversationListAdapter.EventLister eventLister) {
        mListAdapter = new ConversationListAdapter(mActivity, mDatas, eventLister);
        mConvListView.setAdapter(mListAdapter);
    }

    public void refresh(RefreshSuccess callback) {
        loadChatData(callback);
    }

    private void loadChatData(RefreshSuccess callback) {
        try {
            // Taken from the adapter and refilled below with the rows this mode shows.
            List<MyConversation> list = mListAdapter.getDatasCopy();
            forCurrent.clear();
            topConv.clear();
            delFeedBack.clear();
            NewChatMsgNumManager.getInstance().resetStrangerConv();
            List<Conversation> conversationList = JMessageClient.getConversationList();
            List<MyConversation> currentList = new ArrayList<>();
            if (conversationList != null) {
                for (Conversation conv : conversationList) {
                    MyConversation myConversation = new MyConversation(conv);
                    currentList.add(myConversation);
                }
            }
            if (currentList.size() > 0) {
                // Sorted before the split, so the ordinary rows keep SortConvList order once the
                // others are removed.
                Collections.sort(currentList, new SortConvList());
                for (MyConversation conversation : currentList) {
                    // These two target ids are left out of the list; they are collected here and
                    // removed after the loop, since removing while iterating would throw.
                    if (conversation.getConv().getTargetId().equals("feedback_Android")
                            || conversation.getConv().getTargetId().equals("10000")) {
                        delFeedBack.add(conversation);
                    }
                    if (!TextUtils.isEmpty(conversation.getConv().getExtra())) {
                        forCurrent.add(conversation);
                    }
                }
                topConv.addAll(forCurrent);
                // Rows with an extra are taken out here and reinserted at the front below. Sorted
                // A, B*, C, D* (where * marks an extra) becomes B*, D* in SortTopConvList order,
                // then A, C.
                currentList.removeAll(forCurrent);
                currentList.removeAll(delFeedBack);
            }

            if (topConv != null && topConv.size() > 0) {
                SortTopConvList sortTopConvList = new SortTopConvList();
                Collections.sort(topConv, sortTopConvList);
                int i = 0;
                for (MyConversation conv : topConv) {
                    currentList.add(i, conv);
                    i++;
                }
            }
            List<MyConversation> strangerConv = new ArrayList<>();
            // strangerConv starts empty. Whatever this call leaves in it is taken out of the main
            // page's rows, or becomes the whole list on the stranger screen.
            NewChatMsgNumManager.getAllUnReadMsgCount(currentList, strangerConv);
            if (mFrom == FROM_MAIN_PAGE) {
                currentList.removeAll(strangerConv);
                list.clear();
                list.addAll(currentList);
            } else if (mFrom == FROM_NOR_FRIENDS) {
                list.clear();
                list.addAll(strangerConv);
            }
            // A non-empty stranger set is sorted and handed to NewChatMsgNumManager as the
            // non-friend conversations.
            if (0 != strangerConv.size()) {
                Collections.sort(strangerConv, new SortTopConvList());
                NewChatMsgNumManager.getInstance().replaceNorFriendConv(strangerConv);
            }

            // The main page ends with sync and never calls the callback. Other modes call
            // notifyList only together with a non-null callback, so with a null callback
            // notifyList is skipped too.
            if (mFrom == FROM_MAIN_PAGE) {
                NewChatMsgNumManager.getInstance().sync();
            } else {
                if (null != callback) {
                    callback.onSuccess();
                    mListAdapter.notifyList();
                }
            }
        } catch (ConcurrentModificationException e) {
            // A concurrent change stops the pass where it was and is only logged, so the adapter's
            // list may hold a partial result.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is the header view, so row n maps to mDatas index n - 1; a tap on row 3 opens
        // mDatas.get(2).
        if (0 < position) {
            final MyConversation myConversation = mDatas.get(position - 1);
            // Group rows open by group id together with the root view; any other type is treated
            // as a single chat with a user.
            if (myConversation.getConv().getType() == ConversationType.group) {
                long gid = ((GroupInfo) myConversation.getConv().getTargetInfo()).getGroupID();
                GroupChatInfoDbManager.getInstance().openGroupChat(mActivity, gid, mRootView);
            } else {
                final String userName = ((UserInfo) (myConversation.getConv().getTargetInfo())).getUserName();
                SingleChatInfoDbManager.getInstance().openSingleChat(mActivity, userName);
            }
        }
    }

    public ConversationListAdapter getAdapter() {
        return mListAdapter;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // position 0 is the list header, not a conversation
        if (position <= 0) {
            return false;
        }
        // The row is captured now, so the confirm action removes this object even if the list
        // changes while the dialog is open.
        final MyConversation target = mDatas.get(position - 1);
        DialogUtils.showAlertDialog(mActivity, "确认删除此聊天记录？", "删除后永久无法恢复",
                "删除", (dialog, which) -> {
                    // The row leaves the list only when ChatUtils reports that the deletion
                    // succeeded.
                    if (ChatUtils.deleteConv(target.getConv())) {
                        mDatas.remove(target);
                        mListAdapter.notifyDataSetChanged();
                    }
                }, "取消", null, true).show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    public List<MyConversation> getDatas() {
        return mDatas;
    }

    public List<MyConversation> getDatasCopy() {
        return null != mListAdapter ? mListAdapter.getDatasCopy() : new ArrayList<MyConversation>();
    }

    /**
     * Called after a refresh in modes other than FROM_MAIN_PAGE, when one is passed.
     */
    public interface RefreshSuccess {
        void onSuccess();
    }
}
