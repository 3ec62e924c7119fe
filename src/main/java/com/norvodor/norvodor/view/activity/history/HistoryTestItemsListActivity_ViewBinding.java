/*
 * Binds the activity's recycler_view and other_test_layout fields to the inflated views and sends
 * clicks on other_test_layout to the activity's onClick. It keeps its own reference to the
 * clickable view, so unbind can detach the listener after the activity's fields are cleared.
 * unbind may run only once.
 */
package com.norvodor.norvodor.view.activity.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class HistoryTestItemsListActivity_ViewBinding implements Unbinder {
    private HistoryTestItemsListActivity target;

    private View otherTestLayoutView;

    @UiThread
    public HistoryTestItemsListActivity_ViewBinding(final HistoryTestItemsListActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Looked up once, then cast and stored, so the same view instance receives both the field
        // assignment and the listener.
        view = Utils.findRequiredView(source, R.id.other_test_layout, "field 'mOtherTestLayout' and method 'onClick'");
        target.mOtherTestLayout = Utils.castView(view, R.id.other_test_layout, "field 'mOtherTestLayout'", LinearLayout.class);
        otherTestLayoutView = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession before
        // forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryTestItemsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mOtherTestLayout = null;

        // Removing the listener drops the reference to the activity that the anonymous listener
        // holds through the captured target.
        otherTestLayoutView.setOnClickListener(null);
        otherTestLayoutView = null;
    }
}
