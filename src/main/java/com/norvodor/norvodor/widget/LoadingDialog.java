/*
 * Builds a titleless dialog from dialog_loading. Callers obtain it only through the factory, which
 * sets whether it can be cancelled and its first message. setMessage can change the text later.
 */
package com.norvodor.norvodor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.norvodor.norvodor.R;

/**
 * Spinner with a message, shown while a screen waits.
 */
public class LoadingDialog extends Dialog {
    private final TextView messageTv;

    /**
     * The constructor is private, so every instance gets its cancel flag and message set through
     * create.
     */
    private LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        messageTv = findViewById(R.id.loading_message);
    }

    public static LoadingDialog create(Context context, String message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setCancelable(cancelable);
        dialog.setMessage(message);
        return dialog;
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }
}
