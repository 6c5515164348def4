package com.cs.framework.utils;

import android.content.Context;

import com.cs.framework.core.MyAppBase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具
 */
public class FileUtil {

	/** Copies the stream into a new file at path (parent folders are made), then closes it. */
	public static boolean createFileByStream(InputStream in, String path) {
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			byte[] buf = new byte[8192];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			try {
				in.close();
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/** The whole stream as text in the given charset; null if it cannot be read. */
	public static String getTxtStream(InputStream in, String charset) {
		try {
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				bos.write(buf, 0, len);
			}
			return new String(bos.toByteArray(), charset);
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Local file for a remote object key such as "a/b/c.jpg", under the app's external files
	 * folder; its folders are made.
	 */
	public static File getSaveFile(String objectKey) {
		File file = new File(MyAppBase.context.getExternalFilesDir(null), objectKey);
		file.getParentFile().mkdirs();
		return file;
	}

	/** A file of that name in the app's external pictures folder. */
	public static File getFileDir(Context context, String fileName) {
		File dir = context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
		dir.mkdirs();
		return new File(dir, fileName);
	}
}
