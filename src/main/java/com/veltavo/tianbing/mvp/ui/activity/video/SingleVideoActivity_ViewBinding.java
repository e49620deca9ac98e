/*
 * ButterKnife binding for SingleVideoActivity: the constructor finds video_player in the window's
 * decor view, or in a given root, and assigns it to mPlayer. unbind clears the field once.
 */
package com.veltavo.tianbing.mvp.ui.activity.video;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.video.SupSmartPickPlayer;

public class SingleVideoActivity_ViewBinding implements Unbinder {
  private SingleVideoActivity target;

  public SingleVideoActivity_ViewBinding(SingleVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleVideoActivity_ViewBinding(SingleVideoActivity target, View source) {
    this.target = target;

    target.mPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mPlayer'", SupSmartPickPlayer.class);
  }

  @Override
  public void unbind() {
    SingleVideoActivity target = this.target;
    // target is nulled on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayer = null;
  }
}
