/*
 * Holds one light channel's reading: its channel number, colour name, raw light value and an
 * absorbance value.
 */
package com.norvodor.norvodor.bean;

public class AbsorbanceVo {
	
	public int lightNum;

	public String colorName;
	
	public int lightValue;

	public float absorbanceValue;
	
	@Override
	public String toString() {
		return "AbsorbanceVo [lightNum=" + lightNum
				+ ", colorName=" + colorName + ", lightValue=" + lightValue
				+ ", absorbanceValue=" + absorbanceValue + "]";
	}

}
