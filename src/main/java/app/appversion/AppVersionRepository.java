/*
 * Exposes stored app versions as a Flowable by passing getVersions straight to the AppVersionDao's
 * getAll, with no caching or transformation in between.
 */
package app.appversion;

import de.miritra.picapica.start.appversion.AppVersion;

import io.reactivex.Flowable;

import java.util.List;

/**
 * Repository handling the work with {@link AppVersion}
 */
public class AppVersionRepository implements AppVersionDataSource {

    private final AppVersionDao dataSource;

    public AppVersionRepository(AppVersionDao dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Flowable<List<AppVersion>> getVersions() {
        return dataSource.getAll();
    }
}
