package app.appversion;

import de.miritra.picapica.start.appversion.AppVersion;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Source of the stored app versions.
 */
public interface AppVersionDataSource {
    /**
     * Gets all {@link AppVersion} as a Flowable.
     *
     * @return the fetched app versions
     */
    Flowable<List<AppVersion>> getVersions();
}
