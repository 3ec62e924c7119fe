/*
 * Connects TestItemsListActivity's layout to its fields. The constructor looks up the recycler
 * view and the other-test layout, and sends clicks on that layout to the activity's onClick.
 * unbind reverses all of this and may run only once.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class TestItemsListActivity_ViewBinding implements Unbinder {
    private TestItemsListActivity target;

    /**
     * Kept after construction only so that unbind can remove the click listener from the same
     * view.
     */
    private View clickView;

    @UiThread
    public TestItemsListActivity_ViewBinding(final TestItemsListActivity target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // The view is looked up once as a plain View and then cast, so the field and the click
        // listener share one instance.
        clickView = Utils.findRequiredView(source, R.id.other_test_layout, "field 'mOtherTestLayout' and method 'onClick'");
        target.mOtherTestLayout = Utils.castView(clickView, R.id.other_test_layout, "field 'mOtherTestLayout'", LinearLayout.class);
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestItemsListActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRecyclerView = null;
        target.mOtherTestLayout = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the activity.
        clickView.setOnClickListener(null);
        clickView = null;


    }
}
