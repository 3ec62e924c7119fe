/*
 * Binds each CalibrationBeen to an equ_calibration_item row through BaseRecyclerAdapter, writing
 * its number and value into two TextViews.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.CalibrationBeen;
import com.norvodor.norvodor.widget.recycleview.BaseRecyclerAdapter;
import com.norvodor.norvodor.widget.recycleview.BaseViewHolder;

import java.util.List;

public class CalibrationAdapter extends BaseRecyclerAdapter<CalibrationBeen> {
    ClickListener listener;
    public interface ClickListener{

    }
    public CalibrationAdapter(Context context, List<CalibrationBeen> datas) {
        // The row layout handed to the base class; convert below finds the number and value views
        // inside it.
        super(context, R.layout.equ_calibration_item, datas);
    }

    @Override
    protected final void convert(final BaseViewHolder holder, CalibrationBeen calibrationBeen) {
        TextView number = holder.convertView.findViewById(R.id.number);
        number.setText(calibrationBeen.number);
        TextView value = holder.convertView.findViewById(R.id.value);
        value.setText(calibrationBeen.value);
        // Installed again on each bind, so a recycled row's value view drops the listener from its
        // previous item.
        value.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    holder.getLayoutPosition();
                }
            }
        });
    }
}
