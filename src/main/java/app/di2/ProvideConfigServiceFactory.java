/*
 * Supplies the ConfigApi for injection through ServiceModule.provideConfigService. Each get()
 * fetches the Application, Gson and OkHttpClient from their providers and passes them to the
 * static proxy. The proxy builds the config client and rejects a null result.
 */
package app.di2;

import android.app.Application;
import account.rest.ConfigApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConfigServiceFactory implements Factory<ConfigApi> {
  public final ServiceModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<com.google.gson.Gson> jsonParserProvider;

  public final Provider<okhttp3.OkHttpClient> okHttpClientProvider;

  public ProvideConfigServiceFactory(ServiceModule module,
      Provider<Application> applicationProvider, Provider<com.google.gson.Gson> jsonParserProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigApi get() {
    // The Application yields the base URL resource, Gson the response converter and OkHttpClient
    // the transport, all fetched again on every get().
    return proxyProvideConfigService(module, applicationProvider.get(), jsonParserProvider.get(), okHttpClientProvider.get());
  }

  public static ProvideConfigServiceFactory create(ServiceModule module,
      Provider<Application> applicationProvider, Provider<com.google.gson.Gson> jsonParserProvider,
      Provider<okhttp3.OkHttpClient> okHttpClientProvider) {
    return new ProvideConfigServiceFactory(module, applicationProvider, jsonParserProvider, okHttpClientProvider);
  }

  public static ConfigApi proxyProvideConfigService(ServiceModule instance,
      Application injector, com.google.gson.Gson jsonParser, okhttp3.OkHttpClient okHttpClient) {
    // Preconditions.checkNotNull throws NullPointerException with the given message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.provideConfigService(injector, jsonParser, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
