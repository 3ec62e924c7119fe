/*
 * Holds one test result, and toString writes its fields as one comma-separated line ending in a
 * newline, with null fields written as "null".
 */
package com.norvodor.norvodor.bean;

public class TestResultVo {
	public String userID;
	public String createTime;
	public String itemName;
	public String showValue;
	public String unit;
	public String normalValue;
	public String note;
	
	@Override
	public String toString() {
		return userID
				+ "," + createTime + "," + itemName
				+ "," + showValue + "," + unit + "," + normalValue + "," + note + "\n";
	}

}
