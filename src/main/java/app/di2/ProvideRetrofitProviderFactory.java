/*
 * Supplies a RetrofitProvider for injection. get() calls NetworkModule.provideRetrofitProvider
 * through a static proxy, and the module constructs a new provider on each call.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ProvideRetrofitProviderFactory implements Factory<RetrofitProvider> {
  public final NetworkModule module;

  public ProvideRetrofitProviderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public RetrofitProvider get() {
    return proxyProvideRetrofitProvider(module);
  }

  public static ProvideRetrofitProviderFactory create(NetworkModule module) {
    return new ProvideRetrofitProviderFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null.
   */
  public static RetrofitProvider proxyProvideRetrofitProvider(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideRetrofitProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
