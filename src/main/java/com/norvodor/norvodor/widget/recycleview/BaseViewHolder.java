package com.norvodor.norvodor.widget.recycleview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Holds one row's root view; adapters find the row's child views through convertView.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public final View convertView;

    public BaseViewHolder(View convertView) {
        super(convertView);
        // The same view as itemView.
        this.convertView = convertView;
    }
}
