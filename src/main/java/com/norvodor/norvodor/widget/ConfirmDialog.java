/*
 * Shows a titleless prompt built from dialog_confirm. The caller sets the message, an optional
 * title and one listener per button, then shows it. Each tap reads the listener current at that
 * moment, so listeners can be set or replaced at any time. A button with no listener does nothing,
 * and this class never closes the dialog itself.
 */
package com.norvodor.norvodor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.norvodor.norvodor.R;

/**
 * Message with cancel and confirm buttons; each button only calls its listener, which dismisses.
 * The title shows once set.
 */
public class ConfirmDialog extends Dialog {
    private final TextView titleTv;
    private final TextView messageTv;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    public interface CancelListener {
        void onCancel();
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public ConfirmDialog(Context context) {
        super(context);
        // This must come before setContentView, because Android refuses window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        // The final fields are looked up once, after the content view exists. Before
        // setContentView, findViewById would return null.
        titleTv = findViewById(R.id.confirm_title);
        messageTv = findViewById(R.id.confirm_message);
        findViewById(R.id.confirm_cancel).setOnClickListener(v -> {
            // A tap that comes before a listener is set is ignored instead of throwing.
            if (cancelListener != null) {
                cancelListener.onCancel();
            }
        });
        findViewById(R.id.confirm_ok).setOnClickListener(v -> {
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
    }

    public void setTitleText(String title) {
        titleTv.setText(title);
        titleTv.setVisibility(View.VISIBLE);
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setCancelOnclickListener(CancelListener listener) {
        this.cancelListener = listener;
    }

    public void setConfirmOnclickListener(ConfirmListener listener) {
        this.confirmListener = listener;
    }
}
