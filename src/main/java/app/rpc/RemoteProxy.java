/*
 * Client-side base for Binder IPC proxies. A subclass builds a request with createRequestParcel,
 * which writes the interface descriptor token, then sends it with transactAndRead or
 * transactOneWay. Both send helpers recycle the request parcel, so it must not be touched after
 * sending.
 */
package app.rpc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    private final IBinder binder;
    private final String descriptor;

    protected RemoteProxy(IBinder binder, String descriptor) {
        this.binder = binder;
        this.descriptor = descriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(this.descriptor);
        return parcel;
    }

    protected final void transactAndRead(int code, Parcel parcel) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, parcel, reply, 0);
            // Rethrows any exception the remote side wrote into the reply. The reply is recycled
            // straight afterward, so no result data can be read from it.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    /**
     * With the one-way flag no reply comes back, so the reply parcel is null.
     */
    protected final void transactOneWay(int code, Parcel parcel) throws RemoteException {
        try {
            // one-way call, sent with the caller's transaction code
            this.binder.transact(code, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }
}
