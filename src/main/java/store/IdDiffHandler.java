package store;

import java.util.List;

/**
 * Removes synced models that the server reports as deleted.
 */
public interface IdDiffHandler<T extends IdentifiedModel> {

    /**
     * Deletes the stored models with the given ids.
     */
    void deleteByIds(List<Long> ids);
}
