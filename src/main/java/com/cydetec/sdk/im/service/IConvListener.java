/*
 * Binder interface that delivers a single ConvBean change callback across processes, in the shape
 * of an AIDL-generated listener. The receiving side subclasses Stub and implements onConvChanged.
 * The sending side wraps its IBinder with asInterface and calls onConvChanged on the result. That
 * result is either the local object itself or a Proxy that parcels the call, and both ends must
 * agree on the descriptor string and on transaction code 1.
 */
package com.cydetec.sdk.im.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IConvListener extends IInterface {
    public static abstract class Stub extends android.os.Binder implements IConvListener {
        private static final String DESCRIPTOR = "com.cydetec.sdk.im.service.IConvListener";
        static final int TRANSACTION_onConvChanged = 1;

        public Stub() {
            this.attachInterface(this, "com.cydetec.sdk.im.service.IConvListener");
        }

        /**
         * Returns null for a null binder, and the object itself when the binder lives in this
         * process and implements the interface. Otherwise it returns a Proxy that forwards each
         * call through transact.
         */
        public static IConvListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface("com.cydetec.sdk.im.service.IConvListener");
            if (((iin != null) && (iin instanceof IConvListener))) {
                return ((IConvListener) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query, so a caller can check which interface
                // this binder speaks.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onConvChanged: {
                    data.enforceInterface("com.cydetec.sdk.im.service.IConvListener");
                    ConvBean _arg0;
                    // A leading int tells whether a ConvBean follows: 0 means null, and any other
                    // value means its fields come next, matching what Proxy writes.
                    if ((0 != data.readInt())) {
                        _arg0 = ConvBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onConvChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IConvListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.cydetec.sdk.im.service.IConvListener";
            }

            @Override
            public void onConvChanged(ConvBean conv) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if ((conv != null)) {
                        _data.writeInt(1);
                        conv.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flags of 0 make this a two-way call, so the caller blocks until the remote
                    // onConvChanged returns. readException then rethrows any exception the remote
                    // side wrote into the reply.
                    mRemote.transact(Stub.TRANSACTION_onConvChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    void onConvChanged(ConvBean conv) throws RemoteException;
}
