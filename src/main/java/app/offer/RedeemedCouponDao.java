/*
 * Room data access for the redeemed_coupon table, whose rows hold only an offer id.
 * OfferRepositoryImpl adds a row through handle on the base type when a coupon is redeemed, and it
 * empties the table through clear when its data is cleared. Each write runs in its own transaction
 * and is rolled back if the statement throws.
 */
package app.offer;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import de.miritra.picapica.offer.RedeemedCoupon;

import java.util.Collections;
import java.util.List;

/**
 * Dao to handle actual state of redeemed coupons.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RedeemedCouponDao extends RedeemedCouponDaoBase {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<RedeemedCoupon> __insertionAdapterOfRedeemedCoupon;

    private final EntityDeletionOrUpdateAdapter<RedeemedCoupon> __updateAdapterOfRedeemedCoupon;

    private final SharedSQLiteStatement __deleteStatementOfClear;

    public RedeemedCouponDao(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfRedeemedCoupon = new EntityInsertionAdapter<RedeemedCoupon>(__db) {
            @Override
            public String createQuery() {
                // OR IGNORE skips a row that breaks a table constraint instead of throwing.
                return "INSERT OR IGNORE INTO `redeemed_coupon` (`offer_id`) VALUES (?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RedeemedCoupon value) {
                stmt.bindLong(1, value.getOfferId());
            }
        };
        this.__updateAdapterOfRedeemedCoupon = new EntityDeletionOrUpdateAdapter<RedeemedCoupon>(__db) {
            @Override
            public String createQuery() {
                // offer_id is the only column and serves as both the new value and the match key,
                // so the statement writes each row's id back onto itself.
                return "UPDATE OR ABORT `redeemed_coupon` SET `offer_id` = ? WHERE `offer_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, RedeemedCoupon value) {
                stmt.bindLong(1, value.getOfferId());
                stmt.bindLong(2, value.getOfferId());
            }
        };
        this.__deleteStatementOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM redeemed_coupon";
                return _query;
            }
        };
    }

    @java.lang.Override
    protected List<Long> insert(List<RedeemedCoupon> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns one row id per entity, in input order.
            final List<Long> _result = this.__insertionAdapterOfRedeemedCoupon.insertAndReturnIdsList(entities);
            // Reached only when insertion did not throw; endTransaction then commits.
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
        // statement is returned even when the delete fails.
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
    protected void update(List<RedeemedCoupon> entities) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All entities are updated in one transaction, so an abort on any of them rolls back
            // the rest.
            this.__updateAdapterOfRedeemedCoupon.handleMultiple(entities);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    // No type converters are needed, since the only column binds as a long.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
