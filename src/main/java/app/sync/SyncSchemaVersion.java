/*
 * Holds the sync schema version, which SchemaVersionProvider reads through the package-private
 * method.
 */
package app.sync;

public abstract class SyncSchemaVersion {

    static int getSchemaVersion() {
        return 3;
    }

}
