/*
 * Supplies a VodApi to the dependency graph. get pulls a RetrofitProvider, a HeadersStore and a
 * UserApi from its three providers and hands them, with the ServiceModule, to the static
 * provideAltService, which delegates to the module's provideProfileService. Nothing is cached
 * here, so each get call resolves the providers again and asks the module again.
 */
package app.di2;

import account.rest.UserApi;
import account.rest.VodApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.HeadersStore;

import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class AltServiceFactory implements Factory {

    public final ServiceModule module;
    public final Provider retrofitProvider;
    public final Provider tokenProvider;
    public final Provider userProvider;

    public AltServiceFactory(ServiceModule module, Provider retrofitProvider, Provider tokenProvider, Provider userProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
    }

    public static AltServiceFactory create(ServiceModule module, Provider retrofitProvider, Provider tokenProvider, Provider userProvider) {
        return new AltServiceFactory(module, retrofitProvider, tokenProvider, userProvider);
    }

    @Override
    public VodApi get() {
        return provideAltService(module, (RetrofitProvider) this.retrofitProvider.get(), (HeadersStore) this.tokenProvider.get(), (UserApi) this.userProvider.get());
    }

    public static VodApi provideAltService(ServiceModule instance, RetrofitProvider retrofitProvider, HeadersStore tokenProvider, UserApi userApi) {
        // The module's result passes through checkNotNull, which throws with this message rather
        // than letting a null VodApi into the graph.
        return (VodApi) Preconditions.checkNotNull(instance.provideProfileService(retrofitProvider, tokenProvider, userApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
