package app.oaid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Callback the OAID service answers through; the local side is a Binder so it can be sent over.
 */
public interface OAIDCallback extends IInterface {

    abstract class Proxy extends Binder implements OAIDCallback {
        public Proxy() {
            attachInterface(this, "com.hihonor.cloudservice.oaid.IOAIDCallback");
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
