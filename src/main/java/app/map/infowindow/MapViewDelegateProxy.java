package app.map.infowindow;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Each call sends a fixed transaction code from 2 to 9; these codes must match the remote
 * delegate's numbering.
 */
public final class MapViewDelegateProxy extends v6.a_2 implements a7.c_2 {
    MapViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void z0(a7.j_2 callback) throws RemoteException {
        Parcel parcel = m();
        v6.c_2.e(parcel, callback);
        v(9, parcel);
    }

    @Override
    public final o6.b_2 getView() throws RemoteException {
        Parcel parcel = l(8, m());
        o6.b_2 wrapper = o6.b_2.a_2.m(parcel.readStrongBinder());
        // Recycle only after the binder has been read out of the reply.
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final void u(Bundle bundle) throws RemoteException {
        Parcel parcel = m();
        v6.c_2.d(parcel, bundle);
        v(2, parcel);
    }

    @Override
    public final void a() throws RemoteException {
        v(5, m());
    }

    @Override
    public final void r() throws RemoteException {
        v(4, m());
    }

    @Override
    public final void e() throws RemoteException {
        v(3, m());
    }

    @Override
    public final void t(Bundle outState) throws RemoteException {
        Parcel parcel = m();
        v6.c_2.d(parcel, outState);
        Parcel parcel2 = l(7, parcel);
        // A nonzero flag means the remote side sent a bundle back, and outState is then refilled
        // in place; with zero it keeps what was sent.
        if (parcel2.readInt() != 0) {
            outState.readFromParcel(parcel2);
        }
        parcel2.recycle();
    }
}
