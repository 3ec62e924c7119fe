/*
 * Assigns the activity's recycler_view field from the inflated view tree and clears it again on
 * unbind; the constructor needs a source tree containing recycler_view, because
 * findRequiredViewAsType throws when it is missing.
 */
package com.norvodor.norvodor.view.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class HistoryOtherTestItemsListActivity_ViewBinding implements Unbinder {
    private HistoryOtherTestItemsListActivity target;

    @UiThread
    public HistoryOtherTestItemsListActivity_ViewBinding(HistoryOtherTestItemsListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryOtherTestItemsListActivity target = this.target;
        // A second unbind throws; target is nulled first, so any later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
