/*
 * Binds DataExportActivity's views and clicks. The constructor looks up each required view in the
 * source view, stores it in the activity's field, and sends clicks on the start time, end time,
 * select all and export views to target.onClick(View). It keeps those four views so that unbind()
 * can remove their listeners and clear the fields, which it allows only once.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class DataExportActivity_ViewBinding implements Unbinder {
  private DataExportActivity target;

  private View startTimeView;
  private View endTimeView;
  private View exportView;
  private View selectAllView;

  /**
   * Each lookup is required: a missing id or a wrong view type throws, with the quoted field or
   * method name in the message. DebouncingOnClickListener drops rapid repeat clicks before they
   * reach onClick.
   */
  @UiThread
  public DataExportActivity_ViewBinding(final DataExportActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.start_time, "field 'start_time' and method 'onClick'");
    target.start_time = Utils.castView(view, R.id.start_time, "field 'start_time'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'end_time' and method 'onClick'");
    target.end_time = Utils.castView(view, R.id.end_time, "field 'end_time'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_all_btn, "field 'select_all_btn' and method 'onClick'");
    target.select_all_btn = Utils.castView(view, R.id.select_all_btn, "field 'select_all_btn'", Button.class);
    selectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGeneralRecyclerView = Utils.findRequiredViewAsType(source, R.id.general_recycler_view, "field 'mGeneralRecyclerView'", RecyclerView.class);
    target.mOtherRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_recycler_view, "field 'mOtherRecyclerView'", RecyclerView.class);
    // The export button is bound to onClick only and gets no field in the activity.
    view = Utils.findRequiredView(source, R.id.data_export_btn, "method 'onClick'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataExportActivity target = this.target;
    // Because target is cleared first, a second call to unbind() throws instead of working on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start_time = null;
    target.end_time = null;
    target.select_all_btn = null;
    target.mGeneralRecyclerView = null;
    target.mOtherRecyclerView = null;

    // Removing the listeners stops these views from holding callbacks that reference the activity.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
    exportView.setOnClickListener(null);
    exportView = null;
  }
}
