/*
 * Reports, through ConnectivityManager, whether the device has an active network that is connected
 * or connecting. The sync presenter calls it before starting or offering work that needs the
 * network.
 */
package app.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkChecker {
    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) this.context.getSystemService("connectivity")).getActiveNetworkInfo();
        // A network that is still connecting counts as available, so true does not yet mean
        // traffic can flow.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
