/*
 * Wires StandardizeSkipTipActivity's confirm and break buttons to its onClick through debouncing
 * listeners, with no view fields to fill. unbind detaches both listeners and can run only once,
 * throwing IllegalStateException on a second call.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class StandardizeSkipTipActivity_ViewBinding implements Unbinder {
    private StandardizeSkipTipActivity target;

    /**
     * Both button views are kept only so unbind can clear their click listeners.
     */
    private View viewConfirmBtn;

    private View viewBreakBtn;

    @UiThread
    public StandardizeSkipTipActivity_ViewBinding(final StandardizeSkipTipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails at once if the layout has no confirm_btn, so the layout must keep
        // both ids.
        view = Utils.findRequiredView(source, R.id.confirm_btn, "method 'onClick'");
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.break_btn, "method 'onClick'");
        viewBreakBtn = view;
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
        StandardizeSkipTipActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind hit the check above.
        this.target = null;


        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewBreakBtn.setOnClickListener(null);
        viewBreakBtn = null;
    }
}
