/*
 * Binds an EquCalibrationActivity's image, tip text, background-value text, two layouts and
 * recycler view from a source view into its fields. Clicks on the image go to the activity's
 * onClick through a debouncing listener. Unbind nulls every field, detaches the image's listener
 * and drops the target, and it can run only once.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class EquCalibrationActivity_ViewBinding implements Unbinder {
  private EquCalibrationActivity target;

  /**
   * Kept only so unbind can detach the image's click listener.
   */
  private View calibrationImgView;

  @UiThread
  public EquCalibrationActivity_ViewBinding(EquCalibrationActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding, so the image id is resolved only
    // once.
    view = Utils.findRequiredView(source, R.id.calibration_img, "field 'mCalibrationImg' and method 'onClick'");
    // castView checks that the found view really is an ImageView before storing it in the field.
    target.mCalibrationImg = Utils.castView(view, R.id.calibration_img, "field 'mCalibrationImg'", ImageView.class);
    calibrationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCalibrationTip = Utils.findRequiredViewAsType(source, R.id.calibration_tip, "field 'mCalibrationTip'", TextView.class);
    target.bg_value = Utils.findRequiredViewAsType(source, R.id.bg_value, "field 'bg_value'", TextView.class);
    target.mCalibrationCheckLayout = Utils.findRequiredViewAsType(source, R.id.calibration_check_layout, "field 'mCalibrationCheckLayout'", LinearLayout.class);
    target.mCalValueLayout = Utils.findRequiredViewAsType(source, R.id.cal_value_layout, "field 'mCalValueLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    EquCalibrationActivity target = this.target;
    // A repeated unbind ends here, because the first call nulled target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalibrationImg = null;
    target.mCalibrationTip = null;
    target.bg_value = null;
    target.mCalibrationCheckLayout = null;
    target.mCalValueLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity.
    calibrationImgView.setOnClickListener(null);
    calibrationImgView = null;
  }
}
