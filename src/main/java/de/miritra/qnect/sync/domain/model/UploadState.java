package de.miritra.qnect.sync.domain.model;

/**
 * Handed to each {@link Uploader} when a sync starts its uploads.
 */
public final class UploadState {
}
