// Stand-in for the JMessage SDK's UserInfo: the signed-in IM user of the local client.
package cn.jpush.im.android.api.model;

import java.io.File;

public class UserInfo {
    private final String userName;
    private final String appKey;

    public UserInfo(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    public String getUserName() {
        return userName;
    }

    public String getAppKey() {
        return appKey;
    }

    /** No avatar is ever downloaded by the local client. */
    public File getAvatarFile() {
        return null;
    }
}
