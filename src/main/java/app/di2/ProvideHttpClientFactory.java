/*
 * Supplies the OkHttpClient for injection. get() obtains a logging interceptor from its provider
 * and passes it through the static proxy to NetworkModule.provideHttpClient. The result is checked
 * for null before it is returned.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHttpClientFactory implements Factory<okhttp3.OkHttpClient> {
  public final NetworkModule module;

  public final Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider;

  public ProvideHttpClientFactory(NetworkModule module,
      Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public okhttp3.OkHttpClient get() {
    // Whatever interceptor the provider returns is installed on the client, so its level decides
    // what the client logs.
    return proxyProvideHttpClient(module, loggingProvider.get());
  }

  public static ProvideHttpClientFactory create(NetworkModule module,
      Provider<okhttp3.logging.HttpLoggingInterceptor> loggingProvider) {
    return new ProvideHttpClientFactory(module, loggingProvider);
  }

  public static okhttp3.OkHttpClient proxyProvideHttpClient(NetworkModule instance,
      okhttp3.logging.HttpLoggingInterceptor interceptor) {
    return Preconditions.checkNotNull(instance.provideHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
