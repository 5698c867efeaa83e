/*
 * Supplies a SearchApi for injection through ServiceModule.provideSubscriptionService. The factory
 * keeps the module with providers for RetrofitProvider, HeadersStore and UserApi, and each get()
 * asks all three in that order. The static proxy calls the module and throws NullPointerException
 * with a fixed message if the module returns null.
 */
package app.di2;

import account.rest.SearchApi;
import account.rest.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ProvideSubscriptionServiceFactory implements Factory<SearchApi> {
  public final ServiceModule module;

  /**
   * Supplies the RetrofitProvider passed first to the module.
   */
  public final Provider<RetrofitProvider> retrofitProvider;

  public final Provider<HeadersStore> headersStoreProvider;

  public final Provider<UserApi> userApiProvider;

  public ProvideSubscriptionServiceFactory(ServiceModule module,
      Provider<RetrofitProvider> retrofitProvider, Provider<HeadersStore> headersStoreProvider,
      Provider<UserApi> userApiProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.headersStoreProvider = headersStoreProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public SearchApi get() {
    // Nothing is cached here: each call asks every provider again, and the module builds a new
    // SearchApi.
    return proxyProvideSubscriptionService(module, retrofitProvider.get(), headersStoreProvider.get(), userApiProvider.get());
  }

  public static ProvideSubscriptionServiceFactory create(ServiceModule module,
      Provider<RetrofitProvider> retrofitProvider, Provider<HeadersStore> headersStoreProvider,
      Provider<UserApi> userApiProvider) {
    return new ProvideSubscriptionServiceFactory(module, retrofitProvider, headersStoreProvider, userApiProvider);
  }

  public static SearchApi proxyProvideSubscriptionService(ServiceModule instance,
      RetrofitProvider retrofitProvider, HeadersStore headersStore, UserApi userApi) {
    return Preconditions.checkNotNull(instance.provideSubscriptionService(retrofitProvider, headersStore, userApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
