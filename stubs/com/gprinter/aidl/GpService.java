// Stand-in for the Gprinter SDK's GpService AIDL interface: the printer service calls the app
// makes. Stub.asInterface hands back a local implementation when the bound service offers one,
// otherwise a device stand-in that has no printer attached ("not connected").
package com.gprinter.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface GpService extends IInterface {
    int getPrinterConnectStatus(int printerId) throws RemoteException;

    int openPort(int printerId, int portType, String deviceName, int portNumber) throws RemoteException;

    int getPrinterCommandType(int printerId) throws RemoteException;

    void queryPrinterStatus(int printerId, int timeout, int requestCode) throws RemoteException;

    int sendEscCommand(int printerId, String b64) throws RemoteException;

    abstract class Stub extends Binder implements GpService {
        private static final String DESCRIPTOR = "com.gprinter.aidl.GpService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static GpService asInterface(IBinder obj) {
            IInterface local = obj == null ? null : obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof GpService) return (GpService) local;
            return new NotConnected();
        }
    }

    /** No printer is attached: status 0 (none), ESC mode, and every port or send call fails with code 1. */
    class NotConnected implements GpService {
        @Override
        public int getPrinterConnectStatus(int printerId) {
            return 0;
        }

        @Override
        public int openPort(int printerId, int portType, String deviceName, int portNumber) {
            return 1;
        }

        @Override
        public int getPrinterCommandType(int printerId) {
            return 0;
        }

        @Override
        public void queryPrinterStatus(int printerId, int timeout, int requestCode) {
        }

        @Override
        public int sendEscCommand(int printerId, String b64) {
            return 1;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }
}
