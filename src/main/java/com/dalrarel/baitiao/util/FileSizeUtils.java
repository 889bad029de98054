/*
 * Measures a file, or a directory recursively, in bytes and converts the total to B, KB, MB or GB
 * rounded to two decimals. Errors while measuring are logged and give 0.
 */
package com.dalrarel.baitiao.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * 应用工具类：获取文件(夹)大小
 * 
 */
public class FileSizeUtils {

	/**
	 * 缓存大小格式化输出
	 * 
	 * Byte = 1; KB = 2; MB = 3; GB = 4;
	 */
	private static double formatSize(long fileS, int sizeType) {
		// sizeType 1 to 4 selects bytes, KB, MB or GB in steps of 1024; any other value returns 0.
		// The US symbols keep the decimal separator a period so Double.valueOf can parse the text:
		// 1536 bytes as KB formats to "1.50" and returns 1.5.
		double size = 0;
		DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));

		switch (sizeType) {

		// Byte:
		case 1:
			size = Double.valueOf(df.format((double) fileS));
			break;

		// KB:
		case 2:
			size = Double.valueOf(df.format((double) fileS / 1024));
			break;

		// MB:
		case 3:
			size = Double.valueOf(df.format((double) fileS / 1048576));
			break;

		// GB:
		case 4:
			size = Double.valueOf(df.format((double) fileS / 1073741824));
			break;
		}

		return size;
	}

	/**
	 * 获取文件大小
	 */
	private static long getFileSize(File file) throws IOException {
		// A missing file is created empty and counts as 0 bytes; an existing file's size comes
		// from File.length.
		long size = 0;

		if (file.exists()) {
			FileInputStream fis = null;
			fis = new FileInputStream(file);
			size = file.length();
			fis.close();

		} else {
			file.createNewFile();
			LogUtils.logErrorTagged("获取文件大小", "文件不存在!");
		}
		return size;
	}

	/**
	 * 获取文件夹大小
	 */
	private static long getDirSize(File dir) throws IOException {
		// Sums regular files and recurses into subdirectories; if listFiles returns null the loop
		// throws, and getFileOrFilesSize then reports 0.
		long dirSize = 0;
		File[] fileList = dir.listFiles();

		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				dirSize = dirSize + getDirSize(fileList[i]);

			} else {
				dirSize = dirSize + getFileSize(fileList[i]);
			}
		}

		return dirSize;
	}

	/**
	 * 获取指定文件或指定文件夹的大小
	 */
	public static double getFileOrFilesSize(String filePath, int sizeType) {
		AppLog.logError("路径getFileOrFilesSize_filePath:" + filePath);
		AppLog.logError("路径getFileOrFilesSize_sizeType:" + sizeType);
		double allSize = 0;
		File file = new File(filePath);
		long size = 0;
		try {
			if (file.isDirectory()) {
				size = getDirSize(file);
			} else {
				size = getFileSize(file);
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.logErrorTagged("获取文件大小", "获取失败!");
		}
		allSize = formatSize(size, sizeType);
		return allSize;
	}
}
