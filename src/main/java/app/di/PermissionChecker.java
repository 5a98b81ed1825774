/*
 * Reports whether the app currently holds the location and notification permissions, checked
 * against the context it was given.
 */
package app.di;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

public class PermissionChecker {

    private final Context context;
    private final RxSharedPreferences preferences;

    public PermissionChecker(Context context, RxSharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    public boolean hasLocationPermission() {
        // Only the fine-location grant counts, so an app holding only coarse location gets false.
        return (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED);
    }

    public boolean hasNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33 onward; before, notifications
        // need no grant.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED);
    }
}
