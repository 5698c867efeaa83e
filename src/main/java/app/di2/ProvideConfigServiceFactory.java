package app.di2;

import android.app.Application;
import account.rest.ConfigApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideConfigServiceFactory implements Factory<ConfigApi> {
  public final ServiceModule module;

  public final Provider<Application> applicationProvider;

  public final Provider<v9.d_2> jsonParserProvider;

  public final Provider<be.b0_2> okHttpClientProvider;

  public ProvideConfigServiceFactory(ServiceModule module,
      Provider<Application> applicationProvider, Provider<v9.d_2> jsonParserProvider,
      Provider<be.b0_2> okHttpClientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.jsonParserProvider = jsonParserProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ConfigApi get() {
    // Argument order must match provideConfigService: application, JSON parser, then HTTP client.
    return proxyProvideConfigService(module, applicationProvider.get(), jsonParserProvider.get(), okHttpClientProvider.get());
  }

  public static ProvideConfigServiceFactory create(ServiceModule module,
      Provider<Application> applicationProvider, Provider<v9.d_2> jsonParserProvider,
      Provider<be.b0_2> okHttpClientProvider) {
    return new ProvideConfigServiceFactory(module, applicationProvider, jsonParserProvider, okHttpClientProvider);
  }

  public static ConfigApi proxyProvideConfigService(ServiceModule instance,
      Application injector, v9.d_2 jsonParser, be.b0_2 okHttpClient) {
    // A null from the module method fails here at injection time instead of later at first use.
    return Preconditions.checkNotNull(instance.provideConfigService(injector, jsonParser, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
