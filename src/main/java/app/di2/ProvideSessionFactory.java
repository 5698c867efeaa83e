/*
 * Supplies the ConfigManager for injection by delegating to NetworkModule.provideSession. It
 * stores the module plus five providers, one for each argument of the manager. Each get() draws
 * the Application, ConfigApi, RetrofitProvider, Gson and HeadersStore from those providers and
 * passes them to the static proxy, which invokes the module and throws NullPointerException if it
 * returns null.
 */
package app.di2;

import android.app.Application;
import account.rest.ConfigApi;
import app.helpers.ConfigManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.HeadersStore;
import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ProvideSessionFactory implements Factory<ConfigManager> {
  public final NetworkModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Supplies the ConfigApi handed to the manager.
   */
  public final Provider<ConfigApi> configApiProvider;

  public final Provider<RetrofitProvider> retrofitProvider;

  public final Provider<com.google.gson.Gson> jsonParserProvider;

  /**
   * Supplies the HeadersStore, the last argument of provideSession.
   */
  public final Provider<HeadersStore> headersStoreProvider;

  public ProvideSessionFactory(NetworkModule module, Provider<Application> applicationProvider,
      Provider<ConfigApi> configApiProvider, Provider<RetrofitProvider> retrofitProvider,
      Provider<com.google.gson.Gson> jsonParserProvider, Provider<HeadersStore> headersStoreProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.configApiProvider = configApiProvider;
    this.retrofitProvider = retrofitProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.headersStoreProvider = headersStoreProvider;
  }

  @Override
  public ConfigManager get() {
    // Argument order must match provideSession's parameter list: Application, ConfigApi,
    // RetrofitProvider, Gson, HeadersStore.
    return proxyProvideSession(module, applicationProvider.get(), configApiProvider.get(), retrofitProvider.get(), jsonParserProvider.get(), headersStoreProvider.get());
  }

  public static ProvideSessionFactory create(NetworkModule module,
      Provider<Application> applicationProvider, Provider<ConfigApi> configApiProvider,
      Provider<RetrofitProvider> retrofitProvider, Provider<com.google.gson.Gson> jsonParserProvider,
      Provider<HeadersStore> headersStoreProvider) {
    return new ProvideSessionFactory(module, applicationProvider, configApiProvider, retrofitProvider, jsonParserProvider, headersStoreProvider);
  }

  public static ConfigManager proxyProvideSession(NetworkModule instance,
      Application injector, ConfigApi configApi, RetrofitProvider retrofitProvider,
      com.google.gson.Gson jsonParser, HeadersStore storeInterceptor) {
    return Preconditions.checkNotNull(instance.provideSession(injector, configApi, retrofitProvider, jsonParser, storeInterceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
