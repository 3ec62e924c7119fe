/*
 * Displays TestItemVo entries as label chips the user can toggle, with each entry's isCheck flag
 * choosing the grey/normal or white/selected look. A click flips isCheck on the entry in the
 * shared list and restyles the chip at once. It then asks the RecyclerView to rebind every row, so
 * the look always follows the flags. The caller reads the selection back through getItems, which
 * returns the list passed to the constructor.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.TestItemVo;

import java.util.ArrayList;
import java.util.List;

public class DataNomalExAdapter extends RecyclerView.Adapter {
    Context context;
    List<TestItemVo> items;
    private ClickListener listener;

    public interface ClickListener {

    }

    public DataNomalExAdapter(Context context, ArrayList<TestItemVo> items, ClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final TextView itemText;

        public ViewHolder(View view) {
            super(view);

            itemText = (TextView) view.findViewById(R.id.item_name);
        }
    }

    /**
     * Recycled holders may carry the other style, so both branches set the color and the
     * background.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.itemText.setText(items.get(position).itemName);
        if (!items.get(position).isCheck) {
            viewHolder.itemText.setTextColor(ContextCompat.getColor(context, R.color.color_888888));
            viewHolder.itemText.setBackgroundResource(R.drawable.background_label_normal);
        } else {
            viewHolder.itemText.setTextColor(ContextCompat.getColor(context, R.color.white));
            viewHolder.itemText.setBackgroundResource(R.drawable.background_label_selected);
        }

        // The captured position is the one this row was bound at; the rebind after each click
        // installs a fresh listener.
        viewHolder.itemText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestItemVo testItemVo = items.get(position);
                Log.i("llx", "onClick: " + position);
                // Toggle trace: a checked entry turns grey on the normal background with isCheck
                // false, and an unchecked one turns white on the selected background with isCheck
                // true.
                if (testItemVo.isCheck) {
                    viewHolder.itemText.setSelected(false);
                    viewHolder.itemText.setTextColor(ContextCompat.getColor(context, R.color.color_888888));
                    viewHolder.itemText.setBackgroundResource(R.drawable.background_label_normal);
                    testItemVo.isCheck = false;
                } else {
                    viewHolder.itemText.setSelected(true);
                    viewHolder.itemText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    viewHolder.itemText.setBackgroundResource(R.drawable.background_label_selected);
                    testItemVo.isCheck = true;
                }
                items.set(position, testItemVo);
                // Rebinds all rows, which applies the colors again from isCheck.
                notifyDataSetChanged();
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params without attaching; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.data_export_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the field itself, not a copy, so its isCheck flags show every toggle made so far.
     */
    public final List<TestItemVo> getItems() {
        return items;
    }

}
