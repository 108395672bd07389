/*
 * Defines a binder interface for registering and unregistering an OAIDCallback with a remote
 * service, and a client-side proxy that turns each call into a synchronous Parcel transaction.
 * Both proxy methods take the same steps: write an interface token and the callback, transact,
 * check the reply for a remote exception, then recycle both parcels.
 */
package app.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOAIDService extends IInterface {

    public static abstract class OAIDServiceStub extends Binder implements IOAIDService {
        public static final int NO_TRANSACTION = 0x00000000;

        public static class OAIDServiceProxy implements IOAIDService {
            /**
             * The remote binder that every transaction goes through; asBinder returns it
             * unchanged.
             */
            public IBinder remote;

            public OAIDServiceProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public void registerCallback(OAIDCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();

                Parcel reply = Parcel.obtain();

                try {
                    // The token is written first so the receiving side can check that the caller
                    // targets the interface it expects.
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");

                    // A null callback writes a null binder instead of failing here.
                    data.writeStrongBinder((callback != null) ? (OAIDCallback.Proxy) callback : null);

                    if (!this.remote.transact(2, data, reply, 0)) {
                        // The value is read but not used.
                        int noTransaction = OAIDServiceStub.NO_TRANSACTION;
                    }

                    // Rethrows any exception the service wrote into the reply, so remote failures
                    // reach the caller.
                    reply.readException();

                } finally {

                    // Recycling in finally returns both pooled parcels even when transact or
                    // readException throws.
                    reply.recycle();

                    data.recycle();

                }
            }

            @Override
            public void unregisterCallback(OAIDCallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();

                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.hihonor.cloudservice.oaid.IOAIDService");

                    data.writeStrongBinder((callback != null) ? (OAIDCallback.Proxy) callback : null);

                    if (!this.remote.transact(3, data, reply, 0)) {
                        // The value is read but not used.
                        int noTransaction = OAIDServiceStub.NO_TRANSACTION;
                    }

                    reply.readException();

                } finally {

                    reply.recycle();

                    data.recycle();

                }
            }

        }
    }

    void registerCallback(OAIDCallback callback) throws RemoteException;
    void unregisterCallback(OAIDCallback callback) throws RemoteException;
}
