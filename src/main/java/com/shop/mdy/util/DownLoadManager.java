/*
 * Streams a file from an HTTP URL into the app's external files folder and reports the bytes
 * written so far to a progress dialog. The nested try/finally blocks close the file, then the
 * input stream, then the connection, in reverse order of opening.
 */
package com.shop.mdy.util;

import android.app.ProgressDialog;

import com.shop.mdy.MyApp;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载新版本安装包
 */
public class DownLoadManager {

	/**
	 * Downloads the file at the URL into the app's external files folder, showing progress in
	 * the dialog (in bytes), and returns it.
	 */
	public static File getFileFromServer(String path, ProgressDialog pd) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
		conn.setConnectTimeout(5000);
		// getContentLength makes the connection and reads the headers, so the connect timeout
		// already applies here, and progress is measured against this byte total.
		pd.setMax(conn.getContentLength());
		try {
			InputStream is = new BufferedInputStream(conn.getInputStream());
			try {
				// The last path segment names the file, so ".../app/v2.apk" saves as v2.apk. A URL
				// ending in '/' gives an empty name, which falls back to update.apk.
				String name = path.substring(path.lastIndexOf('/') + 1);
				File file = new File(MyApp.getApp().getExternalFilesDir(null), name.length() == 0 ? "update.apk" : name);
				FileOutputStream fos = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int len;
					int total = 0;
					// read returns -1 at end of stream. total is cumulative, so each progress
					// update shows all bytes written so far.
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
						total += len;
						pd.setProgress(total);
					}
				} finally {
					fos.close();
				}
				return file;
			} finally {
				is.close();
			}
		} finally {
			conn.disconnect();
		}
	}
}
