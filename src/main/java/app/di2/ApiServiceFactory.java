/*
 * Supplies a HomeContentApi to the dependency graph. get resolves a RetrofitProvider, a
 * HeadersStore and a UserApi from its providers and passes them, with the ServiceModule, to the
 * static provideService, which delegates to the module's provideDeviceService. Nothing is cached,
 * so every get call resolves the providers anew and asks the module again.
 */
package app.di2;

import account.rest.HomeContentApi;
import account.rest.UserApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.HeadersStore;

import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ApiServiceFactory implements Factory {

    public final ServiceModule module;
    public final Provider retrofitProvider;
    public final Provider tokenProvider;
    public final Provider userProvider;

    public ApiServiceFactory(ServiceModule module, Provider retrofitProvider, Provider tokenProvider, Provider userProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.tokenProvider = tokenProvider;
        this.userProvider = userProvider;
    }

    public static ApiServiceFactory create(ServiceModule module, Provider retrofitProvider, Provider tokenProvider, Provider userProvider) {
        return new ApiServiceFactory(module, retrofitProvider, tokenProvider, userProvider);
    }

    @Override
    public HomeContentApi get() {
        return provideService(module, (RetrofitProvider) this.retrofitProvider.get(), (HeadersStore) this.tokenProvider.get(), (UserApi) this.userProvider.get());
    }

    public static HomeContentApi provideService(ServiceModule instance, RetrofitProvider retrofitProvider, HeadersStore tokenProvider, UserApi userApi) {
        // If provideDeviceService returns null, checkNotNull throws with this message, so callers
        // of get never receive a null HomeContentApi.
        return (HomeContentApi) Preconditions.checkNotNull(instance.provideDeviceService(retrofitProvider, tokenProvider, userApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
