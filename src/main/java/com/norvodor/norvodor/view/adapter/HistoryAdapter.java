/*
 * Lists stored TestResult records in history_item rows, showing the creation time, the display
 * value and an evaluation icon. Tapping a row's remark icon opens a RemarkDialog for that record.
 * Confirming writes the entered text into the record's note, saves it through the TestResultDao
 * and closes the dialog.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.greendao.DbManager;
import com.norvodor.norvodor.greendao.entity.TestResult;
import com.norvodor.norvodor.widget.RemarkDialog;
import com.norvodor.norvodor.widget.recycleview.BaseRecyclerAdapter;
import com.norvodor.norvodor.widget.recycleview.BaseViewHolder;

import java.util.List;

public class HistoryAdapter extends BaseRecyclerAdapter<TestResult> {
    RemarkDialog dialog;

    public HistoryAdapter(Context context, List<TestResult> datas) {
        super(context, R.layout.history_item, datas);
    }

    @Override
    protected final void convert(final BaseViewHolder holder, final TestResult testResult) {
        TextView checkTime = holder.convertView.findViewById(R.id.check_time);
        checkTime.setText(testResult.getCreateTime());

        TextView resultTv = holder.convertView.findViewById(R.id.result);
        resultTv.setText(testResult.getShowValue());

        ImageView evaluateIv = holder.convertView.findViewById(R.id.evaluate_iv);
        // Only -1 and 1 pick an icon; any other evaluation value leaves the background as it was.
        if(testResult.getEvalu() == -1) {
            evaluateIv.setBackgroundResource(R.drawable.iv_smile_no);
        }else if(testResult.getEvalu() == 1) {
            evaluateIv.setBackgroundResource(R.drawable.iv_smile);
        }

        ImageView remarkIv = holder.convertView.findViewById(R.id.iv_remark);
        remarkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("llx", "onClick: " + testResult.toString());
                // A new dialog is made per tap; the dialog field holds the most recent one, which
                // the confirm callback dismisses.
                dialog = new RemarkDialog(context, testResult);
                dialog.setConfirmOnclickListener(new RemarkDialog.RemarkConfirmListener() {
                    @Override
                    public void onConfirm(String remark) {
                        testResult.setNote(remark);
                        // Called for its effect ahead of the static getDaoSession() call; its
                        // return value is not used.
                        DbManager.getInstance(context);
                        // Updates the stored row by its key; the adapter is not notified, since
                        // the bound views do not show the note.
                        DbManager.getDaoSession().getTestResultDao().update(testResult);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }
}
