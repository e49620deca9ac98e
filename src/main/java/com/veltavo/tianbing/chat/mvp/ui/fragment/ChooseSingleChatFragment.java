/*
 * Shows the user's friends in an indexed list and opens a one-to-one chat for the friend tapped.
 * initData wires the adapter and the retry button, then asks the presenter for the friends. The
 * result arrives through provideFriendList, which fills the adapter or shows an empty state. A tap
 * sends the friend's sweetid to the presenter, and onChatInfoLoaded opens ChatActivity with the id
 * it receives.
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
import com.veltavo.tianbing.chat.di.component.DaggerChooseSingleChatComponent;
import com.veltavo.tianbing.chat.di.module.ChooseSingleChatModule;
import com.veltavo.tianbing.chat.mvp.contract.ChooseSingleChatContract;
import com.veltavo.tianbing.chat.mvp.presenter.ChooseSingleChatPresenter;
import com.veltavo.tianbing.chat.mvp.ui.activity.ChatActivity;
import com.veltavo.tianbing.mvp.entity.UserIndexEntity;
import com.veltavo.tianbing.mvp.ui.adapter.FriendListAdapter;
import com.veltavo.tianbing.widget.indexablerv.IndexableLayout;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.List;

public class ChooseSingleChatFragment extends BaseFragment<ChooseSingleChatPresenter> implements ChooseSingleChatContract.View {

    @BindView(R.id.recycler_view)
    IndexableLayout mIndexableLayout;

    /**
     * Empty-state views, switched between the no-content state and the network-failure state.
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
     * Null until initData runs, and timeoutEmptyView reads it.
     */
    private FriendListAdapter mAdapter;
    private HUDTool mAnimHUD;

    /**
     * Unlike the group fragment, no argument Bundle is set here.
     */
    public static ChooseSingleChatFragment newInstance() {
        return new ChooseSingleChatFragment();
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerChooseSingleChatComponent
                .builder()
                .appComponent(appComponent)
                .chooseSingleChatModule(new ChooseSingleChatModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_choose_single_chat, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Set up like the group list: the adapter is built on the layout's own RecyclerView, and
        // the layout manager, compare mode and overlay are set on the IndexableLayout.
        mAdapter = new FriendListAdapter(getActivity(), mIndexableLayout.getRecyclerView());
        mIndexableLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mIndexableLayout.setAdapter(mAdapter);
        mIndexableLayout.setCompareMode(1);
        mIndexableLayout.showAllLetter(false);
        mIndexableLayout.setOverlayStyle_Center();
        mAdapter.setOnItemContentClickListener((v, originalPosition, currentPosition, entity)
                -> mPresenter.getChatUserDetail(entity.getSweetid()));
        RxClick.click(retryView, o -> mPresenter.friendList(), 2000L);
        // The first load calls the presenter directly, so injection must already have set it.
        mPresenter.friendList();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void showLoading() {
        // The HUD is created once and reused, and hideLoading skips it if it was never created.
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
     * With an empty list and fetchByPresenter true, the no-content state shows and retry is hidden
     * but keeps its space. With fetchByPresenter false, timeoutEmptyView decides what to show. A
     * non-empty list hides the empty state and replaces the adapter's data.
     */
    @Override
    public void provideFriendList(List<UserIndexEntity> data, boolean fetchByPresenter) {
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
     * Leaves a filled list alone: with three friends shown, an empty result with fetchByPresenter
     * false changes nothing. Only an empty adapter gets the network-failure image, the text and a
     * visible retry button.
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
     * The id reaches ChatActivity as a string, whereas the group screen converts its id to a long.
     */
    @Override
    public void onChatInfoLoaded(String sweetId) {
        ChatActivity.start(mContext, sweetId);
    }
}
