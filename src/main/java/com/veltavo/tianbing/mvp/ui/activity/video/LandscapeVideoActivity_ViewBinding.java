/*
 * Connects LandscapeVideoActivity's mPlayer field to the R.id.video_player view when it is built,
 * and nulls it on unbind.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.video.SupSmartPickPlayer;

public class LandscapeVideoActivity_ViewBinding implements Unbinder {
  private LandscapeVideoActivity target;

  public LandscapeVideoActivity_ViewBinding(LandscapeVideoActivity target) {
    // Searches the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public LandscapeVideoActivity_ViewBinding(LandscapeVideoActivity target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a SupSmartPickPlayer.
    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayer'", SupSmartPickPlayer.class);
  }

  @Override
  public void unbind() {
    LandscapeVideoActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
  }
}
