/*
 * Shows the user's group chats in an indexed list and opens a chat for the one tapped. initData
 * wires the adapter and click handlers, then asks the presenter for the list. The answer comes
 * back through provideGroupList, which either fills the adapter or shows one of two empty states.
 * Tapping a group sends its id to the presenter, and onGroupInfoLoaded opens ChatActivity. The
 * retry button, createGroupSuccess and four group-change events each reload the whole list.
 */
package com.veltavo.tianbing.chat.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.veltavo.core.utils.Kits;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.chat.di.component.DaggerChooseGroupChatComponent;
import com.veltavo.tianbing.chat.di.module.ChooseGroupChatModule;
import com.veltavo.tianbing.chat.mvp.contract.ChooseGroupChatContract;
import com.veltavo.tianbing.chat.mvp.model.entity.ConvGroupInfoEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupAvatarEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.GroupNameEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.InviteRemoveEvent;
import com.veltavo.tianbing.chat.mvp.model.entity.PersonalGroupListEntity;
import com.veltavo.tianbing.chat.mvp.model.entity.QuitDismissGroupEvent;
import com.veltavo.tianbing.chat.mvp.presenter.ChooseGroupChatPresenter;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.chat.mvp.ui.activity.CreateGroupActivity;
import com.veltavo.tianbing.chat.mvp.ui.adapter.GroupListAdapter;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class ChooseGroupChatFragment extends BaseFragment<ChooseGroupChatPresenter> implements ChooseGroupChatContract.View {

    @BindView(R.id.recycler_view)
    IndexableLayout mIndexableLayout;
    @BindView(R.id.create_group_layout)
    View mCreateGroup;
    /**
     * Empty-state views: the container covers an empty list, and the image, text and retry button
     * inside it switch between the no-content state and the network-failure state.
     */
    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;
    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_string)
    TextView emptyString;
    @BindView(R.id.action_button)
    View retryView;

    /**
     * Built in initData, so it is null before then, and timeoutEmptyView reads its items.
     */
    private GroupListAdapter mAdapter;
    /**
     * Created by the first showLoading and reused for every later show and hide, so hideLoading
     * does nothing if loading was never shown.
     */
    private HUDTool mAnimHUD;

    /**
     * Gives the fragment an empty argument Bundle; nothing shown here reads it.
     */
    public static ChooseGroupChatFragment newInstance() {
        ChooseGroupChatFragment fragment = new ChooseGroupChatFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChooseGroupChatComponent
                .builder()
                .appComponent(appComponent)
                .chooseGroupChatModule(new ChooseGroupChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_group_chat, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter draws into the layout's own RecyclerView, while the layout manager and
        // adapter are set on the IndexableLayout rather than on that view.
        mAdapter = new GroupListAdapter(getActivity(), mIndexableLayout.getRecyclerView());
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();

        // A row tap passes only the group's id to the presenter; the chat itself opens from
        // onGroupInfoLoaded.
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity)
                -> mPresenter.getGroupUserDetail(entity.getGroupid()));
        RxClick.click(mCreateGroup, o -> CreateGroupActivity.start(mContext, 101));
        // Retry runs the same list request as the first load, so a result reaches provideGroupList
        // and replaces the empty state.
        RxClick.click(retryView, o -> mPresenter.groupList(), 2000L);
        if (mPresenter != null)
            mPresenter.groupList();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null)
            mAnimHUD = new HUDTool();
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null)
            mAnimHUD.dismissHUD();
    }

    @Override
    public void showMessage(String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * With an empty list and fetchByPresenter true, the no-content image and text appear and retry
     * becomes INVISIBLE, which still keeps its space. With fetchByPresenter false, the call goes
     * to timeoutEmptyView. A non-empty list hides the empty state and replaces the adapter's data.
     */
    @Override
    public void provideGroupList(List<PersonalGroupListEntity.ListsBean> data, boolean fetchByPresenter) {
        if (Kits.Empty.check(data)) {
            if (fetchByPresenter) {
                mEmptyContainer.setVisibility(View.VISIBLE);
                emptyImg.setImageResource(R.drawable.null_pic_kong);
                emptyString.setText("暂无内容");
                retryView.setVisibility(View.INVISIBLE);
            } else {
                timeoutEmptyView();
            }
        } else {
            mEmptyContainer.setVisibility(View.GONE);
            mAdapter.setDatas(data);
        }
    }

    /**
     * Changes nothing while the adapter holds items. For example, if five groups are listed and an
     * empty result arrives with fetchByPresenter false, the five stay on screen.
     */
    @Override
    public void timeoutEmptyView() {
        if (mAdapter.getItems() == null || mAdapter.getItems().size() == 0) {
            emptyImg.setImageResource(R.drawable.null_pic_network);
            emptyString.setText("未连接到网络 请检查手机设置");
            retryView.setVisibility(View.VISIBLE);
            mEmptyContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reloads the list, but only once a presenter has been injected.
     */
    public void createGroupSuccess() {
        if (mPresenter != null)
            mPresenter.groupList();
    }

    @Override
    public void onGroupInfoLoaded(ConvGroupInfoEntity convGroupInfoEntity) {
        // The group id is turned into a long before ChatActivity starts with it.
        ChatActivity.start(mContext, Long.valueOf(convGroupInfoEntity.getGroupid()).longValue());
    }

    /**
     * Each of the four subscribers ignores the event's fields and reloads the whole group list.
     */
    @Subscriber
    public void onEvent(GroupNameEvent event) {
        if (mPresenter != null)
            mPresenter.groupList();
    }

    @Subscriber
    public void onEvent(InviteRemoveEvent event) {
        if (mPresenter != null)
            mPresenter.groupList();
    }

    @Subscriber
    public void onEvent(QuitDismissGroupEvent event) {
        if (mPresenter != null)
            mPresenter.groupList();
    }

    @Subscriber
    public void onEvent(GroupAvatarEvent event) {
        if (mPresenter != null)
            mPresenter.groupList();
    }
}
