package de.miritra.qnect.sync.room;

import store.IdentifiedModel;

/**
 * Marks a model that is synchronized by id diffs: changed models are sent whole, deleted ones by id.
 */
public interface IdDiffSynchronizedModel extends IdentifiedModel {
}
