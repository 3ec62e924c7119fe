/*
 * Folder paths under the external storage root, worked out once when the class loads; db, log and
 * export sit directly inside the NorvoDor folder.
 */
package com.norvodor.norvodor.config;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的应用文件夹。
 */
public class AppConstants {

	public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NorvoDor";
	public static final String dbPath = rootPath + File.separator + "db";
	public static final String logPath = rootPath + File.separator + "log";
	public static final String EXPORT_DIR = rootPath + File.separator + "export";
}
