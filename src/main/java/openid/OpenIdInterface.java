/*
 * Provides a Binder client for a string-returning remote call: asInterface returns the
 * same-process implementation when the binder has one under the descriptor, otherwise a proxy. The
 * proxy writes the descriptor token and three strings into a parcel, transacts, rethrows any
 * remote exception and reads the reply string.
 */
package openid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface OpenIdInterface extends IInterface {
    String getOpenId(String first, String second, String third) throws RemoteException;

    public abstract static class OpenIdStub extends Binder implements OpenIdInterface {
        public static class OpenIdProxy implements OpenIdInterface {
            public IBinder remote;

            public OpenIdProxy(IBinder binder) {
                this.remote = binder;
            }

            // Sends the three arguments to the remote service as transaction 1 and reads back a string.
            public String getOpenId(String first, String second, String third) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // Uses the same descriptor string that asInterface queries.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(first);
                    data.writeString(second);
                    data.writeString(third);
                    this.remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows an exception written by the remote side before the result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels are recycled even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static OpenIdInterface asInterface(IBinder binder) {
            if (binder == null) {
                // A null binder gives null rather than a proxy.
                return null;
            }
            IInterface localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            // Each call with a binder that has no local implementation creates a new proxy.
            return localInterface instanceof OpenIdInterface ? (OpenIdInterface) localInterface : new OpenIdProxy(binder);
        }
    }
}
