/*
 * Supplies the HTTP logging interceptor for injection by calling
 * NetworkModule.provideLoggingInterceptor. The call goes through a static proxy that rejects null
 * with NullPointerException, and the factory holds only the module.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggingInterceptorFactory implements Factory<okhttp3.logging.HttpLoggingInterceptor> {
  public final NetworkModule module;

  public ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    // Each call builds a new NONE-level logging interceptor unless the binding is scoped
    // elsewhere.
    return proxyProvideLoggingInterceptor(module);
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  /**
   * Usable without a factory instance, given only the module.
   */
  public static okhttp3.logging.HttpLoggingInterceptor proxyProvideLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
