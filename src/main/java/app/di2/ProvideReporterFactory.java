/*
 * Supplies the analytics Reporter for injection. get() fetches a ConfigManager from its provider
 * and hands it, through the static proxy, to ServiceModule.provideReporter, which may open a
 * reporting session from that manager's active config.
 */
package app.di2;

import app.helpers.ConfigManager;
import co.belnetra.platform.Reporter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideReporterFactory implements Factory<Reporter> {
  public final ServiceModule module;

  public final Provider<ConfigManager> sessionProvider;

  public ProvideReporterFactory(ServiceModule module, Provider<ConfigManager> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public Reporter get() {
    // A ConfigManager is fetched on every get(), even when the reporter already has a session and
    // does not use it.
    return proxyProvideReporter(module, sessionProvider.get());
  }

  public static ProvideReporterFactory create(ServiceModule module,
      Provider<ConfigManager> sessionProvider) {
    return new ProvideReporterFactory(module, sessionProvider);
  }

  public static Reporter proxyProvideReporter(ServiceModule instance,
      ConfigManager configManager) {
    return Preconditions.checkNotNull(instance.provideReporter(configManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
