/*
 * Extends DiffSynchronizationBase for AppVersion and declares getAll, which AppVersionRoomDao
 * implements with Room.
 */
package app.appversion;

import de.miritra.picapica.start.appversion.AppVersion;

import io.reactivex.Flowable;

import java.util.List;

import app.sync.DiffSynchronizationBase;

public abstract class AppVersionDao extends DiffSynchronizationBase<AppVersion> {

    public abstract Flowable<List<AppVersion>> getAll();
}
