/*
 * Stores offer rows in SQLite through Room and reads them back, mostly joined with company,
 * location, category, favorite and redeemed-coupon data. The writes (insert, update, clear and the
 * four id-list deletes) run on the calling thread, each in its own transaction that is opened with
 * beginTransaction and closed in a finally block. Most reads return RxJava Flowables built with
 * RxRoom.createFlowable; these run a cursor-mapping Callable and run it again whenever a listed
 * table changes. getOfferById returns a one-shot Maybe, while getAllImages and
 * getOfferIdAtLocation query on the caller's thread. Dates cross the SQL boundary as Long
 * timestamps through dateConverter, and the profit type crosses as a string through
 * profitTypeConverter, so reads and writes depend on the same converter pair. The date-filtered
 * queries share one availability rule: an offer is visible at a date when its start is null or not
 * after that date, and its end is null or not before it.
 */
package de.miritra.picapica.offer;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RxRoom;

import app.category.CategoryItem;
import app.offer.OfferRecord;
import app.offer.RankedOfferRecord;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import converter.DateConverter;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Every query body here binds its parameters when the method is called. For the Flowable and Maybe
 * methods, opening the cursor and mapping the rows is deferred until subscription, and it is
 * repeated on each re-query. The two adapters, the shared clear statement and the two converters
 * are built once per instance. All SQL goes through the one RoomDatabase passed to the
 * constructor.
 */
public final class OfferDao_Impl extends OfferDao {
  /**
   * Every statement, transaction, cursor and Flowable in this class goes through this database. It
   * is set once in the constructor and never replaced.
   */
  private final RoomDatabase db;

  /**
   * Reused across insert calls. The adapter compiles the SQL from createQuery and calls bind once
   * for each row in the list.
   */
  private final EntityInsertionAdapter<Offer> insertAdapter;

  /**
   * Reused across update calls. handleMultiple binds and executes the UPDATE once for each entity
   * in the list.
   */
  private final EntityDeletionOrUpdateAdapter<Offer> updateAdapter;

  /**
   * One compiled DELETE that is reused across clear calls. Each acquire must be paired with a
   * release so that the next call can take the statement again.
   */
  private final SharedSQLiteStatement clearStatement;

  /**
   * The same instance turns the profit type into a string in both binders and parses it back in
   * getOfferById, so the stored text is always produced and read by this one converter.
   */
  private final ProfitTypeConverter profitTypeConverter = new ProfitTypeConverter();

