/*
 * Pairs a Bluetooth device's name and address, with equality and hashing both based on that pair,
 * so copies holding the same pair count as one in hash sets and list lookups.
 */
package com.norvodor.norvodor.bean;

import android.text.TextUtils;

import java.util.Objects;

public class BluetoothDeviceInfo {

	public String nameStr;
	public String addressStr;
	public void setName(String name){
		nameStr = name;
	}
	public String getName(){
		return nameStr;
	}
	public void setAddress(String address){
		addressStr = address;
	}
	public String getAddress(){
		return addressStr;
	}
	
	@Override
	public boolean equals(Object o) {
		if(o instanceof BluetoothDeviceInfo){
			return TextUtils.equals(nameStr, ((BluetoothDeviceInfo) o).nameStr) && TextUtils.equals(addressStr, ((BluetoothDeviceInfo) o).addressStr);
		}else{
			// Any other type falls back to identity comparison, which is false for an object of a
			// different class.
			return super.equals(o);
		}
	}

	@Override
	public int hashCode() {
		return Objects.hash(nameStr, addressStr);
	}

}
