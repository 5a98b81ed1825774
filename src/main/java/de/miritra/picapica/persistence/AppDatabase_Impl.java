/*
 * Defines the app's concrete Room database. It creates, drops, clears and validates seventeen
 * SQLite tables, and it hands out one lazily built DAO or repository object per accessor.
 * createOpenHelper wires a RoomOpenHelper delegate into the configured SQLite helper factory. That
 * delegate creates the schema when the file has none, turns on foreign keys and starts
 * invalidation tracking on each open, and compares the live shape of each table with the expected
 * one until the first mismatch. The same seventeen table names appear in createAllTables,
 * dropAllTables, clearAllTables, onValidateSchema and createInvalidationTracker, so adding or
 * renaming a table means changing all five places. Each accessor passes this database to the
 * object it builds, so those objects share the helper and tracker set up here.
 */
package de.miritra.picapica.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import app.appversion.AppVersionDao;
import app.appversion.AppVersionRoomDao;
import app.category.CategoryDao;
import app.category.CategoryRoomDao;
import company.db.CompanyDao;
import company.db.CompanyDaoImpl;
import company.db.CompanyLocationDao;
import company.db.CompanyLocationDaoImpl;
import company.TriggeredCompanyLocationDao;
import company.TriggeredCompanyLocationDaoImpl;
import de.miritra.picapica.offer.OfferDao;
import de.miritra.picapica.offer.OfferDao_Impl;
import app.favorite.ChangeFavoriteDao;
import app.favorite.ChangeFavoriteDao_Impl;
import app.favorite.FavoriteDaoBase;
import app.favorite.FavoriteDao_Impl;
import app.offer.OfferOrderDao;
import app.offer.OfferOrderDaoBase;
import app.offer.RedeemedCouponDao;
import app.offer.RedeemedCouponDaoBase;
import app.raffle.RaffleDao;
import app.raffle.RoomRaffleDao;
import app.saving.SavingDao;
import app.saving.SavingRepositoryImpl;
import app.saving.SavingDaoImpl;
import app.saving.SavingRepository;
import data.slider.SliderItemDao;
import data.slider.SliderItemDaoImpl;
import data.slider.SliderItemOrderDao;
import data.slider.SliderItemOrderDaoImpl;
import app.webview.WebviewContentDao;
import app.webview.WebviewContentRoomDao;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overrides the schema hooks of Room's database base class and the accessors declared on
 * AppDatabase. Each accessor is backed by one volatile cache field below.
 */
