package com.shop.mdy.jmessage.utils;

import com.shop.mdy.MyApp;

import java.io.File;

/**
 * Where chat files are kept on this device.
 */
public class FileHelper {

    /** Path of a user's cached avatar picture. */
    public static String getUserAvatarPath(String userName) {
        File dir = new File(MyApp.getApp().getFilesDir(), "avatar");
        dir.mkdirs();
        return new File(dir, userName + ".png").getAbsolutePath();
    }
}
