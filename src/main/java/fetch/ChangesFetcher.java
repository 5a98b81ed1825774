package fetch;

import de.miritra.qnect.sync.domain.model.SyncData;

import io.reactivex.Single;

/**
 * Fetches the changes since the given sync id.
 */
public interface ChangesFetcher {

    /**
     * since may be null, since lastSyncId() is null before the first sync.
     */
    Single<SyncData> fetch(Long since, Boolean forceUser);
}
