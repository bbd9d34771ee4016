/*
 * Stand-in for the plug-in framework's plug-in interface (host program, not rebuilt here): the
 * binder that Entry.create returns, which the host asks for the plug-in's services by key.
 */
package com.cydetec.loader2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPlugin extends IInterface {

    IBinder query(String key);

    abstract class Stub extends Binder implements IPlugin {
        private static final String DESCRIPTOR = "com.cydetec.loader2.IPlugin";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPlugin asInterface(IBinder binder) {
            return binder == null ? null : (IPlugin) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
