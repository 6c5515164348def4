package com.shop.mdy.jmessage.utils.takevideo.utils;

import java.io.File;

/**
 * File helpers for recorded clips.
 */
public class FileUtils {

    /** Deletes a file, or a folder with everything in it. */
    public static void delteFiles(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delteFiles(child);
            }
        }
        file.delete();
    }
}
