/*
 * Room migrations that carry an installed database of version 1, 2 or 3 to version 4. Room runs
 * them as a chain, so a version-1 database passes through both empty steps before the last one.
 * The last step drops each table named in TABLES and then runs the SCHEMA_4 statements in order,
 * so all rows of the old tables are lost. Only that step reads the two arrays.
 */
package app.data;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The steps from the older database versions to version 4. The tables of versions 1 to 3 hold content that the
 * sync brings again, so the last step replaces them with the tables of version 4 instead of converting them.
 */
public final class Migrations {
    /** From version 1 to 2: nothing to do, the step to version 4 rebuilds the tables. */
    public static final Migration MIGRATION_1 = new Migration(1, 2) {
        // Room needs a Migration object for each step on the path from the installed version, and
        // an empty body is enough to advance from version 1 to 2.
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
        }
    };

    /** From version 2 to 3: nothing to do, the step to version 4 rebuilds the tables. */
    public static final Migration MIGRATION_2 = new Migration(2, 3) {
        // Same as the first step: without this object, a version-2 database has no step in this
        // class toward version 3.
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
        }
    };

    /** From version 3 to 4: drops the old tables and creates those of version 4. */
    public static final Migration MIGRATION_3 = new Migration(3, 4) {
        // Also runs as the final step for databases that started at version 1 or 2; it never reads
        // the old rows.
        @Override
        public void migrate(@NonNull final SupportSQLiteDatabase database) {
            // The drops come first so that the CREATE TABLE IF NOT EXISTS statements below cannot
            // skip an existing table and leave its old columns in place.
            for (String table : TABLES) {
                // IF EXISTS skips a table that an older version never had instead of failing. In
                // SQLite, dropping a table also drops its indexes, so the index statements create
                // them anew.
                database.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
            // Each index statement follows the table it indexes, and it has to, because CREATE
            // INDEX needs the table to exist.
            for (String statement : SCHEMA_4) {
                // An SQL error here is thrown out of migrate and ends the migration.
                database.execSQL(statement);
            }
        }
    };

    /**
     * Names the seventeen tables dropped in step 3, each once. They are exactly the seventeen
     * tables that SCHEMA_4 creates, so a table added to one array belongs in the other too.
     */
    private static final String[] TABLES = {"category", "company", "company_location", "change_favorite", "create_saving", "favorite", "offer", "offer_order", "raffle", "redeemed_coupon", "saving", "slider_item", "slider_item_order", "update_saving", "triggered_company_location", "app_versions", "webview_content"};

    /**
     * These 22 statements must yield the tables, columns, keys and indexes that Room expects for
     * version 4, or Room rejects the database after migrating. Backticks quote names such as add
     * and end, which are SQL keywords. Where foreign keys are enforced, those marked DEFERRABLE
     * INITIALLY DEFERRED are checked at commit, so a transaction can insert a child row before its
     * parent; the others are checked at each statement.
     */
    private static final String[] SCHEMA_4 = {
            "CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `company` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `logo` TEXT NOT NULL, `website` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `company_location` (`id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `street` TEXT, `postalCode` TEXT, `city` TEXT NOT NULL, `telephone` TEXT, `latitude` REAL, `longitude` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`company_id`) REFERENCES `company`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_company_location_company_id` ON `company_location` (`company_id`)",
            "CREATE TABLE IF NOT EXISTS `change_favorite` (`offer_id` INTEGER NOT NULL, `add` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE TABLE IF NOT EXISTS `create_saving` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `offer_id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `amount` INTEGER, `serverId` INTEGER, `temporary` INTEGER NOT NULL, FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE INDEX IF NOT EXISTS `index_create_saving_offer_id` ON `create_saving` (`offer_id`)",
            "CREATE TABLE IF NOT EXISTS `favorite` (`offer_id` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `offer` (`id` INTEGER NOT NULL, `company_id` INTEGER NOT NULL, `image` TEXT NOT NULL, `description` TEXT NOT NULL, `profitType` TEXT NOT NULL, `profitAmount` INTEGER, `profitPercent` INTEGER, `tags` TEXT, `category_id` INTEGER NOT NULL, `coupon` INTEGER NOT NULL, `availabilityStart` INTEGER, `availabilityEnd` INTEGER, `newUntil` INTEGER, `onlineOfferWebsite` TEXT, `onlineOfferTelephone` TEXT, `onlineOfferInfotext` TEXT, `onlineOfferSaving` INTEGER NOT NULL, `onlineOfferWebview` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`company_id`) REFERENCES `company`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED, FOREIGN KEY(`category_id`) REFERENCES `category`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_offer_company_id` ON `offer` (`company_id`)",
            "CREATE INDEX IF NOT EXISTS `index_offer_category_id` ON `offer` (`category_id`)",
            "CREATE TABLE IF NOT EXISTS `offer_order` (`offer_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `raffle` (`id` INTEGER NOT NULL, `title` TEXT NOT NULL, `subtitle` TEXT NOT NULL, `description` TEXT, `image` TEXT NOT NULL, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL, `winners` TEXT, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `redeemed_coupon` (`offer_id` INTEGER NOT NULL, PRIMARY KEY(`offer_id`), FOREIGN KEY(`offer_id`) REFERENCES `offer`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE INDEX IF NOT EXISTS `index_redeemed_coupon_offer_id` ON `redeemed_coupon` (`offer_id`)",
            "CREATE TABLE IF NOT EXISTS `saving` (`id` INTEGER NOT NULL, `time` INTEGER NOT NULL, `amount` INTEGER, `companyName` TEXT NOT NULL, `companyLogo` TEXT NOT NULL, `offerImage` TEXT NOT NULL, `offerProfitType` TEXT NOT NULL, `offerProfitPercent` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `slider_item` (`id` INTEGER NOT NULL, `image` TEXT NOT NULL, `offer_id` INTEGER, `raffle_id` INTEGER, `webview_content_id` INTEGER, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `slider_item_order` (`slider_item_id` INTEGER NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`slider_item_id`), FOREIGN KEY(`slider_item_id`) REFERENCES `slider_item`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `update_saving` (`saving_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `amount` INTEGER, FOREIGN KEY(`saving_id`) REFERENCES `saving`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )",
            "CREATE TABLE IF NOT EXISTS `triggered_company_location` (`company_location_id` INTEGER NOT NULL, `lastTriggered` INTEGER NOT NULL, PRIMARY KEY(`company_location_id`), FOREIGN KEY(`company_location_id`) REFERENCES `company_location`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION DEFERRABLE INITIALLY DEFERRED)",
            "CREATE TABLE IF NOT EXISTS `app_versions` (`versionName` TEXT NOT NULL, PRIMARY KEY(`versionName`))",
            "CREATE TABLE IF NOT EXISTS `webview_content` (`id` INTEGER NOT NULL, `image` TEXT, `bgColor` TEXT, `textColor` TEXT, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `icon` TEXT NOT NULL, `isMenuEntry` INTEGER NOT NULL, `isDashboardEntry` INTEGER NOT NULL, `isOpeningExternalBrowser` INTEGER NOT NULL, `tileSeperatorState` TEXT NOT NULL, `position` INTEGER NOT NULL, PRIMARY KEY(`id`))"
    };

    /**
     * No instances; only the static migrations are used.
     */
    private Migrations() {
    }
}
