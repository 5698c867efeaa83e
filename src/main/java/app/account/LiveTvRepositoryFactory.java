/*
 * Dagger factory that builds a fresh LiveTvRepository on each get() from four Providers, casting
 * each supplied object to the type the constructor expects. The Providers are raw, so a wrongly
 * bound type fails with a ClassCastException when get() runs, not at construction.
 */
package app.account;

import account.rest.LiveTvApi;
import account.rest.UserApi;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.store.CacheGateway;

/**
 * Factory (in hb sense) for creating instance of LiveTvRepository
 */
public final class LiveTvRepositoryFactory implements Factory {
	public final Provider serviceProvider;
	public final Provider dataSourceProvider;
	public final Provider contextProvider;
	public final Provider deviceProvider;

	public LiveTvRepositoryFactory(Provider serviceProvider, Provider dataSourceProvider, Provider contextProvider, Provider deviceProvider) {
		this.serviceProvider = serviceProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.contextProvider = contextProvider;
		this.deviceProvider = deviceProvider;
	}

	public static LiveTvRepositoryFactory create(Provider serviceProvider, Provider dataSourceProvider, Provider contextProvider, Provider deviceProvider) {
		return new LiveTvRepositoryFactory(serviceProvider, dataSourceProvider, contextProvider, deviceProvider);
	}

	@Override
	public LiveTvRepository get() {
		// Provider order maps to the constructor as API, cache, application and UserApi, which
		// differs from the field order only in naming; no instance is cached here.
		return new LiveTvRepository(
				(LiveTvApi) this.serviceProvider.get(),
				(CacheGateway) this.dataSourceProvider.get(),
				(Application) this.contextProvider.get(),
				(UserApi) this.deviceProvider.get());
	}

}
