/*
 * Stateless singleton that packs the eight latest values from the combineLatest in SyncPresenter
 * into one SyncSnapshot. Arguments are cast by position, so their order must match the source
 * order in versionStateStream.
 */
package app.sync;

import java.util.List;

import io.reactivex.functions.Function8;

public final class StateCombiner implements Function8 {
    public static final StateCombiner INSTANCE = new StateCombiner();

    private StateCombiner() {
    }

    @Override
    public final Object apply(Object hasLocalData, Object loginSkipped, Object resyncRequested, Object firstStart, Object status, Object hasRemoteData, Object ignoreOldData, Object versions) {
        // Each Boolean is unboxed into a primitive snapshot field, so the boolean sources must
        // emit non-null values.
        return new SyncPresenter.SyncSnapshot((Boolean) hasLocalData, (Boolean) loginSkipped, (Boolean) resyncRequested, (Boolean) firstStart, (SyncPresenter.SyncStatus) status, (Boolean) hasRemoteData, (Boolean) ignoreOldData, (List) versions);
    }
}
