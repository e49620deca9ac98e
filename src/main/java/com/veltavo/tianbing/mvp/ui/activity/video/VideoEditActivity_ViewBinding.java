/*
 * Binds the video edit screen's views to fields of a VideoEditActivity and routes clicks on nine
 * views to that activity's single onViewClicked method. The constructor looks up each view by id
 * in the given root, casts it and stores it on the activity; clickable views also get a
 * DebouncingOnClickListener and are kept in this object's own fields. unbind reverses this: it
 * clears the activity's fields, detaches every listener and drops the stored views. It must run at
 * most once per binding, because a second call throws.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.SimpleVideoView;
import com.veltavo.tianbing.widget.matisse.internal.ui.widget.CheckView;

public class VideoEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private VideoEditActivity target;

  /**
   * Each of these nine view fields keeps a view that received a click listener, so unbind can
   * detach it later. This includes back_iv and thumb_view, which have no matching field on the
   * activity.
   */
  private View videoPlayBtView;

  private View cutTvView;

  private View delTvView;

  private View undoTvView;

  private View completeTvView;

  private View coverClView;

  private View revolveClView;

  private View backIvView;

  private View thumbViewView;

  public VideoEditActivity_ViewBinding(VideoEditActivity target) {
    // Searches the window's decor view, so the layout must already be set on the activity.
    // Otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public VideoEditActivity_ViewBinding(final VideoEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming this field and method, when the id is
    // absent from the root. castView throws when the found view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.video_play_bt, "field 'videoPlayBt' and method 'onViewClicked'");
    target.videoPlayBt = Utils.castView(view, R.id.video_play_bt, "field 'videoPlayBt'", ImageButton.class);
    videoPlayBtView = view;
    // The debouncing listener ignores rapid repeat clicks. Every clickable view calls the same
    // onViewClicked, so that method must tell the views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // For fields with no click handler, the lookup and the cast are done in one call.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", SimpleVideoView.class);
    view = Utils.findRequiredView(source, R.id.cut_tv, "field 'cutTv' and method 'onViewClicked'");
    target.cutTv = Utils.castView(view, R.id.cut_tv, "field 'cutTv'", TextView.class);
    cutTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.del_tv, "field 'delTv' and method 'onViewClicked'");
    target.delTv = Utils.castView(view, R.id.del_tv, "field 'delTv'", TextView.class);
    delTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.undo_tv, "field 'undoTv' and method 'onViewClicked'");
    target.undoTv = Utils.castView(view, R.id.undo_tv, "field 'undoTv'", TextView.class);
    undoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.guideline9 = Utils.findRequiredViewAsType(source, R.id.guideline9, "field 'guideline9'", Guideline.class);
    target.videoToolCl = Utils.findRequiredViewAsType(source, R.id.video_tool_cl, "field 'videoToolCl'", ConstraintLayout.class);
    target.videoThumbList = Utils.findRequiredViewAsType(source, R.id.video_thumb_list, "field 'videoThumbList'", RecyclerView.class);
    target.bottomCl = Utils.findRequiredViewAsType(source, R.id.bottom_cl, "field 'bottomCl'", ConstraintLayout.class);
    target.durationText = Utils.findRequiredViewAsType(source, R.id.duration_text, "field 'durationText'", TextView.class);
    target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
    target.optionIv = Utils.findRequiredViewAsType(source, R.id.option_iv, "field 'optionIv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.checkView = Utils.findRequiredViewAsType(source, R.id.check_view, "field 'checkView'", CheckView.class);
    view = Utils.findRequiredView(source, R.id.complete_tv, "field 'completeTv' and method 'onViewClicked'");
    target.completeTv = Utils.castView(view, R.id.complete_tv, "field 'completeTv'", TextView.class);
    completeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.completeIv = Utils.findRequiredViewAsType(source, R.id.complete_iv, "field 'completeIv'", ImageView.class);
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cover_cl, "field 'coverCl' and method 'onViewClicked'");
    target.coverCl = Utils.castView(view, R.id.cover_cl, "field 'coverCl'", ConstraintLayout.class);
    coverClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.revolveIv = Utils.findRequiredViewAsType(source, R.id.revolve_iv, "field 'revolveIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.revolve_cl, "field 'revolveCl' and method 'onViewClicked'");
    target.revolveCl = Utils.castView(view, R.id.revolve_cl, "field 'revolveCl'", ConstraintLayout.class);
    revolveClView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a method is bound for back_iv, so no activity field is assigned and the view is
    // reachable only through backIvView.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thumb_view, "method 'onViewClicked'");
    thumbViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any other work. A second call
    // therefore fails at the check instead of dereferencing views that are already cleared.
    VideoEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, activity code that reads any of these fields gets null.
    target.videoPlayBt = null;
    target.videoView = null;
    target.cutTv = null;
    target.delTv = null;
    target.undoTv = null;
    target.guideline9 = null;
    target.videoToolCl = null;
    target.videoThumbList = null;
    target.bottomCl = null;
    target.durationText = null;
    target.backTv = null;
    target.optionIv = null;
    target.titleTv = null;
    target.checkView = null;
    target.completeTv = null;
    target.completeIv = null;
    target.coverIv = null;
    target.coverCl = null;
    target.revolveIv = null;
    target.revolveCl = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from keeping it reachable.
    videoPlayBtView.setOnClickListener(null);
    videoPlayBtView = null;
    cutTvView.setOnClickListener(null);
    cutTvView = null;
    delTvView.setOnClickListener(null);
    delTvView = null;
    undoTvView.setOnClickListener(null);
    undoTvView = null;
    completeTvView.setOnClickListener(null);
    completeTvView = null;
    coverClView.setOnClickListener(null);
    coverClView = null;
    revolveClView.setOnClickListener(null);
    revolveClView = null;
    backIvView.setOnClickListener(null);
    backIvView = null;
    thumbViewView.setOnClickListener(null);
    thumbViewView = null;
  }
}
