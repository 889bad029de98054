/*
 * Downloads the body of a URL into a named file in a directory and blocks the caller until it is
 * done. It creates the directory first, then opens an HTTP connection and copies the body in 8 KB
 * chunks. A status other than 200, or a failed read or write, ends as an IOException; a partly
 * written file is deleted before that exception is rethrown.
 */
package com.dalrarel.baitiao.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking download of a file over HTTP; call it off the main thread.
 */
public class FileDownloader {

	/**
	 * Saves the body of url as dir/fileName, creating dir when it is missing.
	 */
	public static void download(String url, String fileName, String dir) throws IOException {
		File folder = new File(dir);
		if (!folder.exists() && !folder.mkdirs()) {
			throw new IOException("cannot create " + dir);
		}
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		// Both timeouts are in milliseconds, so connecting and each read can wait up to 20 seconds
		// before failing.
		connection.setConnectTimeout(20000);
		connection.setReadTimeout(20000);
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			File target = new File(folder, fileName);
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(target);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
				out.flush();
			} catch (IOException e) {
				// out is closed here and set to null so the finally block skips it, and the
				// partial file is deleted so no truncated download is left under fileName.
				out.close();
				out = null;
				target.delete();
				throw e;
			} finally {
				if (out != null) {
					out.close();
				}
				in.close();
			}
		} finally {
			connection.disconnect();
		}
	}
}
