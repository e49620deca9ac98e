/*
 * Binds the three image views of a thumbnail row holder by finding them in the row view by id, and
 * sets them back to null on unbind.
 */
package com.veltavo.tianbing.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class VideoThumbAdapter$VideoThumbViewHold_ViewBinding implements Unbinder {
  private VideoThumbAdapter.VideoThumbViewHold target;

  public VideoThumbAdapter$VideoThumbViewHold_ViewBinding(VideoThumbAdapter.VideoThumbViewHold target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not an ImageView, and the quoted
    // field name appears in that error.
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.left_iv, "field 'leftIv'", ImageView.class);
    target.rightIv = Utils.findRequiredViewAsType(source, R.id.right_iv, "field 'rightIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    VideoThumbAdapter.VideoThumbViewHold target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumb = null;
    target.leftIv = null;
    target.rightIv = null;
  }
}
