package app.sync;

import java.util.ArrayList;
import java.util.List;

import store.BatchHandler;
import store.IdentifiedModel;

/**
 * Inserts only those records of a batch that the store does not hold yet.
 */
public abstract class DiffSynchronizationBase<T extends IdentifiedModel> implements BatchHandler<T> {


    @Override
    public void handle(List<T> points) {
        // fetchExistingIds must return one id per point, in the same order, since indexes are
        // matched.
        List<Long> dbIds = fetchExistingIds(points);
        List<T> notPresent = new ArrayList<>();

        // An id of -1 marks a record that is not stored yet
        for (int i = 0; i < dbIds.size(); i++) {
            long id = dbIds.get(i);
            if (id == -1L) notPresent.add(points.get(i));
        }

        if (!notPresent.isEmpty()) {
            insertRecords(notPresent);
        }
    }

    protected abstract List<Long> fetchExistingIds(List<T> points);
    protected abstract void insertRecords(List<T> points);

}
