/*
 * File helpers for external storage. The static methods check whether the card is mounted and
 * delete a file or a directory tree. An instance captures the storage root once in its constructor
 * and then resolves relative names against it.
 */
package com.dalrarel.baitiao.util;

import android.os.Environment;

import java.io.File;

/**
 * 文件操作工具
 */
public class FileUtils {
	/** SD卡根目录 */
	private String rootPath;

	/**
	 * SD卡是否存在
	 */
	public static boolean isSdCardMounted() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	public static boolean deleteFile(String fileName) {
		File file = new File(fileName);
		// isFile already implies existence; a directory or missing path returns false without
		// deleting anything.
		if (file.isFile() && file.exists()) {
			return file.delete();
		} else {
			return false;
		}
	}

	/**
	 * Recursive: files are deleted, subdirectories recurse, and the first failure stops the loop
	 * and leaves the remaining entries and the directory itself in place.
	 */
	public static boolean deleteDirectory(String sPath) {
		boolean flag = false;
		// 如果sPath不以文件分隔符结尾，自动添加文件分隔符
		if (!sPath.endsWith(File.separator)) {
			// The trailing separator is added before the File is built; for example "data" becomes
			// "data/".
			sPath = sPath + File.separator;
		}
		File dirFile = new File(sPath);
		// 如果dir对应的文件不存在，或者不是一个目录，则退出
		if (!dirFile.exists() || !dirFile.isDirectory()) {
			return flag;
		}
		flag = true;
		File[] files = dirFile.listFiles();
		// 删除文件夹下的所有文件(包括子目录)
		for (int i = 0; i < files.length; i++) {
			// 删除子文件
			if (files[i].isFile()) {
				flag = deleteFile(files[i].getAbsolutePath());
				if (!flag)
					break;
			} // 删除子目录
			else {
				flag = deleteDirectory(files[i].getAbsolutePath());
				if (!flag)
					break;
			}
		}
		// The directory is removed only after all its contents are gone, since deleting a
		// non-empty directory fails.
		if (!flag)
			return false;
		// 删除当前目录
		if (dirFile.delete()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Dispatches on what the path currently is, returning false when nothing exists there.
	 */
	public static boolean deletePath(String path) {
		File file = new File(path);
		if (!file.exists()) {
			return false;
		} else {
			if (file.isFile()) {
				return deleteFile(path);
			} else {
				return deleteDirectory(path);
			}
		}
	}

	public FileUtils() {
		// The root ends in "/", so names are appended without a separator: "logs" resolves to the
		// root followed by "logs".
		rootPath = Environment.getExternalStorageDirectory() + "/";
	}

	public File createDir(String name) {
		File file = new File(rootPath + name);
		// mkdir creates only the last level and its result is ignored, so the returned File may
		// not exist.
		file.mkdir();
		return file;
	}

	public String getRootPath() {
		return rootPath;
	}

	public boolean fileExists(String name) {
		File file = new File(rootPath + name);
		return file.exists();
	}

}
