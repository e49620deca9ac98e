/*
 * Binds the rv_visit RecyclerView into VisitFragment from a given root view and clears that field
 * again on unbind, which may be called only once per binding.
 */
package com.veltavo.tianbing.mvp.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;

public class VisitFragment_ViewBinding implements Unbinder {
  private VisitFragment target;

  public VisitFragment_ViewBinding(VisitFragment target, View source) {
    this.target = target;

    // Throws if the source view has no RecyclerView with id rv_visit.
    target.mRvVisit = Utils.findRequiredViewAsType(source, R.id.rv_visit, "field 'mRvVisit'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VisitFragment target = this.target;
    // target is nulled just below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvVisit = null;
  }
}
