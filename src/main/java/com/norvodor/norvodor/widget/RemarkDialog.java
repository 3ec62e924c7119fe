package com.norvodor.norvodor.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.greendao.entity.TestResult;

/**
 * Edits a test result's note: opens on the current note and hands the edited text to the
 * listener, which saves it and dismisses. Cancel dismisses without change.
 */
public class RemarkDialog extends Dialog {
    private RemarkConfirmListener confirmListener;

    public interface RemarkConfirmListener {
        void onConfirm(String remark);
    }

    public RemarkDialog(Context context, TestResult testResult) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_remark);
        final EditText remarkEt = findViewById(R.id.remark_edit);
        // Opens on the current note.
        remarkEt.setText(testResult.getNote());
        findViewById(R.id.remark_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.remark_ok).setOnClickListener(v -> {
            // With no listener, confirm does nothing and the dialog stays open.
            if (confirmListener != null) {
                // The text is passed as typed, empty included.
                confirmListener.onConfirm(remarkEt.getText().toString());
            }
        });
    }

    public void setConfirmOnclickListener(RemarkConfirmListener listener) {
        this.confirmListener = listener;
    }
}
