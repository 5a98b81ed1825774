/*
 * Supplies an AccountApi. get() reads the Retrofit from its provider on every call and passes it
 * to NetworkModule.provideAccountApi, which builds the interface with retrofit.create, so each
 * call yields a new implementation.
 */
package app.network;

import app.account.AccountApi;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class AccountApiFactory implements Factory<AccountApi>{
  private final Provider<Retrofit> retrofitProvider;

  public AccountApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static AccountApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(retrofitProvider);
  }

  public static AccountApi provideInstance(Retrofit retrofit) {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than handing null to callers.
    return Preconditions.checkNotNull(NetworkModule.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
