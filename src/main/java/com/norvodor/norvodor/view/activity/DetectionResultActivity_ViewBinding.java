/*
 * Binds three text views from a source view into a DetectionResultActivity's fields and sends
 * clicks on the again-detection and history buttons to the activity's onClick through debouncing
 * listeners. The constructor fills the fields before the activity uses them, and unbind undoes
 * every step: it nulls the fields, detaches both listeners and drops the target, and it works once
 * only.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class DetectionResultActivity_ViewBinding implements Unbinder {
  private DetectionResultActivity target;

  /**
   * Kept only so unbind can remove this button's click listener.
   */
  private View againDetectionButton;

  private View historyButton;

  @UiThread
  public DetectionResultActivity_ViewBinding(DetectionResultActivity target, View source) {
    this.target = target;

    target.mDetectionValueTv = Utils.findRequiredViewAsType(source, R.id.detection_value_tv, "field 'mDetectionValueTv'", TextView.class);
    target.mSimpleDesTv = Utils.findRequiredViewAsType(source, R.id.simple_des_tv, "field 'mSimpleDesTv'", TextView.class);
    target.mItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mItemNameTv'", TextView.class);
    View view;
    // The required lookup fails with an error naming the given description when the layout lacks
    // this id, instead of returning null.
    view = Utils.findRequiredView(source, R.id.again_detection_btn, "method 'onClick'");
    againDetectionButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_btn, "method 'onClick'");
    historyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    DetectionResultActivity target = this.target;
    // A second unbind call ends here, because the first one cleared target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetectionValueTv = null;
    target.mSimpleDesTv = null;
    target.mItemNameTv = null;

    // Clearing the listeners drops the anonymous listeners, which hold a reference to the
    // activity.
    againDetectionButton.setOnClickListener(null);
    againDetectionButton = null;
    historyButton.setOnClickListener(null);
    historyButton = null;
  }
}
