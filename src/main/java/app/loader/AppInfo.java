package app.loader;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Tells which version of the app is installed.
 */
public class AppInfo {

    private final Context context;

    public AppInfo(final Context context) {
        this.context = context;
    }

    /**
     * The version name of the installed app, as shown on the about screen.
     */
    public String load() throws PackageManager.NameNotFoundException {
        // Looks up this app's own package; flags 0 asks for no extra details beyond the version
        // name.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }
}
