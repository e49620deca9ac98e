/*
 * Shows the user's message-notification preferences as a set of switches and sends each toggle to
 * the server through the presenter. initData looks up the switches, makes this activity their
 * shared change listener, wires the system-notification row and the retry button, and then asks
 * the presenter for the current config. The presenter replies through renderUI, which reveals the
 * switches once and sets each from a 0/1 flag; timeoutEmptyView shows the network-error layout,
 * whose retry button repeats the same request. onCheckedChanged turns a switch's view id into a
 * setting key for presenter.onSettingChanged. onResume refreshes mCheck, which decides whether
 * tapping the system-notification row opens the system notification page.
 */
package com.veltavo.tianbing.setting.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.veltavo.core.cache.SharedPref;
import com.veltavo.core.router.Router;
import com.veltavo.tianbing.R;
import com.veltavo.tianbing.app.Constants;
import com.veltavo.tianbing.app.utils.other.GlobalUtils;
import com.veltavo.tianbing.app.utils.other.HUDTool;
import com.veltavo.tianbing.app.utils.other.NotificationPageHelper;
import com.veltavo.tianbing.app.utils.other.RxClick;
import com.veltavo.tianbing.mvp.entity.NotifySettingConfEntity;
import com.veltavo.tianbing.mvp.entity.SettingSetResultEntity;
import com.veltavo.tianbing.setting.di.component.DaggerNotifySettingComponent;
import com.veltavo.tianbing.setting.di.module.NotifySettingModule;
import com.veltavo.tianbing.setting.mvp.contract.NotifySettingContract;
import com.veltavo.tianbing.setting.mvp.presenter.NotifySettingPresenter;
import com.veltavo.tianbing.widget.SwitchButton;
import com.jess.arms.base.BaseMvpActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

@SuppressLint("NonConstantResourceId")
public class NotifySettingActivity extends BaseMvpActivity<NotifySettingPresenter> implements NotifySettingContract.View, CompoundButton.OnCheckedChangeListener {


    /**
     * Opens this screen from any Context through the app Router; no extras are passed.
     */
    public static void start(Context activity) {
        Router.newIntent(activity)
                .to(NotifySettingActivity.class)
                .launch();
    }

    /**
     * Filled by findViewById in initData, so these stay null until initData has run.
     */
    private SwitchButton likeSwitch;
    private SwitchButton commentLikeSwitch;
    private SwitchButton commentSwitch;
    private SwitchButton repostSwitch;
    private SwitchButton focusSwitch;
    private SwitchButton mAiteSwitch;
    private SwitchButton mSugarSwitch;
    private SwitchButton mCombinedSwitch;
    private SwitchButton mCakeSwitch;
    private SwitchButton focusNotifySwitch;
    private SwitchButton mFocusNotifyTrivial;
    private TextView mNewMessageSwitch;
    /**
     * Unlike the switches above, this one is filled by NotifySettingActivity_ViewBinding, not by
     * findViewById in initData.
     */
    @BindView(R.id.message_chat_switch)
    SwitchButton messageChatSwitch;
    /**
     * Result of NotificationPageHelper.check at the last onResume; while true, tapping
     * mNewMessageSwitch does nothing.
     */
    private boolean mCheck;

