// Stand-in for the device's identity service, which these machines lack: the service side of
// OpenIdInterface, computing the ID from the three strings that a caller sends.
package openid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class IdentityServiceStub extends OpenIdInterface.OpenIdStub {
    @Override
    public IBinder asBinder() {
        return this;
    }

    // The same strings in the same order give the same ID; an empty or missing one is refused.
    @Override
    public String getOpenId(String first, String second, String third) {
        for (String part : new String[] {first, second, third}) {
            if (part == null || part.isEmpty()) {
                throw new IllegalArgumentException("empty argument");
            }
        }
        String key = String.join("\0", first, second, third);
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString();
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != IBinder.FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface("com.heytap.openid.IOpenID");
        try {
            String id = getOpenId(data.readString(), data.readString(), data.readString());
            reply.writeNoException();
            reply.writeString(id);
        } catch (IllegalArgumentException e) {
            reply.writeException(e);
        }
        return true;
    }
}
