/*
 * Supplies an AnalyticsApi for injection by delegating to ServiceModule.provideRepository. It
 * keeps the module and providers for RetrofitProvider, HeadersStore and UserApi. get() takes one
 * instance from each, in that order, and the static proxy calls the module and throws
 * NullPointerException on a null result.
 */
package app.di2;

import account.rest.AnalyticsApi;
import account.rest.UserApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ProvideRepositoryFactory implements Factory<AnalyticsApi> {
  public final ServiceModule module;

  public final Provider<RetrofitProvider> retrofitProvider;

  /**
   * Supplies the HeadersStore, the second module argument.
   */
  public final Provider<HeadersStore> interceptorProvider;

  /**
   * Supplies the UserApi, the third module argument.
   */
  public final Provider<UserApi> serviceProvider;

  public ProvideRepositoryFactory(ServiceModule module,
      Provider<RetrofitProvider> retrofitProvider, Provider<HeadersStore> interceptorProvider,
      Provider<UserApi> serviceProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
    this.interceptorProvider = interceptorProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public AnalyticsApi get() {
    return proxyProvideRepository(module, retrofitProvider.get(), interceptorProvider.get(), serviceProvider.get());
  }

  public static ProvideRepositoryFactory create(ServiceModule module,
      Provider<RetrofitProvider> retrofitProvider, Provider<HeadersStore> interceptorProvider,
      Provider<UserApi> serviceProvider) {
    return new ProvideRepositoryFactory(module, retrofitProvider, interceptorProvider, serviceProvider);
  }

  public static AnalyticsApi proxyProvideRepository(ServiceModule instance,
      RetrofitProvider retrofitProvider, HeadersStore interceptorProvider, UserApi serviceProvider) {
    return Preconditions.checkNotNull(instance.provideRepository(retrofitProvider, interceptorProvider, serviceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
