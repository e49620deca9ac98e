/*
 * ButterKnife binding for OpenSugarFunctionActivity. The constructor looks up the four annotated
 * views under the given root and assigns them to the activity's fields, and unbind clears those
 * fields again.
 */
package com.veltavo.tianbing.mvp.ui.activity.sugar;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltavo.tianbing.R;
import com.veltavo.tianbing.widget.AgreementView;
import com.veltavo.tianbing.widget.SugarFunctionView;

public class OpenSugarFunctionActivity_ViewBinding implements Unbinder {
  private OpenSugarFunctionActivity target;

  public OpenSugarFunctionActivity_ViewBinding(OpenSugarFunctionActivity target) {
    // The one-argument form binds against the activity's window decor view, so every view in the
    // activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public OpenSugarFunctionActivity_ViewBinding(OpenSugarFunctionActivity target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type stops binding with an
    // exception instead of leaving a null field.
    target.identityAuth = Utils.findRequiredViewAsType(source, R.id.identity_auth, "field 'identityAuth'", SugarFunctionView.class);
    target.pubAndFav = Utils.findRequiredViewAsType(source, R.id.pub_and_fav, "field 'pubAndFav'", SugarFunctionView.class);
    target.btnOpenSugar = Utils.findRequiredViewAsType(source, R.id.btn_open_sugar, "field 'btnOpenSugar'", Button.class);
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.agreement_view, "field 'agreementView'", AgreementView.class);
  }

  @Override
  public void unbind() {
    OpenSugarFunctionActivity target = this.target;
    // A second unbind throws, because the first call clears target before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.identityAuth = null;
    target.pubAndFav = null;
    target.btnOpenSugar = null;
    target.agreementView = null;
  }
}
