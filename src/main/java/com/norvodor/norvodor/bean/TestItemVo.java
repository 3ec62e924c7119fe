/*
 * Describes a model's test item, unselected and available by default.
 */
package com.norvodor.norvodor.bean;

public class TestItemVo {
	public Long id;
	public String model;
	public int itemID;
	//内建测试项目名称
	public String itemName;

	public boolean isCheck = false;

	public boolean availabilityFlag = true;
}
