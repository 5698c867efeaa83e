/*
 * Dagger factory that builds a new UserRepository on each get() from four raw Providers, casting
 * what each supplies to the constructor's parameter types. Binding the wrong type to a Provider
 * fails with a ClassCastException only when get() runs.
 */
package app.account;

import account.rest.UserApi;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.store.CacheGateway;

import app.helpers.ConfigManager;

/**
 * Factory class for repository
 *
 */
public final class ManagerFactory implements Factory {
	public final Provider managerProvider;
	public final Provider dataSourceProvider;
	public final Provider contextProvider;
	public final Provider eventProvider;

	/**
	 * The parameters come in the order manager, context, data source, event, which differs from
	 * the field declaration order, so callers must follow this signature.
	 */
	public ManagerFactory(Provider managerProvider, Provider contextProvider, Provider dataSourceProvider, Provider eventProvider) {
		this.managerProvider = managerProvider;
		this.contextProvider = contextProvider;
		this.dataSourceProvider = dataSourceProvider;
		this.eventProvider = eventProvider;
	}

	public static ManagerFactory create(Provider managerProvider, Provider contextProvider, Provider dataSourceProvider, Provider eventProvider) {
		return new ManagerFactory(managerProvider, contextProvider, dataSourceProvider, eventProvider);
	}

	@Override
	public UserRepository get() {
		// Goes by type, not by field name: managerProvider must supply a UserApi and eventProvider
		// a ConfigManager.
		return new UserRepository(
				(UserApi) this.managerProvider.get(),
				(Application) this.contextProvider.get(),
				(CacheGateway) this.dataSourceProvider.get(),
				(ConfigManager) this.eventProvider.get());
	}
}
