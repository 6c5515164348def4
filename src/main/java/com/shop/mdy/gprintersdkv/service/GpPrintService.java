/*
 * Bound service implementing GpService. openPort records a printer id with its device name, and
 * the other calls check that record. sendEscCommand decodes Base64 command bytes and appends them
 * to a file for each printer under the app's files directory, and queryPrinterStatus answers by
 * broadcast. Every access to the open-port map is synchronized on it because binder calls can
 * arrive on several threads.
 */
package com.shop.mdy.gprintersdkv.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Base64;
import android.util.Log;

import com.gprinter.aidl.GpService;
import com.shop.mdy.gprintersdkv.command.GpCom;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Printer service the screens bind to. Device stand-in: no Bluetooth printer is driven; an opened
 * port is a virtual ESC/POS receipt printer that appends every job it receives to
 * files/printer/port&lt;id&gt;.bin, so printed receipts can be read back.
 */
public class GpPrintService extends Service {
    private static final String TAG = "GpPrintService";
    /** Printer states of getPrinterConnectStatus. */
    private static final int STATE_NONE = 0;
    private static final int STATE_CONNECTED = 3;
    /** Real-time status bit of queryPrinterStatus: printer offline. */
    private static final int STATUS_OFFLINE = 1;

    /** Open ports: printer id to device address. */
    private final Map<Integer, String> ports = new HashMap<>();

    private final GpService.Stub binder = new GpService.Stub() {
        @Override
        public int getPrinterConnectStatus(int printerId) {
            synchronized (ports) {
                return ports.containsKey(printerId) ? STATE_CONNECTED : STATE_NONE;
            }
        }

        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            // A null or empty name is rejected before any state changes.
            if (deviceName == null || deviceName.length() == 0) {
                return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
            }
            synchronized (ports) {
                // Only the same device on the same id is refused; a different name replaces the
                // old one. Example: openPort(1, ..., "A", ...) twice gives DEVICE_ALREADY_OPEN,
                // then "B" on id 1 gives SUCCESS.
                if (deviceName.equals(ports.get(printerId))) {
                    return GpCom.ERROR_CODE.DEVICE_ALREADY_OPEN.ordinal();
                }
                ports.put(printerId, deviceName);
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }

        /** 0: receipt (ESC) mode. */
        @Override
        public int getPrinterCommandType(int printerId) {
            return 0;
        }

        @Override
        public void queryPrinterStatus(int printerId, int timeout, int requestCode) {
            Intent intent = new Intent("action.device.real.status");
            // The broadcast goes only to this app's own package.
            intent.setPackage(getPackageName());
            intent.putExtra("printer.request_code", requestCode);
            // 0 means online; an id never opened reports STATUS_OFFLINE (1).
            intent.putExtra("action.printer.real.status", getPrinterConnectStatus(printerId) == STATE_CONNECTED ? 0 : STATUS_OFFLINE);
            sendBroadcast(intent);
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            // Commands for an unopened id are refused before any decoding or file access.
            if (getPrinterConnectStatus(printerId) != STATE_CONNECTED) {
                return GpCom.ERROR_CODE.PORT_IS_NOT_OPEN.ordinal();
            }
            byte[] data;
            try {
                data = Base64.decode(b64, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                return GpCom.ERROR_CODE.INVALID_DEVICE_PARAMETERS.ordinal();
            }
            File dir = new File(getFilesDir(), "printer");
            dir.mkdirs();
            // The true flag appends, so each job follows the bytes of earlier ones; printer 2, for
            // example, writes files/printer/port2.bin.
            try (FileOutputStream out = new FileOutputStream(new File(dir, "port" + printerId + ".bin"), true)) {
                out.write(data);
            } catch (IOException e) {
                Log.w(TAG, e);
                return GpCom.ERROR_CODE.FAILED.ordinal();
            }
            return GpCom.ERROR_CODE.SUCCESS.ordinal();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
