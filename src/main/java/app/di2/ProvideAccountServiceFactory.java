/*
 * Supplies a LiveTvApi for injection by delegating to ServiceModule.provideAccountService. The
 * factory holds the module and three providers. Each get() asks every provider for its current
 * instance and hands them to the static proxy, which calls the module and turns a null result into
 * an exception.
 */
package app.di2;

import account.rest.LiveTvApi;
import account.rest.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ProvideAccountServiceFactory implements Factory<LiveTvApi> {
  public final ServiceModule module;

  public final Provider<RetrofitProvider> retrofitProvider;

  public final Provider<HeadersStore> headersStoreProvider;

  public final Provider<UserApi> userApiProvider;

  public ProvideAccountServiceFactory(ServiceModule module,
      Provider<RetrofitProvider> retrofitProvider, Provider<HeadersStore> headersStoreProvider,
      Provider<UserApi> userApiProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.headersStoreProvider = headersStoreProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public LiveTvApi get() {
    // Providers are queried in the module method's parameter order: RetrofitProvider,
    // HeadersStore, then UserApi.
    return proxyProvideAccountService(module, retrofitProvider.get(), headersStoreProvider.get(), userApiProvider.get());
  }

  public static ProvideAccountServiceFactory create(ServiceModule module,
      Provider<RetrofitProvider> retrofitProvider, Provider<HeadersStore> headersStoreProvider,
      Provider<UserApi> userApiProvider) {
    return new ProvideAccountServiceFactory(module, retrofitProvider, headersStoreProvider, userApiProvider);
  }

  public static LiveTvApi proxyProvideAccountService(ServiceModule instance,
      RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a null LiveTvApi never escapes.
    return Preconditions.checkNotNull(instance.provideAccountService(retrofitProvider, headersStore, userApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
