/*
 * Holds app-wide constants: preference key names, server endpoints, printer-connection request
 * codes, handler message codes and user-facing Chinese prompt strings, all read statically.
 * isDebugMode derives its answer from SERVER_URL, so changing that field switches debug behaviour.
 */
package com.shop.mdy.util;

public class Constants {

    public static final String USER_TYPE="USER_TYPE";
    public static final String DEBUG = "--dev---";
    public static final String DEFAULT = "default";
    public static final String IMAGE_URL="http://c.hiphotos.baidu.com/image/pic/item/8435e5dde71190efec7149d6cc1b9d16fdfa6035.jpg";

    public static int EMOTICON_CLICK_TEXT = 1;//点击文字表情
    public static int EMOTICON_CLICK_BIGIMAGE = 2;//点击大图表情
     public static String FX_URL = "http://app-server.example/userfiles/app/download.html";
    public static final String XZ_PATH="http://app-server.example/userfiles/app/android/";

    /**
     * Returns false only when SERVER_URL equals the production host, with or without a trailing
     * slash. Any other server turns debug mode on. With SERVER_URL as declared below, the slash
     * form matches, so this currently returns false. Reading the later field is legal because the
     * read happens inside a method body.
     */
    public static boolean isDebugMode() {
        if (SERVER_URL.equals("http://app-server.example")||SERVER_URL.equals("http://app-server.example/")){//正式服务器根据home地址来判断
            return false;
        }else{//任何非正式均开启调试模式
            return true;
        }
    }

    public static final String SERVER_URL = "http://app-server.example/";
    public static final String DK_URL = "http://app-server.example/admin/mdy/ws/index/index";
    public static final String FW_URL = "http://app-server.example/admin/zookou/ws/index/index";
    public static final String REGISTER_URL = "http://app-server.example/admin/zookou/ws/register/index"; //设备注册

    public static final String APP_ID = "USER_TYPE";
    public static final String APP_TOKEN = "DEMO_TOKEN";
    public static final String APP_OFFICE_ID = "APP_OFFICE_ID";
    public static final String APP_PERMISSION_OFFICE_ID = "APP_PERMISSION_OFFICE_ID"; //被选中的门店
    public static final String APP_OFFICE_NAME = "APP_OFFICE_NAME";
    public static final String APP_OFFICE_FAILURE = "APP_OFFICE_FAILURE"; //该公司所属门店是否全部失效

    public static final String APP_COMPANY_CODE = "DEMO_COMPANY_CODE";
    public static final String APP_COMPANY_NAME = "DEMO_COMPANY_NAME";

    public static final String SYSTOKEN="SYSTOKEN";


    public static final String APP_USER_ID = "DEMO_USERID";
    public static final String APP_USER_NAME = "DEMO_USER_NAME";
    public static final String APP_USER_PORTRAIT = "DEMO_USER_PORTRAIT";

    public static final int DELETE_USERNAME_REQUESTCODE = 1007;
    /**
     * The connection request codes 1011, 6, 2 and 3 are all different, so a result handler can
     * tell Bluetooth, serial port, USB and Wi-Fi apart by the code alone.
     */
    public static final int BLUETOOTH_REQUEST_CODE=1011;//蓝牙连接码
    public static final int SERIALPORT_REQUEST_CODE=6;//串口连接码
    public static final int USB_REQUEST_CODE=2;//usb连接码
    public static final int WIFI_REQUEST_CODE=3;//wifi连接码
    public static final int CONN_STATE_DISCONN = 0x07; //连接状态断开

    /**
     * 0x10 and 0x11 are 16 and 17. Together with CONN_STATE_DISCONN (7) and
     * MESSAGE_UPDATE_PARAMETER (9), no two of these four message codes collide.
     */
    public static final int tip=0x10;//系统提示
    public static final int abnormal_Disconnection = 0X11;//异常断开
    public static final int MESSAGE_UPDATE_PARAMETER = 9;  //message:更新参数

    public static final String MESSAGE_BLUETOOTH = "打印机尚未连接或已断开，点击确定搜索蓝牙设备";  // 提示蓝牙字符串

    /**
     * The two store-location messages differ only in the final exclamation mark, which is
     * half-width in one and full-width in the other.
     */
    public static final String LOSSSTORELACATION = "门店位置信息缺失,请先定位门店位置!";
    public static final String SETSTORELACATION = "门店位置信息缺失,请先定位门店位置！";
    public static final String CHANGEDEVICE="检测到您当前设备和上次打卡设备不一致，无法完成打卡，请申请更换工作设备！";
    public static final String MINIPROGRAMCUSTOMIZEDVERSION="未开通商城订制版，如有需要，请联系客服";
    public static final String MINIPROGRAMOBJID="YOUR_MINIPROGRAM_ID";
    public static final String QQAPPID = "YOUR_QQ_APP_ID";
    public static final String SplashPosID="YOUR_SPLASH_POS_ID";


    public static final String MESSAGE_TOKEN = "您的帐号在别的设备上登录，或者账户密码过期。请重新登录!";


}
