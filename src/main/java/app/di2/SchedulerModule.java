/*
 * Produces the CacheGateway by wrapping the given ConfigManager in a new RealmCacheStore on each
 * call.
 */
package app.di2;

import app.helpers.ConfigManager;

import app.store.CacheGateway;
import app.store.RealmCacheStore;

public class SchedulerModule {

    public CacheGateway createScheduler(ConfigManager configManager) {
        return new RealmCacheStore(configManager);
    }

}
