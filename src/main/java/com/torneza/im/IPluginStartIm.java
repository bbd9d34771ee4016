/*
 * Carries the IM plug-in's chat calls across a binder. A caller's Proxy packs the arguments into a
 * Parcel in a fixed order under a transaction code. The Stub's onTransact reads them back in the
 * same order and calls the matching method. Both sides must agree on the codes, the argument order
 * and the interface token. Any change to a method's arguments has to be made in the Proxy method
 * and in its case in onTransact together.
 */
package com.torneza.im;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.torneza.newlink.model.bean.NewHouseMsgBean;

/**
 * The IM plug-in's service, as the host hands it out under FunctionService.IM: opens chats and
 * sends cards. The binder interface in the form aidl generates: Stub is what the IM side
 * implements, and asInterface gives callers either that object or a proxy over the binder.
 */
public interface IPluginStartIm extends IInterface {

    void goToChatWithBundle(String imUcId, Bundle bundle) throws RemoteException;

    void goToChat(String imUcId) throws RemoteException;

    void goToChatWithText(String imUcId, String shareContent) throws RemoteException;

    void goToChatWithImage(String imUcId, String imagePath) throws RemoteException;

    void goToChooseChatUserActivity(int shareType, String content) throws RemoteException;

    void goToChatWithNewHouseCard(String imUcId, NewHouseMsgBean houseMsgBean) throws RemoteException;

    void sendMsgDirectly(String imUcId, String shareModel, boolean showDialog) throws RemoteException;

    abstract class Stub extends Binder implements IPluginStartIm {
        /**
         * The token both sides write and check; it must match on the two ends of the binder.
         */
        private static final String DESCRIPTOR = "com.torneza.im.IPluginStartIm";
        /**
         * The codes are consecutive, from FIRST_CALL_TRANSACTION up to +6. onTransact's range
         * check and its default case depend on that order.
         */
        static final int TRANSACTION_goToChatWithBundle = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_goToChat = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_goToChatWithText = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_goToChatWithImage = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_goToChooseChatUserActivity = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_goToChatWithNewHouseCard = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_sendMsgDirectly = IBinder.FIRST_CALL_TRANSACTION + 6;

        /**
         * Registering this object under DESCRIPTOR lets queryLocalInterface find it within the
         * same process.
         */
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IPluginStartIm asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the Stub itself is returned, so calls skip parceling. Across
            // processes a Proxy is returned instead.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IPluginStartIm) {
                return (IPluginStartIm) local;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Answers the binder's descriptor query with the interface token.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside the range are handed to Binder's default handling.
            if (code < TRANSACTION_goToChatWithBundle || code > TRANSACTION_sendMsgDirectly) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a parcel whose token is not DESCRIPTOR, with a SecurityException.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
                case TRANSACTION_goToChatWithBundle: {
                    String id = data.readString();
                    // A leading int of 0 means the sender passed null; otherwise the Bundle
                    // follows.
                    Bundle bundle = data.readInt() != 0 ? Bundle.CREATOR.createFromParcel(data) : null;
                    goToChatWithBundle(id, bundle);
                    break;
                }
                case TRANSACTION_goToChat:
                    goToChat(data.readString());
                    break;
                case TRANSACTION_goToChatWithText:
                    goToChatWithText(data.readString(), data.readString());
                    break;
                case TRANSACTION_goToChatWithImage:
                    goToChatWithImage(data.readString(), data.readString());
                    break;
                case TRANSACTION_goToChooseChatUserActivity:
                    goToChooseChatUserActivity(data.readInt(), data.readString());
                    break;
                case TRANSACTION_goToChatWithNewHouseCard: {
                    String id = data.readString();
                    NewHouseMsgBean bean = data.readInt() != 0 ? NewHouseMsgBean.CREATOR.createFromParcel(data) : null;
                    goToChatWithNewHouseCard(id, bean);
                    break;
                }
                // After the range check, only TRANSACTION_sendMsgDirectly can reach here. Its
                // boolean arrives as an int, where nonzero means true.
                default:
                    sendMsgDirectly(data.readString(), data.readString(), data.readInt() != 0);
                    break;
            }
            // Tells the caller there was no exception, which the Proxy's readException then finds.
            reply.writeNoException();
            return true;
        }

        private static class Proxy implements IPluginStartIm {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            /**
             * Flag 0 makes the call wait for the reply. Both parcels are recycled in finally, so
             * data must not be touched after this returns.
             */
            private void call(int code, Parcel data) throws RemoteException {
                Parcel reply = Parcel.obtain();
                try {
                    mRemote.transact(code, data, reply, 0);
                    // Rethrows on the caller's side any exception the remote side wrote into the
                    // reply.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Each request starts with the interface token, which enforceInterface on the other
             * side checks.
             */
            private Parcel start() {
                Parcel data = Parcel.obtain();
                data.writeInterfaceToken(DESCRIPTOR);
                return data;
            }

            @Override
            public void goToChatWithBundle(String imUcId, Bundle bundle) throws RemoteException {
                Parcel data = start();
                data.writeString(imUcId);
                // The 1/0 marker lets the Stub tell a null Bundle from one that follows.
                if (bundle != null) {
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_goToChatWithBundle, data);
            }

            @Override
            public void goToChat(String imUcId) throws RemoteException {
                Parcel data = start();
                data.writeString(imUcId);
                call(TRANSACTION_goToChat, data);
            }

            @Override
            public void goToChatWithText(String imUcId, String shareContent) throws RemoteException {
                Parcel data = start();
                data.writeString(imUcId);
                data.writeString(shareContent);
                call(TRANSACTION_goToChatWithText, data);
            }

            @Override
            public void goToChatWithImage(String imUcId, String imagePath) throws RemoteException {
                Parcel data = start();
                data.writeString(imUcId);
                data.writeString(imagePath);
                call(TRANSACTION_goToChatWithImage, data);
            }

            @Override
            public void goToChooseChatUserActivity(int shareType, String content) throws RemoteException {
                Parcel data = start();
                data.writeInt(shareType);
                data.writeString(content);
                call(TRANSACTION_goToChooseChatUserActivity, data);
            }

            @Override
            public void goToChatWithNewHouseCard(String imUcId, NewHouseMsgBean houseMsgBean) throws RemoteException {
                Parcel data = start();
                data.writeString(imUcId);
                if (houseMsgBean != null) {
                    data.writeInt(1);
                    houseMsgBean.writeToParcel(data, 0);
                } else {
                    data.writeInt(0);
                }
                call(TRANSACTION_goToChatWithNewHouseCard, data);
            }

            @Override
            public void sendMsgDirectly(String imUcId, String shareModel, boolean showDialog) throws RemoteException {
                Parcel data = start();
                data.writeString(imUcId);
                data.writeString(shareModel);
                // Booleans travel as ints because the Stub reads an int and treats nonzero as
                // true.
                data.writeInt(showDialog ? 1 : 0);
                call(TRANSACTION_sendMsgDirectly, data);
            }
        }
    }
}
