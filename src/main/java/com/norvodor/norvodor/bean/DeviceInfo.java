/*
 * Holds the one process-wide description of the device model, version, light channel count and
 * feature flags, created eagerly so getInstance never returns null.
 */
package com.norvodor.norvodor.bean;

public class DeviceInfo {

	private static final DeviceInfo instance = new DeviceInfo();

	/** 应用中唯一的设备描述 */
	public static DeviceInfo getInstance() {
		return instance;
	}

	public String model = "S500";//设备型号
	public String version = "A";// 版本
	public int lightNum = 8;//光通道个数
	public int lightStyle;//光通道样式
	/**
	 * The three flags stay 0 until some caller overwrites these public fields.
	 */
	public int testItemOn = 0;//是否支持动态化检测项目
	public int professionalTestOn = 0;//是否支持专业实验测试
	public int dataExportOn = 0;//是否支持数据导出

	@Override
	public String toString() {
		return "DeviceInfo{" +
				"model='" + model + '\'' +
				", version='" + version + '\'' +
				", lightNum=" + lightNum +
				", lightStyle=" + lightStyle +
				", testItemOn=" + testItemOn +
				", professionalTestOn=" + professionalTestOn +
				", dataExportOn=" + dataExportOn +
				'}';
	}
}
