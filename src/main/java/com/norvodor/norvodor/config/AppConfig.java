/*
 * Holds process-wide mutable state shared across screens: a first-run flag, a map of item
 * coefficients keyed by row id, and load, which parses a comma-separated device description into
 * the DeviceInfo singleton.
 */
package com.norvodor.norvodor.config;

import com.norvodor.norvodor.bean.DeviceInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用运行时的标志和检测项目系数。
 */
public class AppConfig {

	/** 首次进入主界面时载入参考数据，载入后置为false */
	public static boolean needInitData = true;

	/** 检测项目(行id)的系数：初值来自参考数据，标准化后为计算出的k值 */
	public static Map<Long, Float> itemValues = new HashMap<>();

	/**
	 * 读取DeviceCommands.toConfigString生成的文本，填入设备描述。
	 *
	 * @param config "型号,版本,光通道数,光通道样式,动态项目,专业实验,数据导出"
	 */
	public static void load(String config) {
		// At least seven fields are required, and fields 3 to 7 must parse as ints;
		// "S500,A,08,01,1,0,0" gives lightNum 8, lightStyle 1 and testItemOn 1.
		String[] values = config.split(",");
		DeviceInfo info = DeviceInfo.getInstance();
		info.model = values[0];
		info.version = values[1];
		info.lightNum = Integer.parseInt(values[2]);
		info.lightStyle = Integer.parseInt(values[3]);
		info.testItemOn = Integer.parseInt(values[4]);
		info.professionalTestOn = Integer.parseInt(values[5]);
		info.dataExportOn = Integer.parseInt(values[6]);
	}
}
