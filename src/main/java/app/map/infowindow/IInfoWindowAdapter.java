package app.map.infowindow;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Served through InfoWindowAdapterStub: transaction 1 calls getInfoWindow and 2 calls
 * getInfoContents.
 */
public interface IInfoWindowAdapter extends IInterface {
    o6.b_2 getInfoContents(v6.i_2 marker) throws RemoteException;

    o6.b_2 getInfoWindow(v6.i_2 marker) throws RemoteException;
}
