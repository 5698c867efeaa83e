/*
 * Supplies the UserApi to the dependency graph. get resolves a RetrofitProvider, a HeadersStore
 * and the Android Application from its providers and passes them, with the ServiceModule, to the
 * static provideService, which delegates to the module's provideContextStore. The other two
 * service factories here take a UserApi as input, and this factory is the one that produces it,
 * which is why it takes the Application instead.
 */
package app.di2;

import account.rest.UserApi;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import network.HeadersStore;

import tv.cybedex.tucano.common.model.RetrofitProvider;

public final class ApplicationServiceFactory implements Factory {

    public final ServiceModule module;
    public final Provider retrofitProvider;
    public final Provider tokenProvider;
    public final Provider applicationProvider;

    public ApplicationServiceFactory(ServiceModule module, Provider retrofitProvider, Provider tokenProvider, Provider applicationProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
        this.tokenProvider = tokenProvider;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationServiceFactory create(ServiceModule module, Provider retrofitProvider, Provider tokenProvider, Provider applicationProvider) {
        return new ApplicationServiceFactory(module, retrofitProvider, tokenProvider, applicationProvider);
    }

    @Override
    public UserApi get() {
        return provideService(module, (RetrofitProvider) this.retrofitProvider.get(), (HeadersStore) this.tokenProvider.get(), (Application) this.applicationProvider.get());
    }

    public static UserApi provideService(ServiceModule instance, RetrofitProvider retrofitProvider, HeadersStore tokenProvider, Application application) {
        // A null result from provideContextStore makes checkNotNull throw with this message rather
        // than returning null.
        return (UserApi) Preconditions.checkNotNull(instance.provideContextStore(retrofitProvider, tokenProvider, application), "Cannot return null from a non-@Nullable @Provides method");
    }
}
