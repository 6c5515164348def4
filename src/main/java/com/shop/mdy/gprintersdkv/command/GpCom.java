/*
 * Lists the printer service's result codes and gives a Chinese message for each one. FAILED and
 * any code without its own case get the default message.
 */
package com.shop.mdy.gprintersdkv.command;

/**
 * Result codes of the printer service; the service answers with their ordinal.
 */
public class GpCom {

    /**
     * The order is significant: the service returns ordinal(), so reordering or inserting
     * constants changes what each returned number means.
     */
    public enum ERROR_CODE {
        SUCCESS, FAILED, TIMEOUT, INVALID_DEVICE_PARAMETERS, DEVICE_ALREADY_OPEN, INVALID_PORT_NUMBER,
        BLUETOOTH_IS_NOT_SUPPORT, PORT_IS_NOT_OPEN, PORT_IS_DISCONNECT
    }

    public static String getErrorText(ERROR_CODE code) {
        switch (code) {
            case SUCCESS:
                return "成功";
            case TIMEOUT:
                return "超时";
            case INVALID_DEVICE_PARAMETERS:
                return "无效的设备参数";
            case DEVICE_ALREADY_OPEN:
                return "端口已打开";
            case INVALID_PORT_NUMBER:
                return "无效的端口号";
            case BLUETOOTH_IS_NOT_SUPPORT:
                return "设备不支持蓝牙";
            case PORT_IS_NOT_OPEN:
                return "端口未打开";
            case PORT_IS_DISCONNECT:
                return "端口已断开";
            // FAILED has no case of its own and lands here.
            default:
                return "失败";
        }
    }
}
