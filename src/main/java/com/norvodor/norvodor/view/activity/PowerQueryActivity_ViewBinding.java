/*
 * Copies the battery image and tip text from the inflated view into PowerQueryActivity, throwing
 * if either id is missing or has the wrong type. unbind clears both fields; it nulls target first,
 * so a second call throws IllegalStateException.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class PowerQueryActivity_ViewBinding implements Unbinder {
  private PowerQueryActivity target;

  @UiThread
  public PowerQueryActivity_ViewBinding(PowerQueryActivity target, View source) {
    this.target = target;

    target.mElecImg = Utils.findRequiredViewAsType(source, R.id.elec_img, "field 'mElecImg'", ImageView.class);
    target.mElecTipTv = Utils.findRequiredViewAsType(source, R.id.elec_tip, "field 'mElecTipTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PowerQueryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElecImg = null;
    target.mElecTipTv = null;
  }
}
