/*
 * Dagger factory for the sync schema version. A single shared instance's get() boxes the value
 * SyncSchemaVersion returns, which is 3.
 */
package app.sync;

import dagger.internal.Factory;

public final class SchemaVersionProvider implements Factory<Integer> {


    private static final SchemaVersionProvider INSTANCE = new SchemaVersionProvider();


    public static SchemaVersionProvider getInstance() {
        return INSTANCE;
    }

    public static int getVersion() {
        return SyncSchemaVersion.getSchemaVersion();
    }

    @Override
    public Integer get() {
        return getVersion();
    }

}
