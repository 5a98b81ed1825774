package de.miritra.qnect.sync.domain.model;

import io.reactivex.Single;

/**
 * Sends pending local changes before a sync fetches.
 */
public interface Uploader {

    /**
     * An error fails the whole sync. The Boolean result is ignored.
     */
    Single<Boolean> upload(UploadState state);
}
