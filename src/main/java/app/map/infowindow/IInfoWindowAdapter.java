/*
 * Binder interface with two calls that each take a marker handle and return a wrapped object, both
 * able to throw RemoteException.
 */
package app.map.infowindow;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.maps.zzt;

public interface IInfoWindowAdapter extends IInterface {
    IObjectWrapper getInfoContents(zzt marker) throws RemoteException;

    IObjectWrapper getInfoWindow(zzt marker) throws RemoteException;
}
