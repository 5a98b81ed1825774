/*
 * Client-side proxy for a remote map view delegate. Each lifecycle or query method packs its
 * arguments into a parcel from zza() and sends it under a fixed transaction code. The two methods
 * that expect a result, getView and onSaveInstanceState, read the reply parcel and recycle it
 * afterwards. The others hand the parcel to zzb and read nothing back.
 */
package app.map.infowindow;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zza;
import com.google.android.gms.internal.maps.zzc;
import com.google.android.gms.maps.internal.IMapViewDelegate;
import com.google.android.gms.maps.internal.zzap;

public abstract class MapViewDelegateProxy extends zza implements IMapViewDelegate {
    MapViewDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.IMapViewDelegate");
    }

    @Override
    public final void getMapAsync(zzap callback) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, callback);
        // Transaction codes are 2 onCreate, 3 onResume, 4 onPause, 5 onDestroy, 7
        // onSaveInstanceState, 8 getView and 9 getMapAsync, and each must match the code the
        // receiving side expects.
        zzb(9, parcel);
    }

    @Override
    public final IObjectWrapper getView() throws RemoteException {
        Parcel parcel = zza(8, zza());
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    @Override
    public final void onCreate(Bundle bundle) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, bundle);
        zzb(2, parcel);
    }

    @Override
    public final void onDestroy() throws RemoteException {
        zzb(5, zza());
    }

    @Override
    public final void onPause() throws RemoteException {
        zzb(4, zza());
    }

    @Override
    public final void onResume() throws RemoteException {
        zzb(3, zza());
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) throws RemoteException {
        Parcel parcel = zza();
        zzc.zza(parcel, outState);
        Parcel reply = zza(7, parcel);
        // A nonzero int means the remote side wrote a bundle back, and only then is outState
        // refilled from the reply. When it is 0, outState stays exactly as it was passed in.
        if (reply.readInt() != 0) {
            outState.readFromParcel(reply);
        }
        reply.recycle();
    }
}
