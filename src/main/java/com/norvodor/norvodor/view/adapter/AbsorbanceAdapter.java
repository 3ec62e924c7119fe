/*
 * Feeds a ListView from a list of AbsorbanceVo held by reference: the count and items come
 * straight from that list, and each row is inflated from item_absorbance once, then reused, with
 * its four text views refilled from the item at that position.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.AbsorbanceVo;

import java.util.ArrayList;

/**
 * Absorbance list for ListView: light number, colour name, light value and absorbance per row.
 */
public final class AbsorbanceAdapter extends BaseAdapter {
    private Context context;
    /**
     * The adapter keeps no copy, so changes to this list reach the screen only after
     * notifyDataSetChanged.
     */
    private ArrayList<AbsorbanceVo> absorbances;

    public AbsorbanceAdapter(Context context, ArrayList<AbsorbanceVo> absorbances) {
        this.context = context;
        this.absorbances = absorbances;
    }

    @Override
    public int getCount() {
        return absorbances.size();
    }

    @Override
    public Object getItem(int position) {
        return absorbances.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already has the layout and only needs new text, so inflating happens only
        // when no row is given.
        if (convertView == null) {
            // Passing parent with attachToRoot false applies the parent's layout parameters
            // without adding the row, which the ListView adds itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_absorbance, parent, false);
        }
        AbsorbanceVo absorbance = absorbances.get(position);
        ((TextView) convertView.findViewById(R.id.absorbance_light_num)).setText(String.valueOf(absorbance.lightNum));
        ((TextView) convertView.findViewById(R.id.absorbance_color_name)).setText(absorbance.colorName);
        ((TextView) convertView.findViewById(R.id.absorbance_light_value)).setText(String.valueOf(absorbance.lightValue));
        ((TextView) convertView.findViewById(R.id.absorbance_value)).setText(String.valueOf(absorbance.absorbanceValue));
        return convertView;
    }
}
