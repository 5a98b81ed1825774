/*
 * Assembles a SyncDelegate for injection from four providers: the map from model class to batch
 * handler, the rx preferences wrapper, the sync registry and the schema version. Each get call
 * resolves all four and builds a fresh delegate, so nothing is cached here. The delegate compares
 * this schema version with the stored one to decide whether the local data counts as empty.
 */
package store;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Creates a new SyncDelegate on every get call.
 */
public final class SyncDelegate_Factory implements Factory<SyncDelegate> {
  /**
   * The keys are model classes. A table missing from this map makes the delegate throw
   * IllegalArgumentException when it is asked to write, delete or clear that table.
   */
  private final Provider<Map<Class<? extends IdentifiedModel>, BatchHandler>> handlersProvider;
  private final Provider<RxSharedPreferences> preferencesProvider;
  private final Provider<SyncRegistry> registryProvider;
  private final Provider<Integer> schemaVersionProvider;

  public SyncDelegate_Factory(Provider<Map<Class<? extends IdentifiedModel>, BatchHandler>> handlersProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<SyncRegistry> registryProvider, Provider<Integer> schemaVersionProvider) {
    this.handlersProvider = handlersProvider;
    this.preferencesProvider = preferencesProvider;
    this.registryProvider = registryProvider;
    this.schemaVersionProvider = schemaVersionProvider;
  }

  @Override
  public SyncDelegate get() {
    return new SyncDelegate(handlersProvider.get(), preferencesProvider.get(), registryProvider.get(), schemaVersionProvider.get());
  }

  public static SyncDelegate_Factory create(Provider<Map<Class<? extends IdentifiedModel>, BatchHandler>> handlersProvider, Provider<RxSharedPreferences> preferencesProvider, Provider<SyncRegistry> registryProvider, Provider<Integer> schemaVersionProvider) {
    return new SyncDelegate_Factory(handlersProvider, preferencesProvider, registryProvider, schemaVersionProvider);
  }
}
