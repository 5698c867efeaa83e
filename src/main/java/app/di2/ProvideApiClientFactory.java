/*
 * Supplies Gson for injection by calling NetworkModule.provideApiClient, which builds a new
 * lenient-integer Gson each time.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideApiClientFactory implements Factory<com.google.gson.Gson> {
  public final NetworkModule module;

  public ProvideApiClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public com.google.gson.Gson get() {
    return proxyProvideApiClient(module);
  }

  public static ProvideApiClientFactory create(NetworkModule module) {
    return new ProvideApiClientFactory(module);
  }

  /**
   * Usable without a factory instance; a null Gson raises NullPointerException instead of being
   * returned.
   */
  public static com.google.gson.Gson proxyProvideApiClient(NetworkModule instance) {
    return Preconditions.checkNotNull(instance.provideApiClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
