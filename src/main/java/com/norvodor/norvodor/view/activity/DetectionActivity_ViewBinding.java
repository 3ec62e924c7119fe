/*
 * Connects DetectionActivity's four annotated views to its layout and routes taps on the timer
 * panel to its onClick. The constructor looks each view up by id in the given root and casts it,
 * failing with the quoted field name if a view is missing or of another type. unbind clears those
 * fields and the listener.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class DetectionActivity_ViewBinding implements Unbinder {
  private DetectionActivity target;

  private View timeLayoutView;

  @UiThread
  public DetectionActivity_ViewBinding(final DetectionActivity target, View source) {
    this.target = target;

    View view;
    target.time_img = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'time_img'", ImageView.class);
    target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout' and method 'onClick'");
    target.mTimeLayout = Utils.castView(view, R.id.time_layout, "field 'mTimeLayout'", RelativeLayout.class);
    timeLayoutView = view;
    // The debouncing listener forwards a tap to onClick; the view is kept in timeLayoutView so
    // unbind can remove the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mItemNameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetectionActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time_img = null;
    target.mTotalTimeTv = null;
    target.mTimeLayout = null;
    target.mItemNameTv = null;

    timeLayoutView.setOnClickListener(null);
    timeLayoutView = null;
  }
}
