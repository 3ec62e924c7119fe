/*
 * Connects TimingActivity's layout to its six view fields and forwards clicks on the time layout
 * to the activity's onClick. unbind clears the fields and the listener, and throws if called
 * twice.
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

public class TimingActivity_ViewBinding implements Unbinder {
    private TimingActivity target;

    private View clickView;

    @UiThread
    public TimingActivity_ViewBinding(final TimingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view is not of the given type;
        // the quoted text names the field in that error.
        target.mEquImgGif = Utils.findRequiredViewAsType(source, R.id.equ_img_gif, "field 'mEquImgGif'", ImageView.class);
        target.time_img = Utils.findRequiredViewAsType(source, R.id.time_img, "field 'time_img'", ImageView.class);
        target.mTotalTimeTv = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'mTotalTimeTv'", TextView.class);
        target.mOperationTipTv = Utils.findRequiredViewAsType(source, R.id.operation_tip, "field 'mOperationTipTv'", TextView.class);
        // Looked up once and then cast, so mTimeLayout and the click listener share one view.
        clickView = Utils.findRequiredView(source, R.id.time_layout, "field 'mTimeLayout' and method 'onClick'");
        target.mTimeLayout = Utils.castView(clickView, R.id.time_layout, "field 'mTimeLayout'", RelativeLayout.class);
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap reaches onClick once.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mItemNameTv = Utils.findRequiredViewAsType(source, R.id.item_name_tv, "field 'mItemNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TimingActivity target = this.target;
        // target is cleared on the first unbind, so a second call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mEquImgGif = null;
        target.time_img = null;
        target.mTotalTimeTv = null;
        target.mOperationTipTv = null;
        target.mTimeLayout = null;
        target.mItemNameTv = null;

        // Detaching the listener removes the view's reference back to the activity.
        clickView.setOnClickListener(null);
        clickView = null;


    }
}
