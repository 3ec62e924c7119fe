/*
 * Fills TestActivtiy's only bound field, mSimpleDesTv, from the layout and clears it again on
 * unbind; a second unbind throws IllegalStateException because target is already null.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class TestActivtiy_ViewBinding implements Unbinder {
    private TestActivtiy target;

    @UiThread
    public TestActivtiy_ViewBinding(TestActivtiy target, View source) {
        this.target = target;

        // Fails if the layout lacks simple_des_tv or if that view is not a TextView.
        target.mSimpleDesTv = Utils.findRequiredViewAsType(source, R.id.simple_des_tv, "field 'mSimpleDesTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivtiy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSimpleDesTv = null;
    }
}
