/*
 * Shows TestItemVo entries as tappable rows, styled by availabilityFlag, and reports taps to one
 * OnItemClickListener. The listener is set through setOnClickListener and may be null, in which
 * case taps are ignored; rows of both kinds report taps.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.TestItemVo;
import com.norvodor.norvodor.widget.recycleview.BaseRecyclerAdapter;
import com.norvodor.norvodor.widget.recycleview.BaseViewHolder;

import java.util.List;

public class TestItemListAdapter extends BaseRecyclerAdapter<TestItemVo> {
    OnItemClickListener listener;
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TestItemListAdapter(Context context, List<TestItemVo> datas) {
        super(context, R.layout.test_list_item, datas);
    }

    @Override
    protected final void convert(final BaseViewHolder holder, TestItemVo testItemVo) {
        TextView itemName = holder.convertView.findViewById(R.id.item_name);
        itemName.setText(testItemVo.itemName);
        LinearLayout testItemLayout = (LinearLayout) holder.convertView.findViewById(R.id.test_item_layout);
        // Both branches set the text color, as a reused row may have shown the other kind of item.
        if(testItemVo.availabilityFlag) {
            itemName.setTextColor(context.getResources().getColor(R.color.color_111111));
            testItemLayout.setBackground(context.getResources().getDrawable(R.drawable.test_item_bg));
        }else {
            itemName.setTextColor(context.getResources().getColor(R.color.white));
            testItemLayout.setBackground(context.getResources().getDrawable(R.drawable.test_item_disable_bg));
        }
        // The position is read at click time with getLayoutPosition, so it reflects where the row
        // is now, not where it was bound.
        testItemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(holder.getLayoutPosition());
                }

            }
        });
    }

    /**
     * Replaces any earlier listener; passing null stops taps from being reported.
     */
    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
