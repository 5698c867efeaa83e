/*
 * Static entry points that hand a Config to TokenStore's factories and return the Resolver they
 * build.
 */
package factory;

import config.Config;

public abstract class Builders {

	
	public static final Resolver createResolver(Config configContext) {
		return TokenStore.createResolver(configContext);
	}

	public static final Resolver createDefaultResolver(Config configContext) {
		return TokenStore.createDefaultResolver(configContext);
	}
}
