/*
 * Dagger factory that builds a new HomeContentRepository on each get() from four raw Providers,
 * casting each supplied object to the constructor's parameter type. A wrongly bound Provider fails
 * with a ClassCastException only when get() runs.
 */
package app.account;

import account.rest.HomeContentApi;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.store.CacheGateway;

import app.helpers.ConfigManager;

/**
 * Factory (in hb sense) for creating instance of HomeContentRepository
 */
public final class ServiceFactory implements Factory {
	public final Provider apiProvider;
	public final Provider contextProvider;
	public final Provider repositoryProvider;
	public final Provider cacheProvider;

	public ServiceFactory(Provider apiProvider, Provider contextProvider, Provider repositoryProvider, Provider cacheProvider) {
		this.apiProvider = apiProvider;
		this.contextProvider = contextProvider;
		this.repositoryProvider = repositoryProvider;
		this.cacheProvider = cacheProvider;
	}

	public static ServiceFactory create(Provider apiProvider, Provider contextProvider, Provider repositoryProvider, Provider cacheProvider) {
		return new ServiceFactory(apiProvider, contextProvider, repositoryProvider, cacheProvider);
	}


	@Override
	public HomeContentRepository get() {
		// Goes by type, not by field name: repositoryProvider must supply the CacheGateway and
		// cacheProvider the ConfigManager.
		return new HomeContentRepository(
				(HomeContentApi) this.apiProvider.get(),
				(Application) this.contextProvider.get(),
				(CacheGateway) this.repositoryProvider.get(),
				(ConfigManager) this.cacheProvider.get());
	}
}