  /**
   * Every Date parameter and Date column passes through this converter as a Long. The SQL filters
   * compare stored Longs with bound Longs numerically, so both sides of each comparison come from
   * this same instance.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Wires the two adapters and the shared statement to the database. No SQL runs here: each
   * statement is compiled from its createQuery text when it is first acquired.
   */
  public OfferDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR IGNORE means that a row breaking a table constraint is skipped without an error and
    // without replacing the existing row. Changing an offer that is already stored therefore needs
    // update, not insert.
    this.insertAdapter = new EntityInsertionAdapter<Offer>(__db) {
      // SQL of the insert statement
      @Override
      public String createQuery() {
        // The 18 placeholders follow the column list from left to right, and bind below fills them
        // by the same 1-based positions. A new column has to be added to this list, to the VALUES
        // list and to bind in step.
        return "INSERT OR IGNORE INTO `offer` (`id`,`company_id`,`image`,`description`,`profitType`,`profitAmount`,`profitPercent`,`tags`,`category_id`,`coupon`,`availabilityStart`,`availabilityEnd`,`newUntil`,`onlineOfferWebsite`,`onlineOfferTelephone`,`onlineOfferInfotext`,`onlineOfferSaving`,`onlineOfferWebview`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // binds the offer's columns to the statement
      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        // id, company id and category id come from primitive getters and are bound with bindLong
        // directly, so this binder never writes NULL to these three columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        // Nullable strings bind SQL NULL when absent. Android's bindString rejects a null
        // argument, so each of these checks has to stay in front of its bindString.
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // The profit type is stored as the converter's string. A null from the converter is stored
        // as SQL NULL and comes back through profitTypeConverter.stringToProfitType on read.
        final String _tmp = OfferDao_Impl.this.profitTypeConverter.profitTypeToString(value.getProfitType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // profitAmount and profitPercent are Integers: a null is stored as NULL, and any other
        // value is widened to a long for bindLong. getOfferById reads NULL back as a null Integer,
        // so an absent amount survives the round trip.
        if (value.getProfitAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getProfitAmount());
        }
        if (value.getProfitPercent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getProfitPercent());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        stmt.bindLong(9, value.getCategoryId());
        // Booleans are stored as 1 or 0. Every reader in this class treats any nonzero value as
        // true, so a value of 1 written here reads back as true.
        final int _tmp_1 = value.isCoupon() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // Each of the three dates goes through dateToTimestamp. When the converter yields null the
        // column gets NULL, which the availability filters treat as an open start or end. A NULL
        // newUntil never passes the newUntil >= ? test in countNewOffers.
        final Long _tmp_2 = OfferDao_Impl.this.dateConverter.dateToTimestamp(value.getAvailabilityStart());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = OfferDao_Impl.this.dateConverter.dateToTimestamp(value.getAvailabilityEnd());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Long _tmp_4 = OfferDao_Impl.this.dateConverter.dateToTimestamp(value.getNewUntil());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        // The three online-offer strings follow the same null rule as image and description, at
        // positions 14 to 16.
        if (value.getOnlineOfferWebsite() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnlineOfferWebsite());
        }
        if (value.getOnlineOfferTelephone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOnlineOfferTelephone());
        }
        if (value.getOnlineOfferInfotext() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOnlineOfferInfotext());
        }
        // onlineOfferSaving and onlineOfferWebview fill the last two positions, 17 and 18, as 1 or
        // 0.
        final int _tmp_5 = value.isOnlineOfferSaving() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = value.isOnlineOfferWebview() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
      }
    };
    // OR ABORT makes a constraint failure throw out of the statement. In update that exception
    // skips setTransactionSuccessful, so the whole batch is rolled back, including entries that
    // had already been updated.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Offer>(__db) {
      // SQL of the update statement
      @Override
      public String createQuery() {
        // Placeholder 19 is the WHERE id, so rows are matched by the id the entity already holds.
        // An entity whose id is not in the table changes nothing and raises no error.
        return "UPDATE OR ABORT `offer` SET `id` = ?,`company_id` = ?,`image` = ?,`description` = ?,`profitType` = ?,`profitAmount` = ?,`profitPercent` = ?,`tags` = ?,`category_id` = ?,`coupon` = ?,`availabilityStart` = ?,`availabilityEnd` = ?,`newUntil` = ?,`onlineOfferWebsite` = ?,`onlineOfferTelephone` = ?,`onlineOfferInfotext` = ?,`onlineOfferSaving` = ?,`onlineOfferWebview` = ? WHERE `id` = ?";
      }

      // binds the offer's columns and its id for the WHERE clause
      @Override
      public void bind(SupportSQLiteStatement stmt, Offer value) {
        // Positions 1 to 18 repeat the insert binder exactly. The two binders have to be changed
        // together, or an update would write columns shifted by one position.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCompanyId());
        if (value.getImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // Same conversion as in the insert binder: a null result from the converter is stored as
        // NULL at position 5.
        final String _tmp = OfferDao_Impl.this.profitTypeConverter.profitTypeToString(value.getProfitType());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getProfitAmount() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getProfitAmount());
        }
        if (value.getProfitPercent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getProfitPercent());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        // Category id at position 9 and the coupon flag at position 10 match the SET order in the
        // UPDATE text.
        stmt.bindLong(9, value.getCategoryId());
        final int _tmp_1 = value.isCoupon() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        final Long _tmp_2 = OfferDao_Impl.this.dateConverter.dateToTimestamp(value.getAvailabilityStart());
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
        final Long _tmp_3 = OfferDao_Impl.this.dateConverter.dateToTimestamp(value.getAvailabilityEnd());
        if (_tmp_3 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, _tmp_3);
        }
        final Long _tmp_4 = OfferDao_Impl.this.dateConverter.dateToTimestamp(value.getNewUntil());
        if (_tmp_4 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, _tmp_4);
        }
        if (value.getOnlineOfferWebsite() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getOnlineOfferWebsite());
        }
        if (value.getOnlineOfferTelephone() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getOnlineOfferTelephone());
        }
        if (value.getOnlineOfferInfotext() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getOnlineOfferInfotext());
        }
        final int _tmp_5 = value.isOnlineOfferSaving() ? 1 : 0;
        stmt.bindLong(17, _tmp_5);
        final int _tmp_6 = value.isOnlineOfferWebview() ? 1 : 0;
        stmt.bindLong(18, _tmp_6);
        // The id is bound a second time, for the WHERE clause. SET id = ? therefore writes the
        // same value back. Example: an offer with id 42 gets 42 at both position 1 and position
        // 19, and it keeps its key.
        stmt.bindLong(19, value.getId());
      }
    };
    // Only the offer table is named in this statement. Rows in favorite, change_favorite and
    // create_saving that refer to offers are removed through the id-list delete methods instead.
    this.clearStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer";
        return _query;
      }
    };
  }

  /**
   * Returns no converter classes, because both converters are created directly as fields of this
   * class rather than supplied by the database.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Writes all rows in one transaction: if any row throws, none of the rows are kept. The result
   * holds one rowid per input row, in the same order. A row skipped by OR IGNORE gets -1, so
   * inserting two offers where the first already exists returns -1 followed by the new row's
   * rowid.
   */
  @Override
  protected List<Long> insert(List<Offer> rows) {
    // Room's guard against calling this blocking method while a suspending transaction is in
    // progress. The same check opens every synchronous method below.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    // The try/finally makes db.endTransaction() run even when the insert throws. When that
    // happens, db.setTransactionSuccessful() is skipped.
    try {
      List<Long> _result = insertAdapter.insertAndReturnIdsList(rows);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Empties the offer table in its own transaction. On an empty table the delete simply changes no
   * rows, and the transaction still commits.
   */
  @Override
  public void clear() {
    db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the try, and clearStatement.release in the finally
    // hands it back even when the delete throws.
    final SupportSQLiteStatement _stmt = clearStatement.acquire();
    db.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell how many offers
      // were removed.
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
      // Runs after endTransaction and even when the delete threw, so a failed clear does not keep
      // the shared statement from being reused.
      clearStatement.release(_stmt);
    }
  }

  /**
   * handleMultiple runs the bound UPDATE once per entry, all inside one transaction. An empty list
   * opens and commits a transaction that changes nothing.
   */
  @Override
  protected void update(List<Offer> entries) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The changed-row counts from handleMultiple are not returned. An entry with an unknown id
      // silently updates no row.
      updateAdapter.handleMultiple(entries);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Emits the number of offers that are available at now and whose newUntil is at or after now. It
   * emits again whenever the offer table changes. Example with now = 1500: an offer with a null
   * start, end 2000 and newUntil 1600 counts; the same offer with newUntil 1400 or a null newUntil
   * does not. The same now is reused on every re-query, so the count does not move forward with
   * the clock without a fresh call.
   */
  @Override
  public Flowable<Integer> countNewOffers(Date now) {
    final String _sql = "SELECT COUNT(o.id) FROM offer o WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) AND o.newUntil >= ?";
    // All three placeholders take now. Each is converted separately and gets the same timestamp.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final Long _tmp = dateConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = dateConverter.dateToTimestamp(now);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    final Long _tmp_2 = dateConverter.dateToTimestamp(now);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    // Only offer is listed because it is the only table the query reads, so a change to favorites
    // or companies does not re-run the count.
    return RxRoom.createFlowable(db, false, new String[]{"offer"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always returns exactly one non-null row, so the null branches are not reached
          // for this query and the emitted value is an integer from 0 upward.
          if(_cursor.moveToFirst()) {
            final Integer _tmp_3;
            if (_cursor.isNull(0)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(0);
            }
            _result = _tmp_3;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this Callable is garbage-collected, because the
        // Flowable may re-run it after every table change for as long as it lives. The other
        // Flowable methods below follow the same pattern.
        _statement.release();
      }
    });
  }

  /**
   * Builds DELETE FROM change_favorite WHERE offer_id IN (?,?,...) with one placeholder per id,
   * binds the ids in list order and runs the statement in a transaction. Example: ids [3, 9] give
   * IN (?,?), with 3 at index 1 and 9 at index 2. A null id binds NULL, which matches no row. An
   * empty list produces IN (), which SQLite accepts and which matches nothing.
   */
  @Override
  void deleteChangeFavorites(List<Long> offerIds) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM change_favorite WHERE offer_id IN (");
    final int _inputSize = offerIds.size();
    // The placeholder count is taken from size() before binding, so the list must not change
    // between here and the loop, or the bound indexes would not match the placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled per call because its text depends on the list size. The number of
    // ids is bounded by SQLite's limit on parameters in one statement.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : offerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // The transaction starts only after compiling and binding, so it wraps nothing but the delete
    // itself.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Same construction as deleteChangeFavorites, against create_saving: one placeholder per id,
   * null ids bound as NULL, and the delete run in its own transaction. Only create_saving rows are
   * touched; the offers themselves stay.
   */
  @Override
  void deleteCreateSavings(List<Long> offerIds) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM create_saving WHERE offer_id IN (");
    final int _inputSize = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled per call because the placeholder count, and with it the SQL text, varies with the
    // list.
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : offerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Same construction as deleteChangeFavorites, against the favorite table. Favorites removed here
   * change the favorite flag and the contents of getFavoriteOffers, and subscribers to those
   * queries see the change through the favorite table's invalidation.
   */
  @Override
  void deleteFavorites(List<Long> offerIds) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM favorite WHERE offer_id IN (");
    final int _inputSize = offerIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : offerIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Deletes offers by primary id using the same IN-list construction. Example: ids [5] give DELETE
   * FROM offer WHERE id IN (?) with 5 at index 1. Rows in favorite, change_favorite and
   * create_saving are left to the three methods above.
   */
  @Override
  public void deleteOffers(List<Long> ids) {
    db.assertNotSuspendingTransaction();
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM offer WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // As in the other deletes, only the execution runs inside the transaction, and endTransaction
    // in the finally rolls back if executeUpdateDelete throws.
    db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  /**
   * Lists the offers available at date, with company, location, category and the redeemed and
   * favorite flags, and re-emits whenever any of the seven listed tables changes. The inner joins
   * drop offers that have no offer_order row, company or category. The LEFT JOIN keeps companies
   * without a location, with null location fields; a company with several locations yields one row
   * per location, so the same offer can appear more than once.
   */
  @Override
  public Flowable<List<CategoryItem>> getOffersWithCategory(Date date) {
    // Sort order is company name ascending, then coupons before other offers (coupon DESC puts 1
    // before 0), then offer_order position, then id as the final tie breaker. Example: two offers
    // of one company, one with coupon 0 at position 1 and one with coupon 1 at position 5, come
    // out coupon first. The EXISTS subqueries give 0 or 1, so several favorite or redeemed rows
    // for an offer add no extra result rows.
    final String _sql = "SELECT o.id, o.description, o.image, o.onlineOfferWebsite, o.onlineOfferTelephone, o.onlineOfferInfotext, o.onlineOfferWebview, o.coupon, (CASE WHEN EXISTS (SELECT rc.offer_id FROM redeemed_coupon rc WHERE rc.offer_id = o.id) THEN 1 ELSE 0 END) AS redeemed, (CASE WHEN EXISTS (SELECT f.offer_id FROM favorite f WHERE f.offer_id = o.id) THEN 1 ELSE 0 END) AS favorite, o.newUntil, c.name as companyName, c.logo AS companyLogo, c.website AS companyWebsite, cl.street AS locationStreet, cl.postalCode AS locationPostalCode, cl.city AS locationCity, cl.telephone AS locationTelephone, ca.id AS categoryId, ca.name AS categoryName FROM offer o JOIN offer_order oo ON oo.offer_id = o.id JOIN company c ON c.id = o.company_id LEFT JOIN company_location cl ON cl.company_id = c.id JOIN category ca ON ca.id = o.category_id WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) ORDER BY c.name ASC, o.coupon DESC, oo.position ASC, o.id ASC";
    // Two placeholders, the availability start and end tests, both bound to the same converted
    // date.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = dateConverter.dateToTimestamp(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The table list has to name every table the SQL reads. A table missing here would not trigger
    // a re-query, so subscribers would keep stale rows after changes to it.
    return RxRoom.createFlowable(db, false, new String[]{"redeemed_coupon","favorite","offer","offer_order","company","company_location","category"}, new Callable<List<CategoryItem>>() {
      @Override
      public List<CategoryItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Columns are looked up by their SELECT aliases, and each lookup throws if the query
          // stops returning that name, so renaming an alias in the SQL means renaming it here as
          // well.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebview");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebsite");
          final int _cursorIndexOfLocationStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStreet");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTelephone");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          // Sized from getCount, so the list holds the whole result before it is emitted. An empty
          // result emits an empty list, not nothing.
          final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryItem _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOnlineOfferWebsite;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
              _tmpOnlineOfferWebsite = null;
            } else {
              _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
              _tmpOnlineOfferTelephone = null;
            } else {
              _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
              _tmpOnlineOfferInfotext = null;
            } else {
              _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
            }
            final boolean _tmpOnlineOfferWebview;
            final int _tmp_1;
            // Flags are read with getInt and mapped to true when the value is nonzero. A NULL in
            // onlineOfferWebview or coupon reads as 0 and becomes false, while redeemed and
            // favorite are always 0 or 1 from their CASE expressions.
            _tmp_1 = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
            _tmpOnlineOfferWebview = _tmp_1 != 0;
            final boolean _tmpCoupon;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfCoupon);
            _tmpCoupon = _tmp_2 != 0;
            final boolean _tmpRedeemed;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfRedeemed);
            _tmpRedeemed = _tmp_3 != 0;
            final boolean _tmpFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_4 != 0;
            final Date _tmpNewUntil;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfNewUntil)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfNewUntil);
            }
            // A NULL newUntil is handed to fromTimestamp as null, so the Date on the item is
            // whatever the converter returns for null.
            _tmpNewUntil = dateConverter.fromTimestamp(_tmp_5);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
              _tmpCompanyWebsite = null;
            } else {
              _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
            }
            final String _tmpLocationStreet;
            // Location fields come from the LEFT JOIN, so they are null whenever the company has
            // no company_location row.
            if (_cursor.isNull(_cursorIndexOfLocationStreet)) {
              _tmpLocationStreet = null;
            } else {
              _tmpLocationStreet = _cursor.getString(_cursorIndexOfLocationStreet);
            }
            final String _tmpLocationPostalCode;
            if (_cursor.isNull(_cursorIndexOfLocationPostalCode)) {
              _tmpLocationPostalCode = null;
            } else {
              _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationTelephone;
            if (_cursor.isNull(_cursorIndexOfLocationTelephone)) {
              _tmpLocationTelephone = null;
            } else {
              _tmpLocationTelephone = _cursor.getString(_cursorIndexOfLocationTelephone);
            }
            final long _tmpCategoryId;
            // categoryId is read as a primitive long without a null check. The inner join on
            // category guarantees a matching category row.
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            // Arguments follow the SELECT's column order, and both place categoryId and
            // categoryName last. A new column has to be added to the SQL, to the index lookups and
            // to this call together.
            _item = new CategoryItem(_tmpId,_tmpDescription,_tmpImage,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferWebview,_tmpCoupon,_tmpRedeemed,_tmpFavorite,_tmpNewUntil,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyWebsite,_tmpLocationStreet,_tmpLocationPostalCode,_tmpLocationCity,_tmpLocationTelephone,_tmpCategoryId,_tmpCategoryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs a caller-built query and maps its rows to CategoryItem, tolerating missing columns. It
   * re-runs on changes to the seven listed tables; a table the query reads that is not in the list
   * does not trigger an emission. The query object stays with the caller: this method binds
   * nothing to it and never releases it.
   */
  @Override
  public Flowable<List<CategoryItem>> queryOffersWithCategory(
      SupportSQLiteQuery query) {
    return RxRoom.createFlowable(db, false, new String[]{"offer","category","company","company_location","redeemed_coupon","favorite","offer_order"}, new Callable<List<CategoryItem>>() {
      @Override
      public List<CategoryItem> call() throws Exception {
        // Any parameters must already be bound in the query, because the same object is executed
        // again on every re-query.
        final Cursor _cursor = DBUtil.query(db, query, false, null);
        try {
          // The lookup uses CursorUtil.getColumnIndex, and the code below handles -1 as a column the
          // query did not return. Such a column yields 0, false or null instead of failing.
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndex(_cursor, "categoryName");
          final int _cursorIndexOfId = CursorUtil.getColumnIndex(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndex(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndex(_cursor, "image");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndex(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndex(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndex(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndex(_cursor, "onlineOfferWebview");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndex(_cursor, "coupon");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndex(_cursor, "redeemed");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndex(_cursor, "favorite");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndex(_cursor, "newUntil");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndex(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndex(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndex(_cursor, "companyWebsite");
          final int _cursorIndexOfLocationStreet = CursorUtil.getColumnIndex(_cursor, "locationStreet");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndex(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndex(_cursor, "locationCity");
          final int _cursorIndexOfLocationTelephone = CursorUtil.getColumnIndex(_cursor, "locationTelephone");
          // The lookups above start with the category columns, but the CategoryItem constructor
          // below still receives categoryId and categoryName last, so the lookup order here has no
          // effect on the item.
          final List<CategoryItem> _result = new ArrayList<CategoryItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CategoryItem _item;
            final long _tmpCategoryId;
            if (_cursorIndexOfCategoryId == -1) {
              _tmpCategoryId = 0;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursorIndexOfCategoryName == -1) {
              _tmpCategoryName = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                _tmpCategoryName = null;
              } else {
                _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
              }
            }
            final long _tmpId;
            if (_cursorIndexOfId == -1) {
              _tmpId = 0;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final String _tmpDescription;
            if (_cursorIndexOfDescription == -1) {
              _tmpDescription = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
            }
            final String _tmpImage;
            if (_cursorIndexOfImage == -1) {
              _tmpImage = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfImage)) {
                _tmpImage = null;
              } else {
                _tmpImage = _cursor.getString(_cursorIndexOfImage);
              }
            }
            final String _tmpOnlineOfferWebsite;
            if (_cursorIndexOfOnlineOfferWebsite == -1) {
              _tmpOnlineOfferWebsite = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
                _tmpOnlineOfferWebsite = null;
              } else {
                _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
              }
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursorIndexOfOnlineOfferTelephone == -1) {
              _tmpOnlineOfferTelephone = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
                _tmpOnlineOfferTelephone = null;
              } else {
                _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
              }
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursorIndexOfOnlineOfferInfotext == -1) {
              _tmpOnlineOfferInfotext = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
                _tmpOnlineOfferInfotext = null;
              } else {
                _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
              }
            }
            final boolean _tmpOnlineOfferWebview;
            if (_cursorIndexOfOnlineOfferWebview == -1) {
              _tmpOnlineOfferWebview = false;
            } else {
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
              _tmpOnlineOfferWebview = _tmp != 0;
            }
            final boolean _tmpCoupon;
            if (_cursorIndexOfCoupon == -1) {
              _tmpCoupon = false;
            } else {
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfCoupon);
              _tmpCoupon = _tmp_1 != 0;
            }
            final boolean _tmpRedeemed;
            if (_cursorIndexOfRedeemed == -1) {
              _tmpRedeemed = false;
            } else {
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfRedeemed);
              _tmpRedeemed = _tmp_2 != 0;
            }
            final boolean _tmpFavorite;
            if (_cursorIndexOfFavorite == -1) {
              _tmpFavorite = false;
            } else {
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfFavorite);
              _tmpFavorite = _tmp_3 != 0;
            }
            final Date _tmpNewUntil;
            if (_cursorIndexOfNewUntil == -1) {
              _tmpNewUntil = null;
            } else {
              final Long _tmp_4;
              if (_cursor.isNull(_cursorIndexOfNewUntil)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getLong(_cursorIndexOfNewUntil);
              }
              // A present but NULL newUntil column passes through fromTimestamp exactly as in
              // getOffersWithCategory, while an absent newUntil column gives null without calling
              // the converter.
              _tmpNewUntil = dateConverter.fromTimestamp(_tmp_4);
            }
            final String _tmpCompanyName;
            if (_cursorIndexOfCompanyName == -1) {
              _tmpCompanyName = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCompanyName)) {
                _tmpCompanyName = null;
              } else {
                _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
              }
            }
            final String _tmpCompanyLogo;
            if (_cursorIndexOfCompanyLogo == -1) {
              _tmpCompanyLogo = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
                _tmpCompanyLogo = null;
              } else {
                _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
              }
            }
            final String _tmpCompanyWebsite;
            if (_cursorIndexOfCompanyWebsite == -1) {
              _tmpCompanyWebsite = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
                _tmpCompanyWebsite = null;
              } else {
                _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
              }
            }
            final String _tmpLocationStreet;
            if (_cursorIndexOfLocationStreet == -1) {
              _tmpLocationStreet = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLocationStreet)) {
                _tmpLocationStreet = null;
              } else {
                _tmpLocationStreet = _cursor.getString(_cursorIndexOfLocationStreet);
              }
            }
            final String _tmpLocationPostalCode;
            if (_cursorIndexOfLocationPostalCode == -1) {
              _tmpLocationPostalCode = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLocationPostalCode)) {
                _tmpLocationPostalCode = null;
              } else {
                _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
              }
            }
            final String _tmpLocationCity;
            if (_cursorIndexOfLocationCity == -1) {
              _tmpLocationCity = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLocationCity)) {
                _tmpLocationCity = null;
              } else {
                _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
              }
            }
            final String _tmpLocationTelephone;
            if (_cursorIndexOfLocationTelephone == -1) {
              _tmpLocationTelephone = null;
            } else {
              if (_cursor.isNull(_cursorIndexOfLocationTelephone)) {
                _tmpLocationTelephone = null;
              } else {
                _tmpLocationTelephone = _cursor.getString(_cursorIndexOfLocationTelephone);
              }
            }
            // Same argument order as in getOffersWithCategory, so items from both methods are
            // built the same way regardless of the caller's SELECT order.
            _item = new CategoryItem(_tmpId,_tmpDescription,_tmpImage,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferWebview,_tmpCoupon,_tmpRedeemed,_tmpFavorite,_tmpNewUntil,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyWebsite,_tmpLocationStreet,_tmpLocationPostalCode,_tmpLocationCity,_tmpLocationTelephone,_tmpCategoryId,_tmpCategoryName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  /**
   * Lists favorited offers that are available at date, ordered by company name only. The inner
   * JOIN on favorite keeps only favorited offers, so the favorite flag is always 1 here. An offer
   * with two favorite rows would appear twice, and offers of the same company come out in no set
   * order because there is no further sort key.
   */
  @Override
  public Flowable<List<OfferRecord>> getFavoriteOffers(Date date) {
    // Unlike getOffersWithCategory this query does not join category, which is why category is
    // absent from the table list below and why the rows map to OfferRecord.
    final String _sql = "SELECT o.id, o.description, o.image, o.onlineOfferWebsite, o.onlineOfferTelephone, o.onlineOfferInfotext, o.onlineOfferWebview, o.coupon, (CASE WHEN EXISTS (SELECT rc.offer_id FROM redeemed_coupon rc WHERE rc.offer_id = o.id) THEN 1 ELSE 0 END) AS redeemed, (CASE WHEN EXISTS (SELECT f.offer_id FROM favorite f WHERE f.offer_id = o.id) THEN 1 ELSE 0 END) AS favorite, o.newUntil, c.name as companyName, c.logo AS companyLogo, c.website AS companyWebsite, cl.street AS locationStreet, cl.postalCode AS locationPostalCode, cl.city AS locationCity, cl.telephone AS locationTelephone FROM offer o JOIN offer_order oo ON oo.offer_id = o.id JOIN company c ON c.id = o.company_id LEFT JOIN company_location cl ON cl.company_id = c.id JOIN favorite fo ON fo.offer_id = o.id WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) ORDER BY c.name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = dateConverter.dateToTimestamp(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The table list covers every table the SQL reads, including favorite from both the join and
    // the EXISTS subquery.
    return RxRoom.createFlowable(db, false, new String[]{"redeemed_coupon","favorite","offer","offer_order","company","company_location"}, new Callable<List<OfferRecord>>() {
      @Override
      public List<OfferRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebview");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebsite");
          final int _cursorIndexOfLocationStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStreet");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTelephone");
          // Maps the same eighteen columns as getOffersWithCategory minus the two category fields,
          // with the same null and flag rules.
          final List<OfferRecord> _result = new ArrayList<OfferRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfferRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOnlineOfferWebsite;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
              _tmpOnlineOfferWebsite = null;
            } else {
              _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
              _tmpOnlineOfferTelephone = null;
            } else {
              _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
              _tmpOnlineOfferInfotext = null;
            } else {
              _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
            }
            final boolean _tmpOnlineOfferWebview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
            _tmpOnlineOfferWebview = _tmp_2 != 0;
            final boolean _tmpCoupon;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCoupon);
            _tmpCoupon = _tmp_3 != 0;
            final boolean _tmpRedeemed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemed);
            _tmpRedeemed = _tmp_4 != 0;
            final boolean _tmpFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_5 != 0;
            final Date _tmpNewUntil;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNewUntil)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfNewUntil);
            }
            _tmpNewUntil = dateConverter.fromTimestamp(_tmp_6);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
              _tmpCompanyWebsite = null;
            } else {
              _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
            }
            final String _tmpLocationStreet;
            if (_cursor.isNull(_cursorIndexOfLocationStreet)) {
              _tmpLocationStreet = null;
            } else {
              _tmpLocationStreet = _cursor.getString(_cursorIndexOfLocationStreet);
            }
            final String _tmpLocationPostalCode;
            if (_cursor.isNull(_cursorIndexOfLocationPostalCode)) {
              _tmpLocationPostalCode = null;
            } else {
              _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationTelephone;
            if (_cursor.isNull(_cursorIndexOfLocationTelephone)) {
              _tmpLocationTelephone = null;
            } else {
              _tmpLocationTelephone = _cursor.getString(_cursorIndexOfLocationTelephone);
            }
            // The OfferRecord arguments follow the SELECT order, ending with the four location
            // fields.
            _item = new OfferRecord(_tmpId,_tmpDescription,_tmpImage,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferWebview,_tmpCoupon,_tmpRedeemed,_tmpFavorite,_tmpNewUntil,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyWebsite,_tmpLocationStreet,_tmpLocationPostalCode,_tmpLocationCity,_tmpLocationTelephone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the image column of every offer row, on the caller's thread, with no availability
   * filter and no de-duplication. Offers without an image contribute null entries, so the list
   * length equals the number of offer rows.
   */
  @Override
  public List<String> getAllImages() {
    final String _sql = "SELECT image from offer";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The guard runs after the query is acquired but before the cursor is opened. The finally
    // block below releases the query and closes the cursor.
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Column 0 is the only selected column, image, and a NULL stays a null entry instead of
        // being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This query is released right away because the method is synchronous and nothing re-runs
      // it.
      _statement.release();
    }
  }

  /**
   * Lists the coupon offers available at date. Because the filter keeps only coupon = 1, the first
   * sort key is the same on every row, and the order comes from offer_order position and then id.
   * Like the other joined lists, it can repeat an offer once per company location.
   */
  @Override
  public Flowable<List<OfferRecord>> getCouponOffers(Date date) {
    // There is no ORDER BY on company name here, so coupons from different companies interleave by
    // their offer_order positions.
    final String _sql = "SELECT o.id, o.description, o.image, o.onlineOfferWebsite, o.onlineOfferTelephone, o.onlineOfferInfotext, o.onlineOfferWebview, o.coupon, (CASE WHEN EXISTS (SELECT rc.offer_id FROM redeemed_coupon rc WHERE rc.offer_id = o.id) THEN 1 ELSE 0 END) AS redeemed, (CASE WHEN EXISTS (SELECT f.offer_id FROM favorite f WHERE f.offer_id = o.id) THEN 1 ELSE 0 END) AS favorite, o.newUntil, c.name as companyName, c.logo AS companyLogo, c.website AS companyWebsite, cl.street AS locationStreet, cl.postalCode AS locationPostalCode, cl.city AS locationCity, cl.telephone AS locationTelephone FROM offer o JOIN offer_order oo ON oo.offer_id = o.id JOIN company c ON c.id = o.company_id LEFT JOIN company_location cl ON cl.company_id = c.id WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) AND o.coupon = 1 ORDER BY o.coupon DESC, oo.position ASC, o.id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = dateConverter.dateToTimestamp(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The table list matches the one in getFavoriteOffers, because both queries read the same six
    // tables.
    return RxRoom.createFlowable(db, false, new String[]{"redeemed_coupon","favorite","offer","offer_order","company","company_location"}, new Callable<List<OfferRecord>>() {
      @Override
      public List<OfferRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebview");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebsite");
          final int _cursorIndexOfLocationStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStreet");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTelephone");
          final List<OfferRecord> _result = new ArrayList<OfferRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfferRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOnlineOfferWebsite;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
              _tmpOnlineOfferWebsite = null;
            } else {
              _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
              _tmpOnlineOfferTelephone = null;
            } else {
              _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
              _tmpOnlineOfferInfotext = null;
            } else {
              _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
            }
            final boolean _tmpOnlineOfferWebview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
            _tmpOnlineOfferWebview = _tmp_2 != 0;
            final boolean _tmpCoupon;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCoupon);
            _tmpCoupon = _tmp_3 != 0;
            final boolean _tmpRedeemed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemed);
            _tmpRedeemed = _tmp_4 != 0;
            final boolean _tmpFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_5 != 0;
            final Date _tmpNewUntil;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNewUntil)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfNewUntil);
            }
            _tmpNewUntil = dateConverter.fromTimestamp(_tmp_6);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
              _tmpCompanyWebsite = null;
            } else {
              _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
            }
            final String _tmpLocationStreet;
            if (_cursor.isNull(_cursorIndexOfLocationStreet)) {
              _tmpLocationStreet = null;
            } else {
              _tmpLocationStreet = _cursor.getString(_cursorIndexOfLocationStreet);
            }
            final String _tmpLocationPostalCode;
            if (_cursor.isNull(_cursorIndexOfLocationPostalCode)) {
              _tmpLocationPostalCode = null;
            } else {
              _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationTelephone;
            if (_cursor.isNull(_cursorIndexOfLocationTelephone)) {
              _tmpLocationTelephone = null;
            } else {
              _tmpLocationTelephone = _cursor.getString(_cursorIndexOfLocationTelephone);
            }
            _item = new OfferRecord(_tmpId,_tmpDescription,_tmpImage,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferWebview,_tmpCoupon,_tmpRedeemed,_tmpFavorite,_tmpNewUntil,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyWebsite,_tmpLocationStreet,_tmpLocationPostalCode,_tmpLocationCity,_tmpLocationTelephone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds available offers whose company name, category name, tags or description match pattern,
   * and ranks them with keyword. keyword feeds only the weight, while pattern feeds only the LIKE
   * filter, so the two can differ. Results re-emit when any of the seven listed tables changes,
   * and ties in weight come out in no set order.
   */
  @Override
  public Flowable<List<RankedOfferRecord>> searchOffers(String pattern,
      String keyword, Date now) {
    // The weight is 50 when keyword occurs in the company name, otherwise 20 when it occurs in the
    // description, otherwise 5 when it occurs in the tags, and otherwise 2. Example: keyword pizza
    // on company "Pizza Roma" scores 50 whatever its description says; company "Cafe" with
    // description "pizza slices" scores 20. A row that matched only on category name scores 2.
    // LOWER and COLLATE NOCASE in SQLite fold only ASCII letters.
    final String _sql = "SELECT o.id, o.description, o.image, o.onlineOfferWebsite, o.onlineOfferTelephone, o.onlineOfferInfotext, o.onlineOfferWebview, o.coupon, (CASE WHEN EXISTS (SELECT rc.offer_id FROM redeemed_coupon rc WHERE rc.offer_id = o.id) THEN 1 ELSE 0 END) AS redeemed, (CASE WHEN EXISTS (SELECT f.offer_id FROM favorite f WHERE f.offer_id = o.id) THEN 1 ELSE 0 END) AS favorite, o.newUntil, c.name as companyName, c.logo AS companyLogo, c.website AS companyWebsite, cl.street AS locationStreet, cl.postalCode AS locationPostalCode, cl.city AS locationCity, cl.telephone AS locationTelephone "
            + ", (CASE WHEN INSTR(LOWER(c.name), LOWER(?)) > 0 THEN 50 WHEN INSTR(LOWER(o.description), LOWER(?)) > 0 THEN 20 WHEN INSTR(LOWER(o.tags), LOWER(?)) > 0 THEN 5 ELSE 2 END) as weight FROM offer o JOIN offer_order oo ON oo.offer_id = o.id JOIN company c ON c.id = o.company_id LEFT JOIN company_location cl ON cl.company_id = c.id JOIN category ca ON ca.id = o.category_id WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) AND (c.name LIKE ? COLLATE NOCASE OR ca.name LIKE ? COLLATE NOCASE OR o.tags LIKE ? COLLATE NOCASE OR o.description LIKE ? COLLATE NOCASE) "
        + "ORDER BY weight DESC ";
    // Nine placeholders: 1 to 3 are keyword for the three INSTR tests, 4 and 5 are the
    // availability dates, and 6 to 9 are pattern.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 9);
    int _argIndex = 1;
    // A null keyword makes every INSTR return NULL, so no WHEN branch matches and every row gets
    // weight 2, leaving the results in no set order.
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 2;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 3;
    if (keyword == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, keyword);
    }
    _argIndex = 4;
    // Indexes 4 and 5 carry the same converted now for the start and end tests.
    final Long _tmp = dateConverter.dateToTimestamp(now);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 5;
    final Long _tmp_1 = dateConverter.dateToTimestamp(now);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 6;
    // Indexes 6 to 9 carry `pattern` for the four LIKE tests. A null `pattern` makes every LIKE
    // unknown, so nothing is returned.
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 7;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 8;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    _argIndex = 9;
    if (pattern == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pattern);
    }
    // category is listed because the search joins it for the category-name LIKE, so renaming a
    // category re-runs the search.
    return RxRoom.createFlowable(db, false, new String[]{"redeemed_coupon","favorite","offer","offer_order","company","company_location","category"}, new Callable<List<RankedOfferRecord>>() {
      @Override
      public List<RankedOfferRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebview");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebsite");
          final int _cursorIndexOfLocationStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStreet");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTelephone");
          // weight is the computed CASE alias, not a stored column, and it is read last.
          final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
          final List<RankedOfferRecord> _result = new ArrayList<RankedOfferRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RankedOfferRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOnlineOfferWebsite;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
              _tmpOnlineOfferWebsite = null;
            } else {
              _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
              _tmpOnlineOfferTelephone = null;
            } else {
              _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
              _tmpOnlineOfferInfotext = null;
            } else {
              _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
            }
            final boolean _tmpOnlineOfferWebview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
            _tmpOnlineOfferWebview = _tmp_2 != 0;
            final boolean _tmpCoupon;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCoupon);
            _tmpCoupon = _tmp_3 != 0;
            final boolean _tmpRedeemed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemed);
            _tmpRedeemed = _tmp_4 != 0;
            final boolean _tmpFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_5 != 0;
            final Date _tmpNewUntil;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNewUntil)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfNewUntil);
            }
            _tmpNewUntil = dateConverter.fromTimestamp(_tmp_6);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
              _tmpCompanyWebsite = null;
            } else {
              _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
            }
            final String _tmpLocationStreet;
            if (_cursor.isNull(_cursorIndexOfLocationStreet)) {
              _tmpLocationStreet = null;
            } else {
              _tmpLocationStreet = _cursor.getString(_cursorIndexOfLocationStreet);
            }
            final String _tmpLocationPostalCode;
            if (_cursor.isNull(_cursorIndexOfLocationPostalCode)) {
              _tmpLocationPostalCode = null;
            } else {
              _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationTelephone;
            if (_cursor.isNull(_cursorIndexOfLocationTelephone)) {
              _tmpLocationTelephone = null;
            } else {
              _tmpLocationTelephone = _cursor.getString(_cursorIndexOfLocationTelephone);
            }
            final int _tmpWeight;
            // Read as a primitive int. The CASE always yields one of 50, 20, 5 or 2, so it is
            // never NULL.
            _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
            _item = new RankedOfferRecord(_tmpId,_tmpDescription,_tmpImage,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferWebview,_tmpCoupon,_tmpRedeemed,_tmpFavorite,_tmpNewUntil,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyWebsite,_tmpLocationStreet,_tmpLocationPostalCode,_tmpLocationCity,_tmpLocationTelephone,_tmpWeight);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Loads one full Offer by id as a Maybe. The Maybe runs the query on each subscription and does
   * not watch the table. No matching row makes the Callable return null, and RxJava's fromCallable
   * then completes the Maybe without a value.
   */
  @Override
  public Maybe<Offer> getOfferById(long offerId) {
    final String _sql = "SELECT * FROM offer WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound once here and stays bound, so every subscription to the same Maybe reads the
    // same id.
    _statement.bindLong(_argIndex, offerId);
    return Maybe.fromCallable(new Callable<Offer>() {
      @Override
      public Offer call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "company_id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          // SELECT * exposes the table's real column names, such as company_id and category_id,
          // rather than the aliases used by the list queries.
          final int _cursorIndexOfProfitType = CursorUtil.getColumnIndexOrThrow(_cursor, "profitType");
          final int _cursorIndexOfProfitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "profitAmount");
          final int _cursorIndexOfProfitPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "profitPercent");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfAvailabilityStart = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityStart");
          final int _cursorIndexOfAvailabilityEnd = CursorUtil.getColumnIndexOrThrow(_cursor, "availabilityEnd");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferSaving = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferSaving");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebview");
          final Offer _result;
          // Only the first row is read. Since the filter is by id, more than one row would mean
          // duplicate ids, and the extras would be ignored.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final long _tmpCompanyId;
            _tmpCompanyId = _cursor.getLong(_cursorIndexOfCompanyId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Offer.ProfitType _tmpProfitType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfProfitType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfProfitType);
            }
            // The stored string, or null, goes back through the same converter that wrote it in
            // the two binders.
            _tmpProfitType = profitTypeConverter.stringToProfitType(_tmp);
            final Integer _tmpProfitAmount;
            if (_cursor.isNull(_cursorIndexOfProfitAmount)) {
              _tmpProfitAmount = null;
            } else {
              // profitAmount and profitPercent keep NULL as a null Integer, unlike the boolean
              // flags, which turn NULL into false.
              _tmpProfitAmount = _cursor.getInt(_cursorIndexOfProfitAmount);
            }
            final Integer _tmpProfitPercent;
            if (_cursor.isNull(_cursorIndexOfProfitPercent)) {
              _tmpProfitPercent = null;
            } else {
              _tmpProfitPercent = _cursor.getInt(_cursorIndexOfProfitPercent);
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final boolean _tmpCoupon;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfCoupon);
            _tmpCoupon = _tmp_1 != 0;
            final Date _tmpAvailabilityStart;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAvailabilityStart)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfAvailabilityStart);
            }
            // All three dates go through fromTimestamp, and NULL columns are passed to it as null.
            _tmpAvailabilityStart = dateConverter.fromTimestamp(_tmp_2);
            final Date _tmpAvailabilityEnd;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAvailabilityEnd)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfAvailabilityEnd);
            }
            _tmpAvailabilityEnd = dateConverter.fromTimestamp(_tmp_3);
            final Date _tmpNewUntil;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfNewUntil)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfNewUntil);
            }
            _tmpNewUntil = dateConverter.fromTimestamp(_tmp_4);
            final String _tmpOnlineOfferWebsite;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
              _tmpOnlineOfferWebsite = null;
            } else {
              _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
              _tmpOnlineOfferTelephone = null;
            } else {
              _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
              _tmpOnlineOfferInfotext = null;
            } else {
              _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
            }
            final boolean _tmpOnlineOfferSaving;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfOnlineOfferSaving);
            _tmpOnlineOfferSaving = _tmp_5 != 0;
            final boolean _tmpOnlineOfferWebview;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
            _tmpOnlineOfferWebview = _tmp_6 != 0;
            // Constructor arguments follow the table's column order, the same order both binders
            // use for their positions 1 to 18.
            _result = new Offer(_tmpId,_tmpCompanyId,_tmpImage,_tmpDescription,_tmpProfitType,_tmpProfitAmount,_tmpProfitPercent,_tmpTags,_tmpCategoryId,_tmpCoupon,_tmpAvailabilityStart,_tmpAvailabilityEnd,_tmpNewUntil,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferSaving,_tmpOnlineOfferWebview);
          } else {
            // A null result here becomes an empty Maybe rather than an error.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is collected, because the Maybe may be subscribed to again
        // and would need the bound query again.
        _statement.release();
      }
    });
  }

  /**
   * Returns the id of an offer from the company that owns the given location, on the caller's
   * thread. With no match the result is 0, which cannot be told apart from an offer whose id is 0.
   * When the company has several offers, the one returned depends on SQLite's row order, because
   * the query has no ORDER BY.
   */
  @Override
  public long getOfferIdAtLocation(long locationId) {
    final String _sql = "SELECT o.id FROM offer o JOIN company c ON c.id = o.company_id JOIN company_location cl ON cl.company_id = c.id WHERE cl.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final long _result;
      // Only the first row is read, and column 0 is the selected o.id.
      if(_cursor.moveToFirst()) {
        final long _tmp;
        _tmp = _cursor.getLong(0);
        _result = _tmp;
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Emits the offer with the given id as a list, which is empty when the offer is missing, has no
   * offer_order row or is unavailable at date. The list can hold several records for one offer
   * when its company has several locations. It re-emits when any of the six listed tables changes.
   */
  @Override
  public Flowable<List<OfferRecord>> getAvailableOffer(long offerId, Date date) {
    final String _sql = "SELECT o.id, o.description, o.image, o.onlineOfferWebsite, o.onlineOfferTelephone, o.onlineOfferInfotext, o.onlineOfferWebview, o.coupon, (CASE WHEN EXISTS (SELECT rc.offer_id FROM redeemed_coupon rc WHERE rc.offer_id = o.id) THEN 1 ELSE 0 END) AS redeemed, (CASE WHEN EXISTS (SELECT f.offer_id FROM favorite f WHERE f.offer_id = o.id) THEN 1 ELSE 0 END) AS favorite, o.newUntil, c.name as companyName, c.logo AS companyLogo, c.website AS companyWebsite, cl.street AS locationStreet, cl.postalCode AS locationPostalCode, cl.city AS locationCity, cl.telephone AS locationTelephone FROM offer o JOIN offer_order oo ON oo.offer_id = o.id JOIN company c ON c.id = o.company_id LEFT JOIN company_location cl ON cl.company_id = c.id WHERE (o.availabilityStart IS NULL OR o.availabilityStart <= ?) AND (o.availabilityEnd IS NULL OR o.availabilityEnd >= ?) AND o.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final Long _tmp = dateConverter.dateToTimestamp(date);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = dateConverter.dateToTimestamp(date);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The offer id is the third placeholder, after the two date bounds, matching the order of the
    // WHERE clause.
    _argIndex = 3;
    _statement.bindLong(_argIndex, offerId);
    return RxRoom.createFlowable(db, false, new String[]{"redeemed_coupon","favorite","offer","offer_order","company","company_location"}, new Callable<List<OfferRecord>>() {
      @Override
      public List<OfferRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfOnlineOfferWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebsite");
          final int _cursorIndexOfOnlineOfferTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferTelephone");
          final int _cursorIndexOfOnlineOfferInfotext = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferInfotext");
          final int _cursorIndexOfOnlineOfferWebview = CursorUtil.getColumnIndexOrThrow(_cursor, "onlineOfferWebview");
          final int _cursorIndexOfCoupon = CursorUtil.getColumnIndexOrThrow(_cursor, "coupon");
          final int _cursorIndexOfRedeemed = CursorUtil.getColumnIndexOrThrow(_cursor, "redeemed");
          final int _cursorIndexOfFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite");
          final int _cursorIndexOfNewUntil = CursorUtil.getColumnIndexOrThrow(_cursor, "newUntil");
          final int _cursorIndexOfCompanyName = CursorUtil.getColumnIndexOrThrow(_cursor, "companyName");
          final int _cursorIndexOfCompanyLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "companyLogo");
          final int _cursorIndexOfCompanyWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "companyWebsite");
          final int _cursorIndexOfLocationStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "locationStreet");
          final int _cursorIndexOfLocationPostalCode = CursorUtil.getColumnIndexOrThrow(_cursor, "locationPostalCode");
          final int _cursorIndexOfLocationCity = CursorUtil.getColumnIndexOrThrow(_cursor, "locationCity");
          final int _cursorIndexOfLocationTelephone = CursorUtil.getColumnIndexOrThrow(_cursor, "locationTelephone");
          // Mapping is identical to getFavoriteOffers and getCouponOffers, so the three methods
          // produce interchangeable OfferRecord lists.
          final List<OfferRecord> _result = new ArrayList<OfferRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OfferRecord _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpOnlineOfferWebsite;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferWebsite)) {
              _tmpOnlineOfferWebsite = null;
            } else {
              _tmpOnlineOfferWebsite = _cursor.getString(_cursorIndexOfOnlineOfferWebsite);
            }
            final String _tmpOnlineOfferTelephone;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferTelephone)) {
              _tmpOnlineOfferTelephone = null;
            } else {
              _tmpOnlineOfferTelephone = _cursor.getString(_cursorIndexOfOnlineOfferTelephone);
            }
            final String _tmpOnlineOfferInfotext;
            if (_cursor.isNull(_cursorIndexOfOnlineOfferInfotext)) {
              _tmpOnlineOfferInfotext = null;
            } else {
              _tmpOnlineOfferInfotext = _cursor.getString(_cursorIndexOfOnlineOfferInfotext);
            }
            final boolean _tmpOnlineOfferWebview;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOnlineOfferWebview);
            _tmpOnlineOfferWebview = _tmp_2 != 0;
            final boolean _tmpCoupon;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfCoupon);
            _tmpCoupon = _tmp_3 != 0;
            final boolean _tmpRedeemed;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfRedeemed);
            _tmpRedeemed = _tmp_4 != 0;
            final boolean _tmpFavorite;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfFavorite);
            _tmpFavorite = _tmp_5 != 0;
            final Date _tmpNewUntil;
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfNewUntil)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfNewUntil);
            }
            _tmpNewUntil = dateConverter.fromTimestamp(_tmp_6);
            final String _tmpCompanyName;
            if (_cursor.isNull(_cursorIndexOfCompanyName)) {
              _tmpCompanyName = null;
            } else {
              _tmpCompanyName = _cursor.getString(_cursorIndexOfCompanyName);
            }
            final String _tmpCompanyLogo;
            if (_cursor.isNull(_cursorIndexOfCompanyLogo)) {
              _tmpCompanyLogo = null;
            } else {
              _tmpCompanyLogo = _cursor.getString(_cursorIndexOfCompanyLogo);
            }
            final String _tmpCompanyWebsite;
            if (_cursor.isNull(_cursorIndexOfCompanyWebsite)) {
              _tmpCompanyWebsite = null;
            } else {
              _tmpCompanyWebsite = _cursor.getString(_cursorIndexOfCompanyWebsite);
            }
            final String _tmpLocationStreet;
            if (_cursor.isNull(_cursorIndexOfLocationStreet)) {
              _tmpLocationStreet = null;
            } else {
              _tmpLocationStreet = _cursor.getString(_cursorIndexOfLocationStreet);
            }
            final String _tmpLocationPostalCode;
            if (_cursor.isNull(_cursorIndexOfLocationPostalCode)) {
              _tmpLocationPostalCode = null;
            } else {
              _tmpLocationPostalCode = _cursor.getString(_cursorIndexOfLocationPostalCode);
            }
            final String _tmpLocationCity;
            if (_cursor.isNull(_cursorIndexOfLocationCity)) {
              _tmpLocationCity = null;
            } else {
              _tmpLocationCity = _cursor.getString(_cursorIndexOfLocationCity);
            }
            final String _tmpLocationTelephone;
            if (_cursor.isNull(_cursorIndexOfLocationTelephone)) {
              _tmpLocationTelephone = null;
            } else {
              _tmpLocationTelephone = _cursor.getString(_cursorIndexOfLocationTelephone);
            }
            _item = new OfferRecord(_tmpId,_tmpDescription,_tmpImage,_tmpOnlineOfferWebsite,_tmpOnlineOfferTelephone,_tmpOnlineOfferInfotext,_tmpOnlineOfferWebview,_tmpCoupon,_tmpRedeemed,_tmpFavorite,_tmpNewUntil,_tmpCompanyName,_tmpCompanyLogo,_tmpCompanyWebsite,_tmpLocationStreet,_tmpLocationPostalCode,_tmpLocationCity,_tmpLocationTelephone);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released with the Callable for the same reason as in the other Flowable queries: the
        // query stays bound while the Flowable can still re-run it.
        _statement.release();
      }
    });
  }
}
