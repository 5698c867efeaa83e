package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideHttpClientFactory implements Factory<be.b0_2> {
  public final NetworkModule module;

  public final Provider<oe.a_2> loggingProvider;

  public ProvideHttpClientFactory(NetworkModule module,
      Provider<oe.a_2> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public be.b0_2 get() {
    // The HTTP client depends only on the logging interceptor, so that interceptor is resolved
    // first.
    return proxyProvideHttpClient(module, loggingProvider.get());
  }

  public static ProvideHttpClientFactory create(NetworkModule module,
      Provider<oe.a_2> loggingProvider) {
    return new ProvideHttpClientFactory(module, loggingProvider);
  }

  public static be.b0_2 proxyProvideHttpClient(NetworkModule instance,
      oe.a_2 interceptor) {
    return Preconditions.checkNotNull(instance.provideHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
