package app.sync;

import java.util.ArrayList;
import java.util.List;

import store.BatchHandler;
import store.IdentifiedModel;

/**
 * Inserts the records of a batch that the store does not hold yet and updates the others.
 */
public abstract class DiffSynchronizationBase<T extends IdentifiedModel> implements BatchHandler<T> {


    @Override
    public void handle(List<T> points) {
        // insert must return one id per point, in the same order, since indexes are
        // matched.
        List<Long> dbIds = insert(points);
        List<T> existing = new ArrayList<>();

        // An id of -1 marks a record that is stored already
        for (int i = 0; i < dbIds.size(); i++) {
            long id = dbIds.get(i);
            if (id == -1L) existing.add(points.get(i));
        }

        if (!existing.isEmpty()) {
            update(existing);
        }
    }

    protected abstract List<Long> insert(List<T> points);
    protected abstract void update(List<T> points);

}
