/*
 * Supplies a CacheGateway by resolving a ConfigManager from its provider and passing it to
 * SchedulerModule.createScheduler through the static provideScheduler. Because the module builds a
 * new RealmCacheStore each time, every get call yields a separate store.
 */
package app.di2;

import app.helpers.ConfigManager;

import app.store.CacheGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SchedulerModuleFactory implements Factory {

    public final SchedulerModule module;
    public final Provider configManagerProvider;

    public SchedulerModuleFactory(SchedulerModule module, Provider configManagerProvider) {
        this.module = module;
        this.configManagerProvider = configManagerProvider;
    }

    public static SchedulerModuleFactory create(SchedulerModule module, Provider configManagerProvider) {
        return new SchedulerModuleFactory(module, configManagerProvider);
    }

    @Override
    public CacheGateway get() {
        return provideScheduler(module, (ConfigManager) this.configManagerProvider.get());
    }

    public static CacheGateway provideScheduler(SchedulerModule instance, ConfigManager configManager) {
        // checkNotNull throws with this message if createScheduler returns null.
        return (CacheGateway) Preconditions.checkNotNull(instance.createScheduler(configManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
