package app.map.infowindow;

import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder stub under the Maps IInfoWindowAdapter descriptor; the descriptor string must match the
 * one the remote caller uses.
 */
public abstract class InfoWindowAdapterStub extends v6.b_2 implements IInfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean l(int i2, Parcel parcel, Parcel parcel2, int i3) throws RemoteException {
        o6.b_2 getInfoContents;
        // Transaction 1 asks for the whole window and 2 for its contents only; any other code is
        // reported unhandled.
        if (i2 == 1) {
            getInfoContents = getInfoWindow(v6.h_2.m(parcel.readStrongBinder()));
        } else if (i2 != 2) {
            return false;
        } else {
            getInfoContents = getInfoContents(v6.h_2.m(parcel.readStrongBinder()));
        }
        // The no-exception header must be written before the result, because the reading side
        // checks it first.
        parcel2.writeNoException();
        v6.c_2.e(parcel2, getInfoContents);
        return true;
    }
}
