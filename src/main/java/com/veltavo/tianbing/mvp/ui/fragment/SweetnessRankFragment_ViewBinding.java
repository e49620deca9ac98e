/*
 * Looks up rv_sweetness in the source view and assigns it to the fragment. unbind clears that
 * field and drops the target.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class SweetnessRankFragment_ViewBinding implements Unbinder {
  private SweetnessRankFragment target;

  public SweetnessRankFragment_ViewBinding(SweetnessRankFragment target, View source) {
    this.target = target;

    target.mRvSweetness = Utils.findRequiredViewAsType(source, R.id.rv_sweetness, "field 'mRvSweetness'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SweetnessRankFragment target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSweetness = null;
  }
}
