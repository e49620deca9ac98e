/*
 * Connects SugarWishBoxActivity's finish-wish button and wish-box RecyclerView fields to their
 * views by id when it is built, and nulls both on unbind.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class SugarWishBoxActivity_ViewBinding implements Unbinder {
  private SugarWishBoxActivity target;

  public SugarWishBoxActivity_ViewBinding(SugarWishBoxActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SugarWishBoxActivity_ViewBinding(SugarWishBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error.
    target.btnFinishWish = Utils.findRequiredViewAsType(source, R.id.btn_finish_wish, "field 'btnFinishWish'", Button.class);
    target.rvSugarWishBox = Utils.findRequiredViewAsType(source, R.id.rv_sugar_wish_box, "field 'rvSugarWishBox'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SugarWishBoxActivity target = this.target;
    // Unbinding works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFinishWish = null;
    target.rvSugarWishBox = null;
  }
}
