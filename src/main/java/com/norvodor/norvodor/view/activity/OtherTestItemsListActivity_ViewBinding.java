/*
 * Copies the grid's RecyclerView from the inflated view into OtherTestItemsListActivity and clears
 * the field on unbind.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class OtherTestItemsListActivity_ViewBinding implements Unbinder {
  private OtherTestItemsListActivity target;

  @UiThread
  public OtherTestItemsListActivity_ViewBinding(OtherTestItemsListActivity target, View source) {
    this.target = target;

    // Throws if recycler_view is missing from source or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherTestItemsListActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
