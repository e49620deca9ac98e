/*
 * Connects a LotteryOperationActivity to its inflated layout. The constructor looks up each
 * required view by id under the source view, casts it to the field's type and stores it on the
 * activity. It then attaches debounced click listeners that call rewardCountLess, rewardCountMore
 * and startLottery. The three clicked views are kept here so that unbind can detach their
 * listeners. unbind clears every bound field and the target reference, and it may run only once.
 */
package com.veltavo.tianbing.mvp.ui.activity.lottery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.media.widget.AudioItemLayout;
import com.veltavo.tianbing.widget.NineGrid.NineGridlayout;
import com.veltavo.tianbing.widget.taglayout.LabelsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LotteryOperationActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so null here means the bindings were
   * already released.
   */
  private LotteryOperationActivity target;

  /**
   * This and the next two fields are held only so unbind can remove the click listeners attached
   * in the constructor.
   */
  private View rewardCountLessView;

  private View rewardCountMoreView;

  private View startLotteryView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set, or every required lookup below fails.
   */
  public LotteryOperationActivity_ViewBinding(LotteryOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LotteryOperationActivity_ViewBinding(
      final LotteryOperationActivity target, View source) {
    this.target = target;

    // Reused for each of the three clickable views, which are then copied into their own fields.
    View view;
    // A missing id makes this throw IllegalStateException, with the quoted field description in
    // the message. A view of the wrong class also throws instead of being assigned.
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mDeleteIv = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mDeleteIv'", ImageView.class);
    // The untyped lookup skips the cast, so fields bound this way hold a plain View, and only its
    // existence is checked.
    target.mScrollView = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollView'");
    target.mDrawerView = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'mDrawerView'", SimpleDraweeView.class);
    target.mVipView = Utils.findRequiredViewAsType(source, R.id.vip_iv, "field 'mVipView'", ImageView.class);
    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNameTv'", TextView.class);
    target.mSignTv = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSignTv'", TextView.class);
    target.mBriefTv = Utils.findRequiredViewAsType(source, R.id.content_brief, "field 'mBriefTv'", TextView.class);
    target.mNineGridLayout = Utils.findRequiredViewAsType(source, R.id.img_layout, "field 'mNineGridLayout'", NineGridlayout.class);
    target.mVideoPosterIv = Utils.findRequiredViewAsType(source, R.id.video_poster_iv, "field 'mVideoPosterIv'", SimpleDraweeView.class);
    target.mVideoPlayIv = Utils.findRequiredViewAsType(source, R.id.video_play_iv, "field 'mVideoPlayIv'", ImageView.class);
    target.mVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.video_time_tv, "field 'mVideoTimeTv'", TextView.class);
    target.mVideoPlayCount = Utils.findRequiredViewAsType(source, R.id.video_play_count, "field 'mVideoPlayCount'", TextView.class);
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.mAudioLayout = Utils.findRequiredViewAsType(source, R.id.music_item_layout, "field 'mAudioLayout'", AudioItemLayout.class);
    // The fields prefixed mRe map to the reposted_* ids, a second copy of the brief, image grid,
    // video, audio and label views, plus a deleted-note block.
    target.mReLayout = Utils.findRequiredView(source, R.id.reposted_layout, "field 'mReLayout'");
    target.mReBriefTv = Utils.findRequiredViewAsType(source, R.id.reposted_brief, "field 'mReBriefTv'", TextView.class);
    target.mReNineGridLayout = Utils.findRequiredViewAsType(source, R.id.reposted_img_layout, "field 'mReNineGridLayout'", NineGridlayout.class);
    target.mReVideoLayout = Utils.findRequiredView(source, R.id.reposted_video_layout, "field 'mReVideoLayout'");
    target.mReVideoPosterIv = Utils.findRequiredViewAsType(source, R.id.reposted_video_poster_iv, "field 'mReVideoPosterIv'", SimpleDraweeView.class);
    target.mReVideoPlayIv = Utils.findRequiredViewAsType(source, R.id.reposted_video_play_iv, "field 'mReVideoPlayIv'", ImageView.class);
    target.mReVideoTimeTv = Utils.findRequiredViewAsType(source, R.id.reposted_video_time_tv, "field 'mReVideoTimeTv'", TextView.class);
    target.mReAudioLayout = Utils.findRequiredViewAsType(source, R.id.reposted_music_item_layout, "field 'mReAudioLayout'", AudioItemLayout.class);
    target.mReLabelsView = Utils.findRequiredViewAsType(source, R.id.reposted_lables_view, "field 'mReLabelsView'", LabelsView.class);
    target.mReDelLayout = Utils.findRequiredView(source, R.id.reposted_del_layout, "field 'mReDelLayout'");
    target.mReDelNoteTv = Utils.findRequiredViewAsType(source, R.id.reposted_del_note, "field 'mReDelNoteTv'", TextView.class);
    target.mLabelsView = Utils.findRequiredViewAsType(source, R.id.lables_view, "field 'mLabelsView'", LabelsView.class);
    target.mTimeTv = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTimeTv'", TextView.class);
    target.mLoveTv = Utils.findRequiredViewAsType(source, R.id.article_love, "field 'mLoveTv'", TextView.class);
    target.mCommentTv = Utils.findRequiredViewAsType(source, R.id.article_comment, "field 'mCommentTv'", TextView.class);
    target.mBrowserTv = Utils.findRequiredViewAsType(source, R.id.article_browser, "field 'mBrowserTv'", TextView.class);
    target.mNoteTv = Utils.findRequiredViewAsType(source, R.id.lottery_note, "field 'mNoteTv'", TextView.class);
    target.mRewardCountLayout = Utils.findRequiredView(source, R.id.set_lottery_layout, "field 'mRewardCountLayout'");
    target.mStartLayout = Utils.findRequiredView(source, R.id.start_layout, "field 'mStartLayout'");
    target.mRewardCountEt = Utils.findRequiredViewAsType(source, R.id.lottery_reward_count, "field 'mRewardCountEt'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // These four bind the shared empty-state views; action_button is stored as retryView without a
    // type check.
    target.emptyImg = Utils.findRequiredViewAsType(source, R.id.empty_img, "field 'emptyImg'", ImageView.class);
    target.emptyString = Utils.findRequiredViewAsType(source, R.id.empty_string, "field 'emptyString'", TextView.class);
    target.retryView = Utils.findRequiredView(source, R.id.action_button, "field 'retryView'");
    target.mEmptyContainer = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'mEmptyContainer'", ViewGroup.class);
    // The description here names the handler method, so a missing button reports which click
    // binding failed.
    view = Utils.findRequiredView(source, R.id.lottery_btn_less, "method 'rewardCountLess'");
    rewardCountLessView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until a
    // re-enable posted to the view runs. So a quick double tap on these buttons reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so the handler keeps
        // working while bound regardless of the field.
        target.rewardCountLess();
      }
    });
    view = Utils.findRequiredView(source, R.id.lottery_btn_more, "method 'rewardCountMore'");
    rewardCountMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rewardCountMore();
      }
    });
    // Binds the button whose click starts the lottery through startLottery on the activity.
    view = Utils.findRequiredView(source, R.id.lottery_start, "method 'startLottery'");
    startLotteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLottery();
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the loop of nulling below still has the
    // activity.
    LotteryOperationActivity target = this.target;
    // A second unbind, or one after a failed bind, finds target null and throws, so callers must
    // unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity reads null, so code running after unbind
    // must not touch these views.
    target.mTitleTv = null;
    target.mRefreshLayout = null;
    target.mDeleteIv = null;
    target.mScrollView = null;
    target.mDrawerView = null;
    target.mVipView = null;
    target.mNameTv = null;
    target.mSignTv = null;
    target.mBriefTv = null;
    target.mNineGridLayout = null;
    target.mVideoPosterIv = null;
    target.mVideoPlayIv = null;
    target.mVideoTimeTv = null;
    target.mVideoPlayCount = null;
    target.mVideoLayout = null;
    target.mAudioLayout = null;
    target.mReLayout = null;
    target.mReBriefTv = null;
    target.mReNineGridLayout = null;
    target.mReVideoLayout = null;
    target.mReVideoPosterIv = null;
    target.mReVideoPlayIv = null;
    target.mReVideoTimeTv = null;
    target.mReAudioLayout = null;
    target.mReLabelsView = null;
    target.mReDelLayout = null;
    target.mReDelNoteTv = null;
    target.mLabelsView = null;
    target.mTimeTv = null;
    target.mLoveTv = null;
    target.mCommentTv = null;
    target.mBrowserTv = null;
    target.mNoteTv = null;
    target.mRewardCountLayout = null;
    target.mStartLayout = null;
    target.mRewardCountEt = null;
    target.mRecyclerView = null;
    target.emptyImg = null;
    target.emptyString = null;
    target.retryView = null;
    target.mEmptyContainer = null;

    // Each anonymous listener holds the activity, so removing it drops the view's reference back
    // to the activity before the stored view is cleared.
    rewardCountLessView.setOnClickListener(null);
    rewardCountLessView = null;
    rewardCountMoreView.setOnClickListener(null);
    rewardCountMoreView = null;
    startLotteryView.setOnClickListener(null);
    startLotteryView = null;
  }
}
