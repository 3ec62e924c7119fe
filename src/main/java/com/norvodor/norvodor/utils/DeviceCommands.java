package com.norvodor.norvodor.utils;

/**
 * Commands written to the analyser (this app's own protocol). Each command is one byte; the device
 * answers with an ASCII text frame that starts with the command byte in hex, sent in notifications
 * of at most 20 bytes:
 * <pre>
 * 0xF1 initialCommand     configuration, 14 chars: "F1", model (4), version (1), light channels (2
 *                         digits), light style (2 digits), then one digit each for dynamic test
 *                         items, professional testing and data export (1 on, 0 off).
 *                         "F1S500A0801100": S500, version A, 8 lights, style 01, test items on.
 * 0xF2 queryPowerCommand  power, 6 chars: "F2" and the battery voltage in mV as 4 hex digits
 *                         ("F20FA0" = 4000).
 * 0xF3 measureCommand     measurement, 12 chars per light: "F3", the light number (2 digits, from
 *                         01), the absorbance's float bits as 8 hex digits ("F3013F800000" = 1.0).
 * 0xF5 sendCommand        calibration, 12 chars for the background ("F500" and an int as 8 hex
 *                         digits), then 12 per light: "F5", the light number, an int as 8 hex digits.
 * </pre>
 */
public class DeviceCommands {

	public static final byte[] initialCommand = {(byte) 0xF1};
	public static final byte[] queryPowerCommand = {(byte) 0xF2};
	public static final byte[] measureCommand = {(byte) 0xF3};
	public static final byte[] sendCommand = {(byte) 0xF5};

	/**
	 * 把14字符的F1帧变为AppConfig.load读取的文本，例 "F1S500A0801100" -> "S500,A,08,01,1,0,0"。
	 */
	public static String toConfigString(String frame) {
		// Fixed positions: the "F1" prefix (chars 0-1) is dropped, and a frame shorter than 14
		// chars throws StringIndexOutOfBoundsException. The two-digit fields keep their leading
		// zeros, which parseInt accepts. Any extra characters after the 14th are ignored.
		return frame.substring(2, 6) + "," + frame.substring(6, 7) + "," + frame.substring(7, 9) + ","
				+ frame.substring(9, 11) + "," + frame.charAt(11) + "," + frame.charAt(12) + "," + frame.charAt(13);
	}
}
