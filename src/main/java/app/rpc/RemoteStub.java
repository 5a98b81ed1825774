/*
 * Server-side base for Binder IPC stubs. The constructor registers this object under a descriptor.
 * onTransact checks the caller's interface token for user transaction codes before passing the
 * call to dispatchTransact, which subclasses override. Codes above the user range are offered to
 * Binder's own handler first.
 */
package app.rpc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {
    protected RemoteStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    protected boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        throw null;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes up to 0xFFFFFF are user transactions; higher ones go to the system handler first
        if (code <= 16777215) {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // descriptor, so such calls never reach dispatchTransact.
            data.enforceInterface(getInterfaceDescriptor());
        } else if (super.onTransact(code, data, reply, flags)) {
            return true;
        }
        return dispatchTransact(code, data, reply, flags);
    }
}
