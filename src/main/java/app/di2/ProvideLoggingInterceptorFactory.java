package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideLoggingInterceptorFactory implements Factory<oe.a_2> {
  public final NetworkModule module;

  public ProvideLoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public oe.a_2 get() {
    // Each call builds a new BODY-level logging interceptor unless the binding is scoped
    // elsewhere.
    return proxyProvideLoggingInterceptor(module);
  }

  public static ProvideLoggingInterceptorFactory create(NetworkModule module) {
    return new ProvideLoggingInterceptorFactory(module);
  }

  public static oe.a_2 proxyProvideLoggingInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
