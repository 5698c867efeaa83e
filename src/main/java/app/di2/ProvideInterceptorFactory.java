/*
 * Supplies a HeadersStore for injection by wrapping a TokenStorage taken from its provider. Both
 * get() and the static proxy end in NetworkModule.provideInterceptor. The proxy throws
 * NullPointerException rather than return null.
 */
package app.di2;

import app.TokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.HeadersStore;

public final class ProvideInterceptorFactory implements Factory<HeadersStore> {
  public final NetworkModule module;

  /**
   * Supplies the TokenStorage passed to provideInterceptor.
   */
  public final Provider<TokenStorage> interceptorProvider;

  public ProvideInterceptorFactory(NetworkModule module,
      Provider<TokenStorage> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public HeadersStore get() {
    return proxyProvideInterceptor(module, interceptorProvider.get());
  }

  public static ProvideInterceptorFactory create(NetworkModule module,
      Provider<TokenStorage> interceptorProvider) {
    return new ProvideInterceptorFactory(module, interceptorProvider);
  }

  public static HeadersStore proxyProvideInterceptor(NetworkModule instance,
      TokenStorage injector) {
    return Preconditions.checkNotNull(instance.provideInterceptor(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
