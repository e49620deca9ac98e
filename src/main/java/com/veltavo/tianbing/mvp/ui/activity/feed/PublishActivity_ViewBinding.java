/*
 * Binds PublishActivity's views to a root view. The constructor looks up each required id, casts
 * the view to the expected widget type and stores it on the activity, and unbind nulls those
 * fields again. No click listeners are set here, so unbind has only fields to clear. The binding
 * holds the activity until unbind, which may run only once.
 */
package com.veltavo.tianbing.mvp.ui.activity.feed;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.OverScrollView;
import com.veltavo.tianbing.widget.publishCard.CartoonCard;
import com.veltavo.tianbing.widget.xhsEmotico.widget.XhsEmoticonsKeyBoard;
import com.facebook.drawee.view.SimpleDraweeView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Searches the decor view, so setContentView must already have run or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class;
    // the quoted name only feeds that error message.
    target.mXhsEmoticonsKeyBoard = Utils.findRequiredViewAsType(source,
        R.id.root_keyboard_view, "field 'mXhsEmoticonsKeyBoard'", XhsEmoticonsKeyBoard.class);
    target.mNumWordTv = Utils.findRequiredViewAsType(source, R.id.num_word_tv,
        "field 'mNumWordTv'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view,
        "field 'mScrollView'", OverScrollView.class);
    // Kept as a plain View with no cast, so any widget type at content_container is accepted.
    target.mTianbingView = Utils.findRequiredView(source, R.id.content_container,
        "field 'mTianbingView'");
    target.mCartoonCard = Utils.findRequiredViewAsType(source, R.id.cartoon_card,
          "field 'mCartoonCard'", CartoonCard.class);
    target.mToolBarTitleTv = Utils.findRequiredViewAsType(source, R.id.title,"field 'mToolBarTitleTv'",
        TextView.class);
    target.briefImgLayout=Utils.findRequiredViewAsType(source, R.id.brief_img_layout,"field 'briefImgLayout'",
            RecyclerView.class);
    target.videoCover=Utils.findRequiredViewAsType(source, R.id.video_cover,"field 'videoCover'",
            SimpleDraweeView.class);
    target.videoDuration=Utils.findRequiredViewAsType(source, R.id.video_duration,"field 'videoDuration'",
            TextView.class);
      target.videoLayout=Utils.findRequiredViewAsType(source, R.id.video_layout,"field 'videoLayout'",
              RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // A second unbind throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXhsEmoticonsKeyBoard = null;
    target.mNumWordTv = null;
    target.mScrollView = null;
    target.mTianbingView = null;
    target.mCartoonCard = null;
    target.mToolBarTitleTv = null;
    target.briefImgLayout=null;
    target.videoCover=null;
    target.videoDuration=null;
    target.videoLayout=null;
  }
}
