/*
 * Receiving side of the info window adapter. It registers under the IInfoWindowAdapter descriptor
 * and turns each incoming transaction code into a call on the abstract getInfoWindow or
 * getInfoContents, which a subclass supplies.
 */
package app.map.infowindow;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzb;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.internal.maps.zzu;

public abstract class InfoWindowAdapterStub extends zzb implements IInfoWindowAdapter {
    public InfoWindowAdapterStub() {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter");
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        IObjectWrapper result;
        // Code 1 goes to getInfoWindow and code 2 to getInfoContents; any other code returns
        // false, so the transaction is reported as not handled.
        if (code == 1) {
            result = getInfoWindow(zzu.zzg(data.readStrongBinder()));
        } else if (code != 2) {
            return false;
        } else {
            result = getInfoContents(zzu.zzg(data.readStrongBinder()));
        }
        // The no-exception header goes ahead of the result, because the caller reads the exception
        // status before the payload.
        reply.writeNoException();
        zzc.zza(reply, result);
        return true;
    }
}