@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Each of these sixteen volatile fields caches one DAO or repository. It starts as null and is
   * set once by its accessor while holding the database's own lock. Because the field is volatile,
   * the unlocked read at the top of the accessor sees a fully built object even when another
   * thread published it.
   */
  private volatile AppVersionDao _appVersionDao;

  private volatile CategoryDao _categoryDao;

  private volatile CompanyDao _companyDao;

  private volatile CompanyLocationDao _companyLocationDao;

  private volatile ChangeFavoriteDao _changeFavoriteDao;

  private volatile SavingDao _savingDao;

  private volatile FavoriteDaoBase _favoriteDao;

  private volatile OfferDao _offerDao;

  /**
   * Declared as the base type, but offerOrderDao() stores an OfferOrderDao here.
   * getRequiredTypeConverters keys its converter list by OfferOrderDaoBase to match.
   */
  private volatile OfferOrderDaoBase _offerOrderDao;

  private volatile RaffleDao _raffleDao;

  private volatile RedeemedCouponDaoBase _redeemedCouponDao;

  /**
   * Cached like the DAOs even though it is a repository type. savingRepository() builds a
   * SavingRepositoryImpl with this database, and its converter list is registered under
   * SavingRepository.
   */
  private volatile SavingRepository _savingRepository;

  private volatile SliderItemDao _sliderItemDao;

  private volatile SliderItemOrderDao _sliderItemOrderDao;

  private volatile TriggeredCompanyLocationDao _triggeredCompanyLocationDao;

  private volatile WebviewContentDao _webviewContentDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection to this file. The delegate
   * below supplies schema creation, dropping, the open hooks and validation. RoomOpenHelper
   * chooses which of them run by comparing the file's stored version and identity hash with the
   * values given here.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version the helper compares with the version stored in the file, so
    // changing it makes existing files go through an upgrade or downgrade. The first hash string
    // after the delegate must equal the one createAllTables writes into room_master_table;
    // RoomOpenHelper compares the stored hash with these strings on later opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      // Runs when the file has no schema yet, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS turns each statement into a no-op for a table that is already
      // there. A child table such as change_favorite may name a parent created later in this list,
      // because SQLite resolves foreign key parents when rows are written, not when the table is
      // created.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // A two-column lookup table whose id is the parent key for offer.category_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // website is the only nullable column. company.id is the parent of both
        // company_location.company_id and offer.company_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `website` TEXT, PRIMARY KEY(`id`))");
        // The foreign key is deferred. A location row may be written before its company inside one
        // transaction, as long as the company exists by commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `company_location` (`id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `street` TEXT, `postalCode` TEXT, `city` TEXT NOT NULL, `telephone` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`company_id`) REFERENCES `company`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // A non-unique index on the child column, so finding locations for a company, or checking
        // the key, uses the index. onValidateSchema expects exactly this index name.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_company_location_company_id` ON `company_location` (`company_id`)");
        // Keyed by offer_id, so there is at most one row per offer; inserting a second row for the
        // same offer hits the primary key. This foreign key is not deferrable, so an offer_id with
        // no offer row fails at the end of the statement that writes it, once onOpen has enabled
        // foreign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `change_favorite` (`offer_id` INTEGER NOT NULL, `add` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // With AUTOINCREMENT, SQLite never reuses an id, even after deletes, because it keeps a
        // counter in sqlite_sequence. amount and serverId may be null. The offer foreign key is
        // immediate, like change_favorite's.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `create_saving` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offer_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `amount` INTEGER, `serverId` INTEGER, `temporary` INTEGER NOT NULL, FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_create_saving_offer_id` ON `create_saving` (`offer_id`)");
        // A single-column table. A row means the offer is in the set, and the primary key rejects
        // a second row for the same offer.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`offer_id` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // The widest table, with eighteen columns. company_id and category_id both point at
        // deferred parents, so a batch can insert offers before their company and category rows as
        // long as those arrive before commit.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offer` (`id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `profitType` TEXT NOT NULL, `profitAmount` INTEGER, `profitPercent` INTEGER, `tags` TEXT, `category_id` INTEGER NOT NULL, `coupon` INTEGER NOT NULL, `availabilityStart` INTEGER, `availabilityEnd` INTEGER, `newUntil` INTEGER, `onlineOfferWebsite` TEXT, `onlineOfferTelephone` TEXT, `onlineOfferInfotext` TEXT, `onlineOfferSaving` INTEGER NOT NULL, `onlineOfferWebview` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`company_id`) REFERENCES `company`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // This index and the next one cover the two foreign key columns of offer. Their names must
        // match the TableInfo.Index entries in onValidateSchema.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offer_company_id` ON `offer` (`company_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_offer_category_id` ON `offer` (`category_id`)");
        // Holds one position per offer, keyed by offer_id. Nothing here makes position unique, so
        // two offers can store the same position value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `offer_order` (`offer_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // Has no foreign keys. start and end are NOT NULL integers, while description and winners
        // may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `raffle` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `image` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `winners` TEXT, PRIMARY KEY(`id`))");
        // offer_id is the primary key, and the next statement adds a second, separately named
        // index on that same column. Validation expects both to be present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `redeemed_coupon` (`offer_id` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_redeemed_coupon_offer_id` ON `redeemed_coupon` (`offer_id`)");
        // Stores company name, logo, offer image and profit fields as its own columns and declares
        // no foreign keys. Its rows therefore do not depend on any company or offer row existing.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `saving` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `amount` INTEGER, `companyName` TEXT NOT NULL, `companyLogo` TEXT NOT NULL, `offerImage` TEXT NOT NULL, `offerProfitType` TEXT NOT NULL, `offerProfitPercent` INTEGER, PRIMARY KEY(`id`))");
        // offer_id, raffle_id and webview_content_id are nullable and have no foreign key or
        // index. Their values are not checked against the offer, raffle or webview_content tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slider_item` (`id` INTEGER NOT NULL, `image` TEXT NOT NULL, `offer_id` INTEGER, `raffle_id` INTEGER, `webview_content_id` INTEGER, PRIMARY KEY(`id`))");
        // Mirrors offer_order: one position per slider item, with a deferred key into
        // slider_item.id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `slider_item_order` (`slider_item_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`slider_item_id`), FOREIGN KEY(`slider_item_id`) REFERENCES `slider_item`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // saving_id is both the primary key and an immediate foreign key into saving. Each saving
        // has at most one row here, and that saving must exist when the row is written. amount may
        // be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `update_saving` (`saving_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` INTEGER, FOREIGN KEY(`saving_id`) REFERENCES `saving`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Holds one lastTriggered value per location. The key is deferred against
        // company_location.id, the same way company_location is deferred against company.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `triggered_company_location` (`company_location_id` INTEGER NOT NULL, `lastTriggered` INTEGER NOT NULL, PRIMARY KEY(`company_location_id`), FOREIGN KEY(`company_location_id`) REFERENCES `company_location`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)");
        // The primary key is text, so each versionName can appear at most once.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `app_versions` (`versionName` TEXT NOT NULL, PRIMARY KEY(`versionName`))");
        // Twelve columns and no foreign keys in either direction. image, bgColor and textColor are
        // the only nullable columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `webview_content` (`id` INTEGER NOT NULL, `image` TEXT, `bgColor` TEXT, `textColor` TEXT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `icon` TEXT NOT NULL, `isMenuEntry` INTEGER NOT NULL, `isDashboardEntry` INTEGER NOT NULL, `isOpeningExternalBrowser` INTEGER NOT NULL, `tileSeperatorState` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table. It is absent from the drop, clear and tracker lists, so it
        // survives all three.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the identity hash into one row with a fixed id. INSERT OR REPLACE overwrites any
        // earlier row, so running createAllTables again after a destructive drop still leaves
        // exactly one row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '27b1615b696bb2cdb5f4dac5e8bb0e76')");
      }

      // Drops the seventeen app tables but keeps room_master_table, whose row createAllTables then
      // replaces. Callbacks are told about the destructive migration only after every drop has
      // run. The null check lets a database with no callback list skip the loop.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `category`");
        _db.execSQL("DROP TABLE IF EXISTS `company`");
        _db.execSQL("DROP TABLE IF EXISTS `company_location`");
        _db.execSQL("DROP TABLE IF EXISTS `change_favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `create_saving`");
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
        _db.execSQL("DROP TABLE IF EXISTS `offer`");
        _db.execSQL("DROP TABLE IF EXISTS `offer_order`");
        _db.execSQL("DROP TABLE IF EXISTS `raffle`");
        _db.execSQL("DROP TABLE IF EXISTS `redeemed_coupon`");
        _db.execSQL("DROP TABLE IF EXISTS `saving`");
        _db.execSQL("DROP TABLE IF EXISTS `slider_item`");
        _db.execSQL("DROP TABLE IF EXISTS `slider_item_order`");
        _db.execSQL("DROP TABLE IF EXISTS `update_saving`");
        _db.execSQL("DROP TABLE IF EXISTS `triggered_company_location`");
        _db.execSQL("DROP TABLE IF EXISTS `app_versions`");
        _db.execSQL("DROP TABLE IF EXISTS `webview_content`");
        if (mCallbacks != null) {
          // The indexed loop reads the size once. Each callback gets the same connection the drops
          // ran on.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Only notifies callbacks. RoomOpenHelper has already run createAllTables on this connection
      // before calling this hook, so callbacks can write to the new tables.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // No work is needed before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      // Removes any FTS content-sync triggers that a migration may have left behind. None of the
      // tables created here are FTS tables, and createInvalidationTracker registers no shadow
      // tables.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // For each table, builds the expected TableInfo, reads the live one and returns a failed
      // result for the first table that differs. RoomOpenHelper then refuses to open the file by
      // throwing with that message. Tables are checked in createAllTables order, so if both
      // category and offer differ, only category is reported.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column records the name, SQL type, NOT NULL flag, position in the primary key (1
        // for the single key column, 0 otherwise), default value (none here) and origin. For
        // example, id is INTEGER, not null and key position 1, while name is TEXT, not null and
        // not part of the key. The map capacity of 2 matches the two columns.
        final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(2);
        _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCategory.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because category has no foreign keys and no indices. The live table
        // must match that exactly.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
        // Reads the columns, foreign keys and indices of the live table. A table missing from the
        // file reads back with no columns, which never equals the expected description.
        final TableInfo _existingCategory = TableInfo.read(_db, "category");
        if (! _infoCategory.equals(_existingCategory)) {
          // The message gives the table name, the entity class in parentheses, then the expected
          // and the found descriptions. A mismatch can be read straight from the exception text.
          return new RoomOpenHelper.ValidationResult(false, "category(de.miritra.picapica.offer.category.Category).\n"
                  + " Expected:\n" + _infoCategory + "\n"
                  + " Found:\n" + _existingCategory);
        }
        // The capacity of 4 matches company's four columns. website is the only one with notNull
        // false, matching its nullable column in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(4);
        _columnsCompany.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("website", new TableInfo.Column("website", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(_db, "company");
        if (! _infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "company(de.miritra.picapica.offer.company.Company).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Eight columns. latitude and longitude have SQL type REAL and are nullable, like street,
        // postalCode and telephone.
        final HashMap<String, TableInfo.Column> _columnsCompanyLocation = new HashMap<String, TableInfo.Column>(8);
        _columnsCompanyLocation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("postalCode", new TableInfo.Column("postalCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("telephone", new TableInfo.Column("telephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompanyLocation.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An expected ForeignKey records the parent table, the delete and update actions, and the
        // child and parent column lists. Deferral is not among them, so DEFERRABLE INITIALLY
        // DEFERRED in the CREATE statement plays no part in this comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCompanyLocation.add(new TableInfo.ForeignKey("company", "NO ACTION", "NO ACTION", Arrays.asList("company_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCompanyLocation = new HashSet<TableInfo.Index>(1);
        // The index name, the unique flag (false) and the column list must all match the index
        // that createAllTables builds.
        _indicesCompanyLocation.add(new TableInfo.Index("index_company_location_company_id", false, Arrays.asList("company_id")));
        final TableInfo _infoCompanyLocation = new TableInfo("company_location", _columnsCompanyLocation, _foreignKeysCompanyLocation, _indicesCompanyLocation);
        final TableInfo _existingCompanyLocation = TableInfo.read(_db, "company_location");
        if (! _infoCompanyLocation.equals(_existingCompanyLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "company_location(de.miritra.picapica.offer.company.CompanyLocation).\n"
                  + " Expected:\n" + _infoCompanyLocation + "\n"
                  + " Found:\n" + _existingCompanyLocation);
        }
        // All identifiers in the CREATE statements are backquoted, which lets a column be named
        // add even though ADD is an SQL keyword. Here add is simply a map key.
        final HashMap<String, TableInfo.Column> _columnsChangeFavorite = new HashMap<String, TableInfo.Column>(2);
        _columnsChangeFavorite.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChangeFavorite.put("add", new TableInfo.Column("add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChangeFavorite = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysChangeFavorite.add(new TableInfo.ForeignKey("offer", "NO ACTION", "NO ACTION", Arrays.asList("offer_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesChangeFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChangeFavorite = new TableInfo("change_favorite", _columnsChangeFavorite, _foreignKeysChangeFavorite, _indicesChangeFavorite);
        final TableInfo _existingChangeFavorite = TableInfo.read(_db, "change_favorite");
        if (! _infoChangeFavorite.equals(_existingChangeFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "change_favorite(de.miritra.picapica.offer.favorite.ChangeFavorite).\n"
                  + " Expected:\n" + _infoChangeFavorite + "\n"
                  + " Found:\n" + _existingChangeFavorite);
        }
        // id is declared AUTOINCREMENT in the SQL, but the expected Column only records INTEGER,
        // not null and key position 1. AUTOINCREMENT is not part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsCreateSaving = new HashMap<String, TableInfo.Column>(6);
        _columnsCreateSaving.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateSaving.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateSaving.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateSaving.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateSaving.put("serverId", new TableInfo.Column("serverId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCreateSaving.put("temporary", new TableInfo.Column("temporary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCreateSaving = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysCreateSaving.add(new TableInfo.ForeignKey("offer", "NO ACTION", "NO ACTION", Arrays.asList("offer_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesCreateSaving = new HashSet<TableInfo.Index>(1);
        _indicesCreateSaving.add(new TableInfo.Index("index_create_saving_offer_id", false, Arrays.asList("offer_id")));
        final TableInfo _infoCreateSaving = new TableInfo("create_saving", _columnsCreateSaving, _foreignKeysCreateSaving, _indicesCreateSaving);
        final TableInfo _existingCreateSaving = TableInfo.read(_db, "create_saving");
        if (! _infoCreateSaving.equals(_existingCreateSaving)) {
          return new RoomOpenHelper.ValidationResult(false, "create_saving(de.miritra.picapica.saving.CreateSaving).\n"
                  + " Expected:\n" + _infoCreateSaving + "\n"
                  + " Found:\n" + _existingCreateSaving);
        }
        // The single column is both the primary key and the foreign key to offer.id. The expected
        // set holds no index.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(1);
        _columnsFavorite.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysFavorite.add(new TableInfo.ForeignKey("offer", "NO ACTION", "NO ACTION", Arrays.asList("offer_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        if (! _infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(de.miritra.picapica.offer.favorite.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // The capacity of 18 matches the eighteen columns put below. profitAmount and
        // profitPercent are both nullable, as are the three availability and newUntil timestamps.
        final HashMap<String, TableInfo.Column> _columnsOffer = new HashMap<String, TableInfo.Column>(18);
        _columnsOffer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("company_id", new TableInfo.Column("company_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("profitType", new TableInfo.Column("profitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("profitAmount", new TableInfo.Column("profitAmount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("profitPercent", new TableInfo.Column("profitPercent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("coupon", new TableInfo.Column("coupon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("availabilityStart", new TableInfo.Column("availabilityStart", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("availabilityEnd", new TableInfo.Column("availabilityEnd", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("newUntil", new TableInfo.Column("newUntil", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("onlineOfferWebsite", new TableInfo.Column("onlineOfferWebsite", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("onlineOfferTelephone", new TableInfo.Column("onlineOfferTelephone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("onlineOfferInfotext", new TableInfo.Column("onlineOfferInfotext", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("onlineOfferSaving", new TableInfo.Column("onlineOfferSaving", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOffer.put("onlineOfferWebview", new TableInfo.Column("onlineOfferWebview", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The two foreign keys and the two indices go into sets, so the order in which they are
        // added does not affect the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysOffer = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysOffer.add(new TableInfo.ForeignKey("company", "NO ACTION", "NO ACTION", Arrays.asList("company_id"), Arrays.asList("id")));
        _foreignKeysOffer.add(new TableInfo.ForeignKey("category", "NO ACTION", "NO ACTION", Arrays.asList("category_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOffer = new HashSet<TableInfo.Index>(2);
        _indicesOffer.add(new TableInfo.Index("index_offer_company_id", false, Arrays.asList("company_id")));
        _indicesOffer.add(new TableInfo.Index("index_offer_category_id", false, Arrays.asList("category_id")));
        final TableInfo _infoOffer = new TableInfo("offer", _columnsOffer, _foreignKeysOffer, _indicesOffer);
        final TableInfo _existingOffer = TableInfo.read(_db, "offer");
        if (! _infoOffer.equals(_existingOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "offer(de.miritra.picapica.offer.Offer).\n"
                  + " Expected:\n" + _infoOffer + "\n"
                  + " Found:\n" + _existingOffer);
        }
        // Two columns keyed by offer_id, with one foreign key to offer and no extra index.
        final HashMap<String, TableInfo.Column> _columnsOfferOrder = new HashMap<String, TableInfo.Column>(2);
        _columnsOfferOrder.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferOrder.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferOrder = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysOfferOrder.add(new TableInfo.ForeignKey("offer", "NO ACTION", "NO ACTION", Arrays.asList("offer_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOfferOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOfferOrder = new TableInfo("offer_order", _columnsOfferOrder, _foreignKeysOfferOrder, _indicesOfferOrder);
        final TableInfo _existingOfferOrder = TableInfo.read(_db, "offer_order");
        if (! _infoOfferOrder.equals(_existingOfferOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "offer_order(de.miritra.picapica.offer.OfferOrder).\n"
                  + " Expected:\n" + _infoOfferOrder + "\n"
                  + " Found:\n" + _existingOfferOrder);
        }
        // Eight columns and no foreign keys or indices. Only description and winners are expected
        // to be nullable.
        final HashMap<String, TableInfo.Column> _columnsRaffle = new HashMap<String, TableInfo.Column>(8);
        _columnsRaffle.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("subtitle", new TableInfo.Column("subtitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("start", new TableInfo.Column("start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("end", new TableInfo.Column("end", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRaffle.put("winners", new TableInfo.Column("winners", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRaffle = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRaffle = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRaffle = new TableInfo("raffle", _columnsRaffle, _foreignKeysRaffle, _indicesRaffle);
        final TableInfo _existingRaffle = TableInfo.read(_db, "raffle");
        if (! _infoRaffle.equals(_existingRaffle)) {
          return new RoomOpenHelper.ValidationResult(false, "raffle(de.miritra.picapica.raffle.Raffle).\n"
                  + " Expected:\n" + _infoRaffle + "\n"
                  + " Found:\n" + _existingRaffle);
        }
        // The expected index repeats the primary key column, matching the extra CREATE INDEX.
        // Removing that index from createAllTables without also removing it here would make
        // validation fail on a freshly created file.
        final HashMap<String, TableInfo.Column> _columnsRedeemedCoupon = new HashMap<String, TableInfo.Column>(1);
        _columnsRedeemedCoupon.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRedeemedCoupon = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysRedeemedCoupon.add(new TableInfo.ForeignKey("offer", "NO ACTION", "NO ACTION", Arrays.asList("offer_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRedeemedCoupon = new HashSet<TableInfo.Index>(1);
        _indicesRedeemedCoupon.add(new TableInfo.Index("index_redeemed_coupon_offer_id", false, Arrays.asList("offer_id")));
        final TableInfo _infoRedeemedCoupon = new TableInfo("redeemed_coupon", _columnsRedeemedCoupon, _foreignKeysRedeemedCoupon, _indicesRedeemedCoupon);
        final TableInfo _existingRedeemedCoupon = TableInfo.read(_db, "redeemed_coupon");
        if (! _infoRedeemedCoupon.equals(_existingRedeemedCoupon)) {
          return new RoomOpenHelper.ValidationResult(false, "redeemed_coupon(de.miritra.picapica.offer.RedeemedCoupon).\n"
                  + " Expected:\n" + _infoRedeemedCoupon + "\n"
                  + " Found:\n" + _existingRedeemedCoupon);
        }
        // Eight columns and no keys to other tables, matching the standalone saving table.
        final HashMap<String, TableInfo.Column> _columnsSaving = new HashMap<String, TableInfo.Column>(8);
        _columnsSaving.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("companyLogo", new TableInfo.Column("companyLogo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("offerImage", new TableInfo.Column("offerImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("offerProfitType", new TableInfo.Column("offerProfitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSaving.put("offerProfitPercent", new TableInfo.Column("offerProfitPercent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSaving = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSaving = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSaving = new TableInfo("saving", _columnsSaving, _foreignKeysSaving, _indicesSaving);
        final TableInfo _existingSaving = TableInfo.read(_db, "saving");
        if (! _infoSaving.equals(_existingSaving)) {
          return new RoomOpenHelper.ValidationResult(false, "saving(de.miritra.picapica.saving.Saving).\n"
                  + " Expected:\n" + _infoSaving + "\n"
                  + " Found:\n" + _existingSaving);
        }
        // The three reference columns are expected as nullable INTEGERs, with no foreign keys and
        // no indices.
        final HashMap<String, TableInfo.Column> _columnsSliderItem = new HashMap<String, TableInfo.Column>(5);
        _columnsSliderItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderItem.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderItem.put("offer_id", new TableInfo.Column("offer_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderItem.put("raffle_id", new TableInfo.Column("raffle_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderItem.put("webview_content_id", new TableInfo.Column("webview_content_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSliderItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSliderItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSliderItem = new TableInfo("slider_item", _columnsSliderItem, _foreignKeysSliderItem, _indicesSliderItem);
        final TableInfo _existingSliderItem = TableInfo.read(_db, "slider_item");
        if (! _infoSliderItem.equals(_existingSliderItem)) {
          return new RoomOpenHelper.ValidationResult(false, "slider_item(de.miritra.picapica.landing.slideritem.SliderItem).\n"
                  + " Expected:\n" + _infoSliderItem + "\n"
                  + " Found:\n" + _existingSliderItem);
        }
        // Expects the key column slider_item_id and one foreign key into slider_item.id.
        final HashMap<String, TableInfo.Column> _columnsSliderItemOrder = new HashMap<String, TableInfo.Column>(2);
        _columnsSliderItemOrder.put("slider_item_id", new TableInfo.Column("slider_item_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSliderItemOrder.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSliderItemOrder = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysSliderItemOrder.add(new TableInfo.ForeignKey("slider_item", "NO ACTION", "NO ACTION", Arrays.asList("slider_item_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesSliderItemOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSliderItemOrder = new TableInfo("slider_item_order", _columnsSliderItemOrder, _foreignKeysSliderItemOrder, _indicesSliderItemOrder);
        final TableInfo _existingSliderItemOrder = TableInfo.read(_db, "slider_item_order");
        if (! _infoSliderItemOrder.equals(_existingSliderItemOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "slider_item_order(de.miritra.picapica.landing.slideritem.SliderItemOrder).\n"
                  + " Expected:\n" + _infoSliderItemOrder + "\n"
                  + " Found:\n" + _existingSliderItemOrder);
        }
        // saving_id is expected as INTEGER, not null and key position 1. It is also the child
        // column of the only foreign key, which points to saving.id.
        final HashMap<String, TableInfo.Column> _columnsUpdateSaving = new HashMap<String, TableInfo.Column>(2);
        _columnsUpdateSaving.put("saving_id", new TableInfo.Column("saving_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateSaving.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateSaving = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysUpdateSaving.add(new TableInfo.ForeignKey("saving", "NO ACTION", "NO ACTION", Arrays.asList("saving_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesUpdateSaving = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateSaving = new TableInfo("update_saving", _columnsUpdateSaving, _foreignKeysUpdateSaving, _indicesUpdateSaving);
        final TableInfo _existingUpdateSaving = TableInfo.read(_db, "update_saving");
        if (! _infoUpdateSaving.equals(_existingUpdateSaving)) {
          return new RoomOpenHelper.ValidationResult(false, "update_saving(de.miritra.picapica.saving.UpdateSaving).\n"
                  + " Expected:\n" + _infoUpdateSaving + "\n"
                  + " Found:\n" + _existingUpdateSaving);
        }
        // The key column is also the child column of the foreign key to company_location.id.
        // lastTriggered must be non-null.
        final HashMap<String, TableInfo.Column> _columnsTriggeredCompanyLocation = new HashMap<String, TableInfo.Column>(2);
        _columnsTriggeredCompanyLocation.put("company_location_id", new TableInfo.Column("company_location_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTriggeredCompanyLocation.put("lastTriggered", new TableInfo.Column("lastTriggered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTriggeredCompanyLocation = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTriggeredCompanyLocation.add(new TableInfo.ForeignKey("company_location", "NO ACTION", "NO ACTION", Arrays.asList("company_location_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTriggeredCompanyLocation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTriggeredCompanyLocation = new TableInfo("triggered_company_location", _columnsTriggeredCompanyLocation, _foreignKeysTriggeredCompanyLocation, _indicesTriggeredCompanyLocation);
        final TableInfo _existingTriggeredCompanyLocation = TableInfo.read(_db, "triggered_company_location");
        if (! _infoTriggeredCompanyLocation.equals(_existingTriggeredCompanyLocation)) {
          return new RoomOpenHelper.ValidationResult(false, "triggered_company_location(de.miritra.picapica.offer.company.TriggeredCompanyLocation).\n"
                  + " Expected:\n" + _infoTriggeredCompanyLocation + "\n"
                  + " Found:\n" + _existingTriggeredCompanyLocation);
        }
        // The only table whose primary key is TEXT.
        final HashMap<String, TableInfo.Column> _columnsAppVersions = new HashMap<String, TableInfo.Column>(1);
        _columnsAppVersions.put("versionName", new TableInfo.Column("versionName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppVersions = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppVersions = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppVersions = new TableInfo("app_versions", _columnsAppVersions, _foreignKeysAppVersions, _indicesAppVersions);
        final TableInfo _existingAppVersions = TableInfo.read(_db, "app_versions");
        if (! _infoAppVersions.equals(_existingAppVersions)) {
          return new RoomOpenHelper.ValidationResult(false, "app_versions(de.miritra.picapica.start.appversion.AppVersion).\n"
                  + " Expected:\n" + _infoAppVersions + "\n"
                  + " Found:\n" + _existingAppVersions);
        }
        // The capacity of 12 matches the twelve columns. image, bgColor and textColor are the only
        // ones expected to allow null.
        final HashMap<String, TableInfo.Column> _columnsWebviewContent = new HashMap<String, TableInfo.Column>(12);
        _columnsWebviewContent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("bgColor", new TableInfo.Column("bgColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("textColor", new TableInfo.Column("textColor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("isMenuEntry", new TableInfo.Column("isMenuEntry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("isDashboardEntry", new TableInfo.Column("isDashboardEntry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("isOpeningExternalBrowser", new TableInfo.Column("isOpeningExternalBrowser", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("tileSeperatorState", new TableInfo.Column("tileSeperatorState", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsWebviewContent.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWebviewContent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWebviewContent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWebviewContent = new TableInfo("webview_content", _columnsWebviewContent, _foreignKeysWebviewContent, _indicesWebviewContent);
        final TableInfo _existingWebviewContent = TableInfo.read(_db, "webview_content");
        if (! _infoWebviewContent.equals(_existingWebviewContent)) {
          return new RoomOpenHelper.ValidationResult(false, "webview_content(de.miritra.picapica.webview.WebviewContent).\n"
                  + " Expected:\n" + _infoWebviewContent + "\n"
                  + " Found:\n" + _existingWebviewContent);
        }
        // Reached only when all seventeen tables matched. A valid result carries a null message.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "27b1615b696bb2cdb5f4dac5e8bb0e76", "0ef67dc029ab04e20c7a238f1b0b26a5");
    // Takes the context and file name from Room's configuration and installs the callback built
    // above, so every open of this file goes through the delegate. A null name gives an in-memory
    // database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory in the configuration decides which SQLite implementation backs the helper. This
    // class only supplies the callback and the name.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Deletes every row from the seventeen app tables in one transaction and keeps the tables,
   * indices and room_master_table. assertNotMainThread throws on the main thread unless the
   * builder allowed main-thread queries. If any DELETE throws, setTransactionSuccessful is skipped
   * and endTransaction rolls everything back, so no table is left half cleared.
   */
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Getting the writable database may first create or migrate the file through the open helper
    // callbacks above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Foreign keys are checked only at commit, so the tables may be emptied in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // This list must name the same tables as createAllTables; a table left out keeps its rows
      // after a clear. The names are fixed literals wrapped in backquotes.
      for (String _table : new String[]{"category","company","company_location","change_favorite","create_saving","favorite","offer","offer_order","raffle","redeemed_coupon","saving","slider_item","slider_item_order","update_saving","triggered_company_location","app_versions","webview_content"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      // Marks the transaction to commit. The deferred foreign key checks run at that commit, when
      // every table is already empty, so none of them fail.
      super.setTransactionSuccessful();
    } finally {
      // Runs whether or not a DELETE threw. Without the success mark, the transaction rolls back.
      super.endTransaction();
    }
  }

  /**
   * Registers the seventeen tables with the tracker, so observers of queries on any of them are
   * told about writes. The shadow-table and view maps are empty, so tracking follows only these
   * table names, which must match the real table names exactly.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "category","company","company_location","change_favorite","create_saving","favorite","offer","offer_order","raffle","redeemed_coupon","saving","slider_item","slider_item_order","update_saving","triggered_company_location","app_versions","webview_content");
  }

  /**
   * For each of the sixteen types served by the accessors below, returns the converter classes
   * that its implementation reports through a static method. The method's name differs between
   * implementations, but each one returns a list of classes. Each key is the declared return type
   * of an accessor, not the implementation class.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CategoryDao.class, CategoryRoomDao.getRequiredConverters());
    _typeConvertersMap.put(CompanyDao.class, CompanyDaoImpl.getDependencies());
    _typeConvertersMap.put(CompanyLocationDao.class, CompanyLocationDaoImpl.getDependencies());
    _typeConvertersMap.put(ChangeFavoriteDao.class, ChangeFavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SavingDao.class, SavingDaoImpl.getDependencies());
    _typeConvertersMap.put(FavoriteDaoBase.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferDao.class, OfferDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(OfferOrderDaoBase.class, OfferOrderDao.getRequiredConverters());
    _typeConvertersMap.put(RaffleDao.class, RoomRaffleDao.requiredConverters());
    _typeConvertersMap.put(RedeemedCouponDaoBase.class, RedeemedCouponDao.getRequiredConverters());
    _typeConvertersMap.put(SavingRepository.class, SavingRepositoryImpl.getRequiredConverters());
    _typeConvertersMap.put(SliderItemDao.class, SliderItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SliderItemOrderDao.class, SliderItemOrderDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TriggeredCompanyLocationDao.class, TriggeredCompanyLocationDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(AppVersionDao.class, AppVersionRoomDao.dependencies());
    _typeConvertersMap.put(WebviewContentDao.class, WebviewContentRoomDao.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * Double-checked lazy creation: the unlocked read returns an existing DAO cheaply. The second
   * null check inside synchronized(this) stops two threads that both saw null from building two
   * instances. All sixteen accessors lock the database itself, so creating one DAO briefly blocks
   * creation of the others.
   */
  @Override
  public AppVersionDao appVersionDao() {
    if (_appVersionDao != null) {
      return _appVersionDao;
    } else {
      synchronized(this) {
        if(_appVersionDao == null) {
          _appVersionDao = new AppVersionRoomDao(this);
        }
        return _appVersionDao;
      }
    }
  }

  /**
   * Same pattern as appVersionDao. The instance is a CategoryRoomDao, whose converter list is
   * registered under CategoryDao in getRequiredTypeConverters.
   */
  @Override
  public CategoryDao categoryDao() {
    if (_categoryDao != null) {
      return _categoryDao;
    } else {
      synchronized(this) {
        if(_categoryDao == null) {
          _categoryDao = new CategoryRoomDao(this);
        }
        return _categoryDao;
      }
    }
  }

  /**
   * Builds a CompanyDaoImpl at most once per database instance. Later calls return the cached
   * object without taking the lock.
   */
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDaoImpl(this);
        }
        return _companyDao;
      }
    }
  }

  /**
   * Builds a CompanyLocationDaoImpl under the shared lock. The re-check inside the lock is what
   * keeps the instance single when threads race.
   */
  @Override
  public CompanyLocationDao companyLocationDao() {
    if (_companyLocationDao != null) {
      return _companyLocationDao;
    } else {
      synchronized(this) {
        if(_companyLocationDao == null) {
          _companyLocationDao = new CompanyLocationDaoImpl(this);
        }
        return _companyLocationDao;
      }
    }
  }

  /**
   * Builds a ChangeFavoriteDao_Impl bound to this database. The volatile field makes the finished
   * object visible to threads that read it without the lock.
   */
  @Override
  public ChangeFavoriteDao changeFavoriteDao() {
    if (_changeFavoriteDao != null) {
      return _changeFavoriteDao;
    } else {
      synchronized(this) {
        if(_changeFavoriteDao == null) {
          _changeFavoriteDao = new ChangeFavoriteDao_Impl(this);
        }
        return _changeFavoriteDao;
      }
    }
  }

  /**
   * Builds a SavingDaoImpl. Its converter list is registered under SavingDao, separately from
   * SavingRepository's entry.
   */
  @Override
  public SavingDao savingDao() {
    if (_savingDao != null) {
      return _savingDao;
    } else {
      synchronized(this) {
        if(_savingDao == null) {
          _savingDao = new SavingDaoImpl(this);
        }
        return _savingDao;
      }
    }
  }

  /**
   * Returns the favorites DAO as FavoriteDaoBase while building a FavoriteDao_Impl. Callers see
   * only the base type.
   */
  @Override
  public FavoriteDaoBase favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  /**
   * Builds an OfferDao_Impl once. Concurrent first calls wait on the database lock, and only the
   * first one constructs the object.
   */
  @Override
  public OfferDao offerDao() {
    if (_offerDao != null) {
      return _offerDao;
    } else {
      synchronized(this) {
        if(_offerDao == null) {
          _offerDao = new OfferDao_Impl(this);
        }
        return _offerDao;
      }
    }
  }

  /**
   * Builds an OfferOrderDao and stores it in the field typed OfferOrderDaoBase. Later calls return
   * that same object.
   */
  @Override
  public OfferOrderDaoBase offerOrderDao() {
    if (_offerOrderDao != null) {
      return _offerOrderDao;
    } else {
      synchronized(this) {
        if(_offerOrderDao == null) {
          _offerOrderDao = new OfferOrderDao(this);
        }
        return _offerOrderDao;
      }
    }
  }

  /**
   * Builds a RoomRaffleDao once per database. Its converters come from
   * RoomRaffleDao.requiredConverters in getRequiredTypeConverters.
   */
  @Override
  public RaffleDao raffleDao() {
    if (_raffleDao != null) {
      return _raffleDao;
    } else {
      synchronized(this) {
        if(_raffleDao == null) {
          _raffleDao = new RoomRaffleDao(this);
        }
        return _raffleDao;
      }
    }
  }

  /**
   * Builds a RedeemedCouponDao and returns it as RedeemedCouponDaoBase. It follows the same
   * locking and caching as the other accessors.
   */
  @Override
  public RedeemedCouponDaoBase redeemedCouponDao() {
    if (_redeemedCouponDao != null) {
      return _redeemedCouponDao;
    } else {
      synchronized(this) {
        if(_redeemedCouponDao == null) {
          _redeemedCouponDao = new RedeemedCouponDao(this);
        }
        return _redeemedCouponDao;
      }
    }
  }

  /**
   * Creates the saving repository lazily in the same way as the DAOs. A SavingRepositoryImpl
   * receives this database, and the result is cached in _savingRepository.
   */
  @Override
  public SavingRepository savingRepository() {
    if (_savingRepository != null) {
      return _savingRepository;
    } else {
      synchronized(this) {
        if(_savingRepository == null) {
          _savingRepository = new SavingRepositoryImpl(this);
        }
        return _savingRepository;
      }
    }
  }

  /**
   * Builds a SliderItemDaoImpl at most once. Its converter list is registered under SliderItemDao
   * in getRequiredTypeConverters.
   */
  @Override
  public SliderItemDao sliderItemDao() {
    if (_sliderItemDao != null) {
      return _sliderItemDao;
    } else {
      synchronized(this) {
        if(_sliderItemDao == null) {
          _sliderItemDao = new SliderItemDaoImpl(this);
        }
        return _sliderItemDao;
      }
    }
  }

  /**
   * Builds a SliderItemOrderDaoImpl under the shared lock. The cached instance is returned on
   * every later call.
   */
  @Override
  public SliderItemOrderDao sliderItemOrderDao() {
    if (_sliderItemOrderDao != null) {
      return _sliderItemOrderDao;
    } else {
      synchronized(this) {
        if(_sliderItemOrderDao == null) {
          _sliderItemOrderDao = new SliderItemOrderDaoImpl(this);
        }
        return _sliderItemOrderDao;
      }
    }
  }

  /**
   * Builds a TriggeredCompanyLocationDaoImpl once per database. The unlocked fast path relies on
   * the volatile field.
   */
  @Override
  public TriggeredCompanyLocationDao triggeredCompanyLocationDao() {
    if (_triggeredCompanyLocationDao != null) {
      return _triggeredCompanyLocationDao;
    } else {
      synchronized(this) {
        if(_triggeredCompanyLocationDao == null) {
          _triggeredCompanyLocationDao = new TriggeredCompanyLocationDaoImpl(this);
        }
        return _triggeredCompanyLocationDao;
      }
    }
  }

  /**
   * Builds a WebviewContentRoomDao lazily. This is the last of the sixteen cached accessors, and
   * it uses the same double-checked locking on the database object.
   */
  @Override
  public WebviewContentDao webviewContentDao() {
    if (_webviewContentDao != null) {
      return _webviewContentDao;
    } else {
      synchronized(this) {
        if(_webviewContentDao == null) {
          _webviewContentDao = new WebviewContentRoomDao(this);
        }
        return _webviewContentDao;
      }
    }
  }
}
