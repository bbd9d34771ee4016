package com.torneza.newlink;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The main module's function service, which the host program registers with the service manager
 * under FunctionService.MAIN: the environment, the server domain and the session that the
 * plug-in works with.
 */
public interface FunctionMain extends IInterface {

    boolean isLogEnv() throws RemoteException;

    int getEnvType() throws RemoteException;

    String getDomain() throws RemoteException;

    String getSession() throws RemoteException;

    abstract class Stub extends Binder implements FunctionMain {
        private static final String DESCRIPTOR = "com.torneza.newlink.FunctionMain";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service behind a binder, or null when there is none. */
        public static FunctionMain asInterface(IBinder binder) {
            return binder == null ? null : (FunctionMain) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