    @BindView(R.id.empty_img)
    ImageView emptyImg;
    @BindView(R.id.empty_string)
    TextView emptyString;
    @BindView(R.id.action_button)
    View retryView;
    @BindView(R.id.empty_container)
    ViewGroup mEmptyContainer;
    /**
     * Set by the first netHaveResult so that later renderUI calls skip the visibility pass.
     */
    private boolean mSwitchVisible;
    /**
     * Created on the first showLoading and reused after that; hideLoading skips it while it is
     * still null.
     */
    private HUDTool mAnimHUD;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The module gets this activity as its view; inject hands the presenter to
        // NotifySettingActivity_MembersInjector, which stores it as mPresenter.
        DaggerNotifySettingComponent
                .builder()
                .appComponent(appComponent)
                .notifySettingModule(new NotifySettingModule(this))
                .build()
                .inject(this);
    }

    /**
     * Reads the eye-shield preference on every call, so a change made elsewhere applies the next
     * time the base class asks.
     */
    @Override
    protected boolean isOpenEyeModel() {
        SharedPref sp = SharedPref.getInstance(this);
        return sp.getBoolean(Constants.EYESHIELD_MODE);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_notify_setting;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Sets the toolbar title and its two colours; the rest of initData depends on the layout
        // from initView already being in place.
        GlobalUtils.toolBarColorInit(this, "新消息通知",true, Color.BLACK, Color.WHITE);
        likeSwitch = (SwitchButton) findViewById(R.id.message_like_switch);
        commentLikeSwitch = (SwitchButton) findViewById(R.id.message_comment_like_switch);
        commentSwitch = (SwitchButton) findViewById(R.id.message_comment_switch);
        repostSwitch = (SwitchButton) findViewById(R.id.message_shred_reposted);
        focusSwitch = (SwitchButton) findViewById(R.id.message_focus_switch);
        mAiteSwitch = (SwitchButton) findViewById(R.id.aite_switch);
        mSugarSwitch = (SwitchButton) findViewById(R.id.sugar_switch);
        mCombinedSwitch = (SwitchButton) findViewById(R.id.combined_switch);
        mCakeSwitch = (SwitchButton) findViewById(R.id.cake_switch);
        focusNotifySwitch = (SwitchButton) findViewById(R.id.message_focus_notify_switch_sweet);
        mFocusNotifyTrivial = (SwitchButton) findViewById(R.id.message_focus_notify_switch_trivial);
        mNewMessageSwitch = (TextView) findViewById(R.id.new_message_switch);

        // All twelve switches share this activity as listener, and onCheckedChanged tells them
        // apart by view id.
        likeSwitch.setOnCheckedChangeListener(this);
        commentLikeSwitch.setOnCheckedChangeListener(this);
        mSugarSwitch.setOnCheckedChangeListener(this);
        mCombinedSwitch.setOnCheckedChangeListener(this);
        commentSwitch.setOnCheckedChangeListener(this);
        repostSwitch.setOnCheckedChangeListener(this);
        focusSwitch.setOnCheckedChangeListener(this);
        mAiteSwitch.setOnCheckedChangeListener(this);
        messageChatSwitch.setOnCheckedChangeListener(this);
        focusNotifySwitch.setOnCheckedChangeListener(this);
        mFocusNotifyTrivial.setOnCheckedChangeListener(this);
        mCakeSwitch.setOnCheckedChangeListener(this);

        // The row only opens the system notification page while notifications are reported off;
        // once they are on, a tap does nothing.
        RxClick.click(mNewMessageSwitch, o -> {
            if (!mCheck) {
                NotificationPageHelper.open(this);
            }
        });

        // First load of the server config; the UI changes only when the presenter calls renderUI
        // or timeoutEmptyView.
        mPresenter.getUserMessageConfig();

        //网络错误时的空布局
        emptyImg.setImageResource(R.drawable.null_pic_network);
        emptyString.setText("未连接到网络 请检查手机设置");
        // The empty layout gets its error image, text and retry button here, but it is only shown
        // once timeoutEmptyView makes the container visible.
        retryView.setVisibility(View.VISIBLE);

        // Retry repeats the same request as the first load; unlike the other click bindings, this
        // one also passes 2000 to RxClick.
        RxClick.click(findViewById(R.id.action_button), o -> {
            mPresenter.getUserMessageConfig();
        }, 2000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked again on each resume so that coming back from the system settings updates both
        // the label and the tap gate.
        mCheck = NotificationPageHelper.check(this);
        mNewMessageSwitch.setText(mCheck ? "已开启" : "已关闭");
    }

    @Override
    public void showLoading() {
        if (mAnimHUD == null) {
            mAnimHUD = new HUDTool();
        }
        mAnimHUD.showAnim(getActivity());
    }

    @Override
    public void hideLoading() {
        if (mAnimHUD != null) {
            mAnimHUD.dismissHUD();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps each switch id to the server key for its notice type; for example, turning
        // sugar_switch off calls onSettingChanged(false, "notice.reward"). An id with no case here
        // is ignored.
        switch (buttonView.getId()) {
            case R.id.message_like_switch://赞
                mPresenter.onSettingChanged(isChecked, "notice.favorited");
                break;
            case R.id.message_comment_like_switch://评论的赞
                mPresenter.onSettingChanged(isChecked, "notice.comment_liked");
                break;
            case R.id.sugar_switch:
                mPresenter.onSettingChanged(isChecked, "notice.reward");
                break;
            case R.id.combined_switch:
                mPresenter.onSettingChanged(isChecked, "notice.feed_union");
                break;
            case R.id.message_comment_switch://评论
                mPresenter.onSettingChanged(isChecked, "notice.commented");
                break;
            case R.id.message_shred_reposted://转发
                mPresenter.onSettingChanged(isChecked, "notice.reposted");
                break;
            case R.id.message_focus_switch://新关注
                mPresenter.onSettingChanged(isChecked, "notice.followed");
                break;
            case R.id.aite_switch://@提到我
                mPresenter.onSettingChanged(isChecked, "notice.mention_me");
                break;
            case R.id.message_chat_switch:  //私信
                mPresenter.onSettingChanged(isChecked, "notice.im");
                break;
            case R.id.message_focus_notify_switch_sweet:  //关注的通知（甜圈）
                mPresenter.onSettingChanged(isChecked, "notice.new_follow_feed");
                break;
            case R.id.message_focus_notify_switch_trivial:  //关注的通知（碎圈）
                mPresenter.onSettingChanged(isChecked, "notice.new_follow_feedshred");
                break;
            case R.id.cake_switch:
                mPresenter.onSettingChanged(isChecked, "notice.cake");
                break;
        }
    }

    @Override
    public void onSettingChanged(SettingSetResultEntity settingSetResultEntity, String showFavorite) {
        // 结果不做处理
        settingSetResultEntity.getData().getNotice();
        showFavorite.hashCode();
    }

    @Override
    public void renderUI(NotifySettingConfEntity.NoticeBean data) {
        // Reveals the switches and hides the error layout first, so a successful retry replaces
        // the empty view with the list.
        netHaveResult();
        mEmptyContainer.setVisibility(View.GONE);
        // Each flag is on only when it equals 1; 0 or any other value leaves its switch off, so
        // getCake() returning 2 shows cake_switch off.
        likeSwitch.setCheckedImmediately(data.getFavorited() == 1);
        commentSwitch.setCheckedImmediately(data.getCommented() == 1);
        commentLikeSwitch.setCheckedImmediately(data.getComment_liked() == 1);
        repostSwitch.setCheckedImmediately(data.getReposted() == 1);
        focusSwitch.setCheckedImmediately(data.getFollowed() == 1);
        focusNotifySwitch.setCheckedImmediately(data.getNew_follow_feed() == 1);
        mAiteSwitch.setCheckedImmediately(data.getMention_me() == 1);
        mFocusNotifyTrivial.setCheckedImmediately(data.getNew_follow_feedshred() == 1);
        messageChatSwitch.setCheckedImmediately(data.getIm() == 1);
        mSugarSwitch.setCheckedImmediately(data.getReward() == 1);
        mCombinedSwitch.setCheckedImmediately(data.getFeed_union() == 1);
        mCakeSwitch.setCheckedImmediately(data.getCake() == 1);
    }

    private void netHaveResult() {
        // Returns early after the first call, so the twelve setVisibility calls run only once per
        // activity instance.
        if (mSwitchVisible) return;
        mSwitchVisible = true;
        likeSwitch.setVisibility(View.VISIBLE);
        commentSwitch.setVisibility(View.VISIBLE);
        commentLikeSwitch.setVisibility(View.VISIBLE);
        repostSwitch.setVisibility(View.VISIBLE);
        focusSwitch.setVisibility(View.VISIBLE);
        focusNotifySwitch.setVisibility(View.VISIBLE);
        mAiteSwitch.setVisibility(View.VISIBLE);
        mFocusNotifyTrivial.setVisibility(View.VISIBLE);
        messageChatSwitch.setVisibility(View.VISIBLE);
        mSugarSwitch.setVisibility(View.VISIBLE);
        mCombinedSwitch.setVisibility(View.VISIBLE);
        mCakeSwitch.setVisibility(View.VISIBLE);
    }

    @Override
    public void timeoutEmptyView() {
        // Only shows the error layout; the next renderUI hides it again.
        mEmptyContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public Activity getActivity() {
        // Returns the activity itself; showLoading passes it to HUDTool.showAnim.
        return this;
    }
}
