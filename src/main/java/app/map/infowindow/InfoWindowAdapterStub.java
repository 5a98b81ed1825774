package app.map.infowindow;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzu;

/**
 * Binder stub under the Maps IInfoWindowAdapter descriptor; the descriptor string must match the
 * one the remote caller uses.
 */
public abstract class InfoWindowAdapterStub extends zzb implements IInfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean dispatchTransaction(int i2, Parcel parcel, Parcel parcel2, int i3) throws RemoteException {
        IObjectWrapper getInfoContents;
        // Transaction 1 asks for the whole window and 2 for its contents only; any other code is
        // reported unhandled.
        if (i2 == 1) {
            getInfoContents = getInfoWindow(zzu.zzg(parcel.readStrongBinder()));
        } else if (i2 != 2) {
            return false;
        } else {
            getInfoContents = getInfoContents(zzu.zzg(parcel.readStrongBinder()));
        }
        // The no-exception header must be written before the result, because the reading side
        // checks it first.
        parcel2.writeNoException();
        zzc.zza(parcel2, getInfoContents);
        return true;
    }
}
