/*
 * Supplies TokenStorage for injection. get() pulls the Application from its provider and passes it
 * through the static proxy to NetworkModule.provideStorage, which wraps it in an AuthTokenStore. A
 * null result raises NullPointerException.
 */
package app.di2;

import android.app.Application;
import app.TokenStorage;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideStorageFactory implements Factory<TokenStorage> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  public ProvideStorageFactory(NetworkModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TokenStorage get() {
    // The Application is fetched again on each get() before the storage is built.
    return proxyProvideStorage(module, applicationProvider.get());
  }

  public static ProvideStorageFactory create(NetworkModule module,
      Provider<Application> applicationProvider) {
    return new ProvideStorageFactory(module, applicationProvider);
  }

  public static TokenStorage proxyProvideStorage(NetworkModule instance,
      Application injector) {
    return Preconditions.checkNotNull(instance.provideStorage(injector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
