/*
 * Feeds a BaseAdapter list with Bluetooth device entries, showing each one's address and name and
 * marking the device whose address equals the one ActivityConfigurator returns. Rows are recycled
 * through a DeviceViewHolder kept in the view's tag, so the three child views are looked up once
 * per inflated row. The list is held by reference, so changes the caller makes show up once the
 * adapter is notified.
 */
package com.norvodor.norvodor.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norvodor.norvodor.R;
import com.norvodor.norvodor.bean.BluetoothDeviceInfo;
import com.norvodor.norvodor.config.ActivityConfigurator;

import java.util.ArrayList;

public final class BluetoothDeviceAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<BluetoothDeviceInfo> devices;

    public BluetoothDeviceAdapter(Context context, ArrayList<BluetoothDeviceInfo> devices) {
        this.context = context;
        this.devices = devices;
        // Runs before any getView, which compares addresses against
        // ActivityConfigurator.getDeviceAddress().
        ActivityConfigurator.init(context);
    }

    @Override
    public int getCount() {
        return devices.size();
    }

    @Override
    public Object getItem(int position) {
        return devices.get(position);
    }

    public BluetoothDeviceInfo getDevice(int position) {
        return devices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        DeviceViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent; the tag set below lets later calls for this row skip the
            // findViewById lookups.
            convertView = LayoutInflater.from(context).inflate(R.layout.setting_ble_list_item, null);
            viewHolder = new DeviceViewHolder();
            viewHolder.addressView = (TextView) convertView.findViewById(R.id.deviceAddr);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.deviceName);
            viewHolder.iconView = (ImageView) convertView.findViewById(R.id.connecting);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DeviceViewHolder) convertView.getTag();
        }
        BluetoothDeviceInfo deviceInfo = devices.get(position);
        // An entry with an empty address gets no text or icon set here.
        if (!deviceInfo.getAddress().equals("")) {
            viewHolder.addressView.setText(deviceInfo.getAddress());
            viewHolder.nameView.setText(deviceInfo.getName());

            // Exact string match: only the device with the stored address gets select_ok and every
            // other row gets select_nomal, so a recycled row never keeps an old icon.
            if(deviceInfo.getAddress().equals(ActivityConfigurator.getDeviceAddress())) {
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.select_ok));
            }else {
                viewHolder.iconView.setBackground(context.getResources().getDrawable(R.drawable.select_nomal));
            }
        }

        return convertView;
    }

    final class DeviceViewHolder {
        TextView addressView;
        TextView nameView;
        ImageView iconView;
    }
}
