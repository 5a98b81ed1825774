package app.network;

import app.account.AccountApi;
import inject.Checks;
import inject.Factory;
import provider.InstanceProvider;
import retrofit2.Retrofit;

/**
 * Creates AccountApi from the Retrofit supplied by the provider.
 */
@SuppressWarnings("all")
public final class AccountApiFactory implements Factory<AccountApi>{
  private final InstanceProvider<Retrofit> retrofitProvider;

  public AccountApiFactory(InstanceProvider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccountApi get() {
    return provideInstance(retrofitProvider.get());
  }

  public static AccountApiFactory create(InstanceProvider<Retrofit> retrofitProvider) {
    return new AccountApiFactory(retrofitProvider);
  }

  public static AccountApi provideInstance(Retrofit retrofit) {
    // Throws if the module method returns null.
    return Checks.checkNotNull(NetworkModule.provideAccountApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
