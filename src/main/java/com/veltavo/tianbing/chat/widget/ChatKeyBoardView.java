/*
 * Groups the chat screen's title bar, message list and pull-to-refresh layout into one view,
 * finding its children by id. initModule must run after the children are inflated and before the
 * other methods, because those methods use the fields it sets. Only dismissRightBtn and
 * showRightBtn tolerate it not having run. The list is laid out in reverse, so position 0 sits at
 * the bottom and the scroll helpers target 0.
 */
package com.veltavo.tianbing.chat.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.chat.mvp.model.entity.SingleChatDetailDbEntity;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.chat.mvp.ui.adapter.ChattingListAdapter;
import com.veltavo.tianbing.mvp.entity.VipEntity;
import com.veltavo.tianbing.utils.VipLevelUtils;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.jess.arms.utils.ArmsUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChatKeyBoardView extends RelativeLayout {

    private ImageView mRightBtn;
    private ImageView mReturnButton;
    private TextView mGroupNumTv;
    private TextView mChatTitle;
    private RecyclerView mChatRvView;
    private SmartRefreshLayout mRefreshLayout;
    private LinearLayoutManager mManager;

    public ChatKeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initModule() {
        mReturnButton = findViewById(R.id.jmui_return_btn);
        mGroupNumTv = findViewById(R.id.jmui_group_num_tv);
        mRightBtn = findViewById(R.id.jmui_right_btn);
        mChatTitle = findViewById(R.id.jmui_title);
        mChatRvView = findViewById(R.id.recycler_view);
        mRefreshLayout = findViewById(R.id.refreshLayout);

        //RecyclerView数据绑定
        mManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, true);
        mManager.setStackFromEnd(true);
        ArmsUtils.configRecyclerView(mChatRvView, mManager);

        // Only pull-down refresh stays enabled. Load-more, overscroll drag and bounce are off, the
        // rebound is instant, and the list stays usable while refreshing.
        mRefreshLayout.setEnableAutoLoadMore(false);
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setEnableRefresh(true);

        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setReboundDuration(0);
        mRefreshLayout.setDisableContentWhenRefresh(false);
    }

    public void setChatListAdapter(ChattingListAdapter chatListAdapter) {
        mChatRvView.setAdapter(chatListAdapter);
    }

    /**
     * 滚动列表到底部
     */
    public void scrollToBottom() {
        // Stops any fling first so it cannot carry the list away from position 0 after the jump.
        mChatRvView.stopScroll();
        mManager.scrollToPosition(0);
    }

    /**
     * 强制滚动到底部
     */
    public void scrollToBottomAnyway() {
        scrollToBottom();
        // Repeats the jump 500 ms later, so the list still ends at position 0 if its content or
        // size changes in between.
        mChatRvView.postDelayed(() -> mManager.scrollToPosition(0), 500);
    }

    public void setGroupIcon() {
        mRightBtn.setImageResource(R.drawable.more_normal);
    }

    public void setListeners(ChatActivity chatActivity) {
        mReturnButton.setOnClickListener(chatActivity);
        mRightBtn.setOnClickListener(chatActivity);
    }

    public void dismissRightBtn() {
        if (mRightBtn != null) {
            mRightBtn.setVisibility(View.GONE);
        }
    }

    public void showRightBtn() {
        if (mRightBtn != null) {
            mRightBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * chatTitle is a string resource id. The member count is shown in parentheses, so 12 becomes
     * (12), and the count view is made visible.
     */
    public void setChatTitle(int chatTitle, int memberCount) {
        mChatTitle.setText(chatTitle);
        mGroupNumTv.setText("(" + memberCount + ")");
        mGroupNumTv.setVisibility(View.VISIBLE);
    }

    public void setChatTitle(String chatTitle, int memberCount) {
        mChatTitle.setText(chatTitle);
        mGroupNumTv.setText("(" + memberCount + ")");
        mGroupNumTv.setVisibility(View.VISIBLE);
    }

    public void setSendImageBtn(SingleChatDetailDbEntity info, XhsEmoticonsKeyBoard input) {
        if (input.getBtnImg() != null){
            // The image button shows only when the relation is exactly "both"; any other value,
            // null included, hides it.
            if (!TextUtils.equals(info.getRelation(), "both")) {
                input.getBtnImg().setVisibility(View.GONE);
            } else {
                input.getBtnImg().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Applies the same relation rule as setSendImageBtn to the voice button.
     */
    public void setVoiceBtn(SingleChatDetailDbEntity info, XhsEmoticonsKeyBoard input) {

        if (input.getBtnImg() != null){
            if (!TextUtils.equals(info.getRelation(), "both")) {
                input.getBtnVoice().setVisibility(View.GONE);
            } else {
                input.getBtnVoice().setVisibility(View.VISIBLE);
            }
        }
    }

    public void setChatTitle(String title) {
        mChatTitle.setText(title);
    }

    /**
     * VipLevelUtils sets the title text and styles it for the given VIP data.
     */
    public void setChatTitle(String chatTitle, VipEntity vip) {
        VipLevelUtils.setNickNameUI(mChatTitle, chatTitle, vip);
    }

    public SmartRefreshLayout getRefreshLayout() {
        return mRefreshLayout;
    }

    public RecyclerView getChatRvView() {
        return mChatRvView;
    }
}
