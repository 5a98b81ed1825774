/*
 * Room data access for the offer_order table, which pairs an offer id with a position. Inserts,
 * updates and the full-table delete each run inside their own database transaction, which is
 * committed only when the statement finishes without throwing. The constructor builds the
 * statement adapters once, and each call reuses them.
 */
package app.offer;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.picapica.offer.OfferOrder;

import java.util.Collections;
import java.util.List;

/**
 * Dao to handle offer orders list.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class OfferOrderDao extends OfferOrderDaoBase {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<OfferOrder> __insertionAdapterOfOfferOrder;

    private final EntityDeletionOrUpdateAdapter<OfferOrder> __updateAdapterOfOfferOrder;

    private final SharedSQLiteStatement __deleteStatementOfClear;

    public OfferOrderDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfOfferOrder = new EntityInsertionAdapter<OfferOrder>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a table constraint instead of failing the
                // whole batch.
                return "INSERT OR IGNORE INTO `offer_order` (`offer_id`,`position`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfferOrder value) {
                // Placeholders are bound in column order: 1 is offer_id and 2 is position.
                stmt.bindLong(1, value.getOfferId());
                stmt.bindLong(2, value.getPosition());
            }
        };
        this.__updateAdapterOfOfferOrder = new EntityDeletionOrUpdateAdapter<OfferOrder>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched by offer_id, so only position can actually change; OR ABORT
                // makes a constraint violation throw.
                return "UPDATE OR ABORT `offer_order` SET `offer_id` = ?,`position` = ? WHERE `offer_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, OfferOrder value) {
                stmt.bindLong(1, value.getOfferId());
                stmt.bindLong(2, value.getPosition());
                // The WHERE placeholder gets the same offer id as the first SET placeholder.
                stmt.bindLong(3, value.getOfferId());
            }
        };
        this.__deleteStatementOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM offer_order";
                return _query;
            }
        };
    }

    // Inserts rows. The returned row ids mark each entity as new (an
    // id) or already present (-1).
    @java.lang.Override
    protected List<Long> insert(List<OfferOrder> entities) {
        // Room check that this blocking call is not made inside a suspending transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            final List<Long> _result = this.__insertionAdapterOfOfferOrder.insertAndReturnIdsList(entities);
            // Marking success before endTransaction is what commits; an exception skips this line,
            // and endTransaction then rolls back.
            this.__db.setTransactionSuccessful();
            return _result;
        } finally {
            this.__db.endTransaction();
        }
    }

    @java.lang.Override
    public void clear() {
        this.__db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in finally after it ends, so the pooled
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = this.__deleteStatementOfClear.acquire();
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
            this.__deleteStatementOfClear.release(_stmt);
        }
    }

    @java.lang.Override
    protected void update(List<OfferOrder> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Updates each entity in turn within this one transaction, so a failure on any row
            // rolls back all of them.
            this.__updateAdapterOfOfferOrder.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // No type converters are needed, since both columns bind as plain longs.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
