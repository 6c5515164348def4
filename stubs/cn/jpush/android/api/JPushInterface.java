// Stand-in for the JPush SDK's JPushInterface: no push service here; the alias is only kept locally.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
