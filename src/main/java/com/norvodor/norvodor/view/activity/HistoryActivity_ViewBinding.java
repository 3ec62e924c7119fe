/*
 * Binds HistoryActivity's views from a source view by looking each one up by id and storing it,
 * cast to Button or TextView, in the activity's fields. Clicks on five of those views are sent to
 * the activity's onClick through debouncing listeners. Those five views are also kept here so
 * unbind can later detach their listeners. The constructor is marked for the UI thread, and unbind
 * may run only once: after the first call the target is gone and a second call throws.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  /**
   * The activity receiving the bindings. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private HistoryActivity target;

  /**
   * This field and the next four hold only the views given click listeners, so unbind can remove
   * those listeners.
   */
  private View previousPageBtnView;

  private View nextPageBtnView;

  private View startTimeView;

  private View endTimeView;

  private View queryBtnView;

  @UiThread
  public HistoryActivity_ViewBinding(final HistoryActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and appears in the error if the id is
    // absent from source.
    view = Utils.findRequiredView(source, R.id.previous_page_btn, "field 'mPreviousPageBtn' and method 'onClick'");
    target.mPreviousPageBtn = Utils.castView(view, R.id.previous_page_btn, "field 'mPreviousPageBtn'", Button.class);
    previousPageBtnView = view;
    // Butterknife's debouncing listener drops rapid repeat clicks before forwarding one to the
    // activity's single onClick, which must tell the views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_page_btn, "field 'mNextPageBtn' and method 'onClick'");
    target.mNextPageBtn = Utils.castView(view, R.id.next_page_btn, "field 'mNextPageBtn'", Button.class);
    nextPageBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five text views get no listener, so no View field is kept for them.
    target.mHistoryNumTv = Utils.findRequiredViewAsType(source, R.id.history_num_tv, "field 'mHistoryNumTv'", TextView.class);
    target.mTrendTip = Utils.findRequiredViewAsType(source, R.id.trend_tip, "field 'mTrendTip'", TextView.class);
    target.mDetailDesTv = Utils.findRequiredViewAsType(source, R.id.detail_des_tv, "field 'mDetailDesTv'", TextView.class);
    target.mItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mItemNameTv'", TextView.class);
    target.mUnitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'mUnitTv'", TextView.class);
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
    // The query button is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.query_btn, "method 'onClick'");
    queryBtnView = view;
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
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means a later unbind call fails at the check above.
    this.target = null;

    target.mPreviousPageBtn = null;
    target.mNextPageBtn = null;
    target.mHistoryNumTv = null;
    target.mTrendTip = null;
    target.mDetailDesTv = null;
    target.mItemNameTv = null;
    target.mUnitTv = null;
    target.start_time = null;
    target.end_time = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer hold the activity.
    previousPageBtnView.setOnClickListener(null);
    previousPageBtnView = null;
    nextPageBtnView.setOnClickListener(null);
    nextPageBtnView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    queryBtnView.setOnClickListener(null);
    queryBtnView = null;
  }
}
