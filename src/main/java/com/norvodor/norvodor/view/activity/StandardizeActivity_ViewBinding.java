/*
 * Connects a StandardizeActivity to its layout: the constructor finds seven required views by id,
 * casts them into the activity's fields, and sends clicks on the time layout and the break button
 * to the activity's onClick. unbind reverses this by nulling those fields and removing both click
 * listeners, and it may run only once per binding.
 */
package com.norvodor.norvodor.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvodor.norvodor.R;

public class StandardizeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private StandardizeActivity target;

    /**
     * Kept only so unbind can detach the click listeners; the break button has no activity field
     * of its own.
     */
    private View viewTimeLayout;

    private View viewBreakBtn;

    @UiThread
    public StandardizeActivity_ViewBinding(final StandardizeActivity target, View source) {
        this.target = target;

        View view;
        target.time_img = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'time_img'", ImageView.class);
        // time_layout is looked up once as a plain View so that the same object serves both as the
        // mTimeLayout field and as the click source.
        view = Utils.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout' and method 'onClick'");
        target.mTimeLayout = Utils.castView(view, R.id.time_layout, "field 'mTimeLayout'", RelativeLayout.class);
        viewTimeLayout = view;
        // The debouncing listener drops a click that comes too soon after the previous one, so a
        // double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTimeTv'", TextView.class);
        target.mItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mItemNameTv'", TextView.class);
        target.mOperationTipTv = Utils.findRequiredViewAsType(source, R.id.operation_tip, "field 'mOperationTipTv'", TextView.class);
        target.mSuccessLayout = Utils.findRequiredViewAsType(source, R.id.success_layout, "field 'mSuccessLayout'", LinearLayout.class);
        target.mStandardizeLayout = Utils.findRequiredViewAsType(source, R.id.standardize_layout, "field 'mStandardizeLayout'", LinearLayout.class);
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
        StandardizeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time_img = null;
        target.mTimeLayout = null;
        target.mTotalTimeTv = null;
        target.mItemNameTv = null;
        target.mOperationTipTv = null;
        target.mSuccessLayout = null;
        target.mStandardizeLayout = null;

        viewTimeLayout.setOnClickListener(null);
        viewTimeLayout = null;
        viewBreakBtn.setOnClickListener(null);
        viewBreakBtn = null;
    }
}
