package de.miritra.picapica.start.appversion;

import store.IdentifiedModel;

import java.util.ArrayList;
import java.util.List;

/**
 * An app version name that the server still accepts.
 */
public class AppVersion implements IdentifiedModel {

    public String versionName;

    public AppVersion(final String versionName) {
        this.versionName = versionName;
    }

    /**
     * One app version per name, in list order.
     */
    public static List<AppVersion> fromVersions(final List<String> versionNames) {
        // Sized to the input. A null list throws here.
        final List<AppVersion> versions = new ArrayList<>(versionNames.size());

        for (String versionName : versionNames) {
            // Null and duplicate names are kept as given.
            versions.add(new AppVersion(versionName));
        }

        return versions;
    }
}
