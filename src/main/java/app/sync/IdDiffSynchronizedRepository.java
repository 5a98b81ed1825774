/*
 * Has no members of its own. It joins the insert-or-update batch handling of
 * DiffSynchronizationBase with the IdDiffHandler interface.
 */
package app.sync;

import de.miritra.qnect.sync.room.IdDiffSynchronizedModel;

import store.IdDiffHandler;

public abstract class IdDiffSynchronizedRepository<T extends IdDiffSynchronizedModel> extends DiffSynchronizationBase<T> implements IdDiffHandler<T> {
}
